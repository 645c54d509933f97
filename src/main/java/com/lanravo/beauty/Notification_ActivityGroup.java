/*
 * Keeps a stack of page views for one tab inside a single ViewAnimator. onCreate starts
 * Notification_Activity under the local activity manager and makes its window's decor view the
 * first page, and replaceView pushes later views and animates forward to them. The back key asks
 * to confirm exit while only the root page is stacked; otherwise goBack recycles and pops the top
 * page and animates back. viewStack and viewAnimator are set only in onCreate, which must run
 * first, and the session helper's cache is cleared on back steps and on pause.
 */
package com.lanravo.beauty;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ViewAnimator;

import java.util.ArrayList;

public class Notification_ActivityGroup extends ActivityGroup {
	
	private View rootView;
	/**
	 * Pages in push order; the last element is the view goBack will remove next.
	 */
	private ArrayList viewStack;
	ViewAnimator viewAnimator;
	App app;
	/**
	 * Assigned in onCreate, so it refers to the most recently created group.
	 */
	public static Notification_ActivityGroup instance;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_view);
		viewAnimator = (ViewAnimator) findViewById(R.id.viewAnimator);
		app = (App) getApplication();
		Intent intent3 = new Intent(this, Notification_Activity.class);
		intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent3.putExtra("fromTab", "Notification_Activity");
		Window w3 = getLocalActivityManager().startActivity(
				"Notification_Activity", intent3);
		View wd3 = w3.getDecorView();
		instance = this;
		viewStack = new ArrayList();
		rootView = wd3;
		replaceView(wd3);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// One stacked page means only the root remains, so back offers to exit instead of
			// popping; ret stays true, so the key is consumed either way.
			if (viewStack.size() == 1) {
				Builder dialog = new AlertDialog.Builder(this.getParent());
				dialog.setMessage("确定退出美萌？");
				dialog.setTitle("退出");
				dialog.setPositiveButton("取消", new DismissDialogListener7(this));
				dialog.setNegativeButton("确定", new BrightnessDialogListener3(this));
				dialog.create().show();
			} else {
				instance.goBack();
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	private void goBack() {
		try {
			if (viewStack.size() > 0) {

				if (viewStack.size() == 1) {
					rootView = (View) viewStack.get(0);
				}
				int i = viewStack.size() - 1;

				View currentView = (View) viewStack.get(i);
				if(MainTab.sessionHelper!=null){
					MainTab.sessionHelper.clearCache();
				}
				recycleView(currentView);
				System.gc();
				viewStack.remove(viewStack.size() - 1);
				if(MainTab.sessionHelper!=null){
					MainTab.sessionHelper.clearCache();
				}
				// Showing the previous child first leaves the page below on screen before the top
				// view is detached from the animator.
				viewAnimator.showPrevious();
				viewAnimator.removeView(currentView);
			} else {
				finish();
			}
		} catch (Exception e) {
		}
	}

	private void recycleView(View paramView) {
		if (paramView.getBackground() != null) {
			paramView.getBackground().setCallback(null);
		}
		try {
			if ((paramView instanceof ViewGroup)) {
				int i = 0;
				// Children are visited by index and removed only after the loop, so the indices
				// stay valid during the recursion.
				while (i < ((ViewGroup) paramView).getChildCount()) {
					recycleView(((ViewGroup) paramView).getChildAt(i));
					i += 1;
				}
				((ViewGroup) paramView).removeAllViews();
			}
		} catch (Exception localException) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(MainTab.sessionHelper!=null){
			MainTab.sessionHelper.clearCache();
		}
	}

	public void replaceView(View v) {
		if (viewStack.size() == 0) {
			if (rootView != null) {
				viewStack.add(rootView);
				rootView = null;
			}
		} else {
			viewStack.add(v);
		}
		viewAnimator.addView(v);
		viewAnimator.showNext();
	}

}
