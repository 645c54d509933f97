/*
 * Keeps a stack of child activity views inside one ViewAnimator. onCreate starts Bang_Activity
 * through the local activity manager and shows its window as the root view. replaceView pushes a
 * view and animates forward to it. The back key either pops the top view with popView or, at the
 * root, opens an exit confirmation. The public static instance points at the most recently created
 * group.
 */
package com.lanravo.beauty;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ViewAnimator;

import java.util.ArrayList;

public class Bang_ActivityGroup extends ActivityGroup {
	
	/**
	 * Views in push order; the last element is the one on screen.
	 */
	private ArrayList viewStack;
	private View cachedView;
	App app;
	ViewAnimator animator;
	public static Bang_ActivityGroup instance;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac);
		animator = (ViewAnimator) findViewById(R.id.ac_bottom);
		app = (App) getApplication();
		Intent intent = new Intent(this,Bang_Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("fromTab", "Notification_Activity");
		Window window = getLocalActivityManager().startActivity(
				"Notification_Activity", intent);
		View view = window.getDecorView();
		instance = this;
		viewStack = new ArrayList();

		// The root is parked in cachedView first, so replaceView sees an empty stack and pushes it
		// as the bottom entry.
		cachedView = view;
		replaceView(view);
	}
	
	public void replaceView(View view) {
		// With an empty stack only the cached root is recorded, and cachedView is cleared so it is
		// not pushed twice; if nothing is cached, the view is shown without being tracked.
		if (viewStack.size() == 0) {
			if (cachedView != null) {
				viewStack.add(cachedView);
				cachedView = null;
			}
		} else {
			viewStack.add(view);
		}
		animator.addView(view);
		animator.showNext();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// At the root the back key opens a dialog built on the parent activity instead of
			// popping the last view.
			if (viewStack.size() == 1) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						getParent());
				alertDialog.setMessage("确定退出美萌？");
				alertDialog.setTitle("退出");
				alertDialog.setPositiveButton("取消",
						new DismissDialogListener4(this));
				alertDialog.setNegativeButton("确定",
						new BrightnessDialogListener(this));
				alertDialog.create().show();
				return true;
			} else {
				instance.popView();
				return true;
			}

		} else
			return super.onKeyDown(keyCode, event);
	}

	private void popView() {
		try {

			if (viewStack.size() > 0) {

				// Popping the last view caches it, so a later replaceView puts it back as the
				// root.
				if (viewStack.size() == 1)
					cachedView = (View) viewStack.get(0);

				int index = viewStack.size() - 1;
				View view = (View) viewStack.get(index);
				if(MainTab.sessionHelper!=null)
					MainTab.sessionHelper.clearCache();
				
				// The view is dismantled before removal, so its drawables and children stop
				// referencing it.
				recycleView(view);
				System.gc();
				viewStack.remove(viewStack.size() - 1);
				if(MainTab.sessionHelper!=null)
					MainTab.sessionHelper.clearCache();
				// Animate back first, then detach the popped view from the animator.
				animator.showPrevious();
				animator.removeView(view);
			} else {

				// With no tracked views the group itself closes.
				finish();
			}
		} catch (Exception e) {
		}
	}

	private void recycleView(View view) {
		// Dropping the drawable's callback breaks the drawable-to-view reference.
		if (view.getBackground() != null)
			view.getBackground().setCallback(null);

		try {
			// Children are recycled depth first, then detached from their parent.
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					recycleView(((ViewGroup) view).getChildAt(i));
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(MainTab.sessionHelper!=null)
			MainTab.sessionHelper.clearCache();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
