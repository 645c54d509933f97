/*
 * Hosts a stack of pages in one ViewAnimator, rooted at UserActivity: onCreate starts it under the
 * local activity manager with the id More_Activity and pushes its decor view as the first page.
 * Later views go through the public replaceView. The back key either asks to confirm exit when one
 * page remains or calls goBack, which recycles the top view, clears the session helper cache once,
 * pops the view and animates to the page below. onCreate must run before replaceView or onKeyDown,
 * since it creates viewStack and sets viewAnimator.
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

public class Personal_ActivityGroup extends ActivityGroup {
	
	private View rootView;
	private ArrayList viewStack;
	ViewAnimator viewAnimator;
	App app;
	public static Personal_ActivityGroup instance;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_view);
		viewAnimator = (ViewAnimator) findViewById(R.id.viewAnimator);
		app = (App) getApplication();
		// UserActivity receives the uid from Login.getUid plus fixed fromTab and from extras.
		Intent intent5 = new Intent(this, UserActivity.class);
		intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent5.putExtra("fromTab", "More_Activity");
		intent5.putExtra("from", "personalactivitygroup");
		intent5.putExtra("uid", Login.getUid(this));
		String groupId = Login.getUid(this) + "group";
		Window w5 = getLocalActivityManager().startActivity("More_Activity",
				intent5);
		View wd5 = w5.getDecorView();
		instance = this;
		viewStack = new ArrayList();
		rootView = wd5;
		replaceView(wd5);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;

		// Back is always consumed here; other keys fall through to ActivityGroup's own handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (viewStack.size() == 1) {
				Builder dialog = new AlertDialog.Builder(this.getParent());
				dialog.setMessage("确定退出美萌？");
				dialog.setTitle("退出");
				dialog.setPositiveButton("取消",
						new DismissPersonalDialogListener(this));
				dialog.setNegativeButton("确定",
						new PersonalBrightnessDialogListener(this));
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

				// Popping the last page stores it in rootView, which a later replaceView on the
				// now-empty stack pushes back instead of its argument.
				if (viewStack.size() == 1) {
					rootView = (View) viewStack.get(0);
				}
				int i = viewStack.size() - 1;

				View currentView = (View) viewStack.get(i);
				recycleView(currentView);
				System.gc();
				if(MainTab.sessionHelper!=null){
					MainTab.sessionHelper.clearCache();
				}
				viewStack.remove(viewStack.size() - 1);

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
	}

	public void replaceView(View v) {
		// With an empty stack the held rootView is pushed in place of v, yet v is still added to
		// the animator; onCreate passes the same decor view as both, so one entry results.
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
