/*
 * Hosts HomePage_Activity inside a ViewAnimator and keeps a stack of views so the back key can
 * step back through them. onCreate starts the child activity and pushes its decor view as the root
 * through replaceView. It also stores itself in the static current so other code can push views.
 * replaceView pushes a view and shows it; goBack pops, recycles and shows the previous view. Once
 * only the root remains, back opens an exit dialog instead.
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

public class HomePage_ActivityGroup extends ActivityGroup{
	public static HomePage_ActivityGroup current;
	ViewAnimator viewAnimator;
	// 要创建的View对象容器
	private ArrayList viewStack;
	// 起始View对象
	private View rootView;
	App app;
	/**
	 * Pops the top view. The view is recycled and the session cache cleared, then showPrevious
	 * runs before removeView, so the animator has left the view before it is detached. With an
	 * empty stack the activity finishes instead. Any exception is swallowed.
	 */
	private void goBack() {
		try {
			if (viewStack.size() > 0) {
				if(viewStack.size()==1) {
					rootView = (View) viewStack.get(0);
				}
				final int currentIndex = (viewStack.size() - 1);
				final View view = ((View) viewStack.get(currentIndex));

				recycleView(view);
				System.gc();
				if (MainTab.sessionHelper != null) {
					MainTab.sessionHelper.clearCache();
				}
				viewStack.remove(viewStack.size() - 1);
				viewAnimator.showPrevious();
				viewAnimator.removeView(view);
			} else {
				finish();
			}
		} catch (Exception e) {
		}

		
	}
	private void recycleView(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					recycleView(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
		}

	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage_activity_group);
		viewAnimator = ((ViewAnimator) findViewById(R.id.homepage_viewAnimator));
		app = (App)getApplication();
		Intent intent = new Intent(this, HomePage_Activity.class); 
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("fromTab", "More_Activity");
		Window subActivity = getLocalActivityManager().startActivity(
				"HomePage_Activity", intent);
		final View view = subActivity.getDecorView();
		current = this;

		viewStack = new ArrayList();
		rootView = view;
		replaceView(rootView);
	}
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event)
    {
    	boolean ret=true;
    	if(keyCode==KeyEvent.KEYCODE_BACK){
    		// With only the root left, back asks before exiting. The dialog is built on
    		// getParent() because this group is embedded in a parent activity.
    		if (viewStack.size() == 1) {
				// 1.实例化一个AlertDialog.Builder的对象
				AlertDialog.Builder builder = new AlertDialog.Builder(getParent());
				// 2.设置标题
				builder.setMessage("确定退出美萌？");
				builder.setTitle("退出");
				// 3.设置取消按钮
				builder.setPositiveButton("取消", new DismissDialogListener6(this));
				// 4.设置确定按钮
				builder.setNegativeButton("确定", new BrightnessConfirmListener(this));
				// 5.生产dialog
				AlertDialog dialog = builder.create();
				// 6.显示对话框
				dialog.show();
			} else {
				// More than one view on the stack: back pops the top one through the shared
				// instance.
				current.goBack();
			}
    	}
    	else
    	{
    		ret=super.onKeyDown(keyCode,event);
    	}
    	return ret;
    }
	@Override
	protected void onPause() {
		super.onPause();
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	@Override
	protected void onStop() {
		super.onStop();
		
	}
	/**
	 * On the first call the stack is empty, so rootView is pushed in place of the argument and
	 * then cleared; onCreate passes rootView itself. Each call also adds the view and advances, so
	 * the shown child tracks the stack top: [root] becomes [root, v] with v visible.
	 */
	public void replaceView(View view) {
		if (viewStack.size() == 0) {
			if (rootView != null) {
				viewStack.add(rootView);
				rootView = null;
			}
		} else {
			viewStack.add(view);
		}

		viewAnimator.addView(view);
		viewAnimator.showNext();
	}


}
