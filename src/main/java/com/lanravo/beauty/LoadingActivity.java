/*
 * Shows a four-page introduction in a ViewFlipper that the user swipes through, with four
 * indicator views marking the current page. onCreate inflates the pages and collects the
 * indicators in matching order. onTouchEvent stops auto flipping and hands touches to the
 * GestureDetector, and onFling moves currentPage by one page per swipe. Swiping left on the last
 * page records load_isfrist as true, opens SplashScreen and finishes.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.lanravo.utils.CrashHandler;

import java.util.ArrayList;

public class LoadingActivity extends BaseActivity implements GestureDetector.OnGestureListener{
	/**
	 * Static so other classes can read it once onCreate fills it from getChannel().
	 */
	public static String channel="";
	SharedPreferences prefs;

	private ArrayList pageList = new ArrayList();
	private ArrayList indicatorViews = new ArrayList();
	private GestureDetector gestureDetector = null;
	private ViewFlipper viewFlipper = null;
	private Activity activity = null;
	/**
	 * Index of the page on screen, from 0 to 3; it also indexes indicatorViews.
	 */
	private int currentPage = 0;
	private String tag="LoadingActivity";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className=tag;
		setContentView(R.layout.loading_activity_group);
		prefs= PreferenceManager.getDefaultSharedPreferences(this);
		channel=getChannel();
		prefs.getBoolean("load_isfrist", false); //默认第一次进入美萌是false
		activity = this;
		viewFlipper = (ViewFlipper) findViewById(R.id.viewFilpper);
		// The activity is its own gesture listener; of its callbacks only onFling changes
		// anything.
		gestureDetector = new GestureDetector(this);
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		RelativeLayout page1View = (RelativeLayout) layoutInflater
				.inflate(R.layout.load1, null);
		RelativeLayout page2View = (RelativeLayout) layoutInflater
				.inflate(R.layout.load2, null);
		RelativeLayout page3View = (RelativeLayout) layoutInflater
				.inflate(R.layout.load3, null);
		RelativeLayout page4View = (RelativeLayout) layoutInflater
				.inflate(R.layout.load4, null);

		// Only the last page takes clicks.
		page4View.setOnClickListener(new LoadingContinueListener(this)); //点击继续进入主页面
		View indicatorView1 =  findViewById(R.id.leftIndicator_1);
		View indicatorView2 = findViewById(R.id.leftIndicator_2);
		View indicatorView3 = findViewById(R.id.leftIndicator_3);
		View indicatorView4 = findViewById(R.id.leftIndicator_4);
		// Indicators are collected in the same order the pages are added below, since currentPage
		// indexes both lists.
		indicatorViews.add(indicatorView1);
		indicatorViews.add(indicatorView2);
		indicatorViews.add(indicatorView3);
		indicatorViews.add(indicatorView4);
		viewFlipper.addView(page1View);
		viewFlipper.addView(page2View);
		viewFlipper.addView(page3View);
		viewFlipper.addView(page4View);
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
		recycleView(findViewById(R.id.jingpingtuijian_details_rootlayout));
		System.gc();

	}
	/**
	 * Clears background drawable callbacks depth-first and empties each ViewGroup, swallowing
	 * exceptions from the walk.
	 */
	private void recycleView(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
		if(view instanceof ViewGroup) 
		{
			for(int i=0;i<((ViewGroup)view).getChildCount();i++) 
			recycleView(((ViewGroup)view).getChildAt(i)); 
			((ViewGroup)view).removeAllViews(); 
		}
		} catch (Exception e) {
		}

	}


	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		// A fling counts only when horizontal travel exceeds 120 pixels either way; velocity is
		// ignored. Swiping right goes back unless already on page 0. For example, from page 2,
		// indicator 2 is unchecked, indicator 1 checked, and currentPage becomes 1.
		if ((e2.getX() - e1.getX()) > 120) { // swipe right
			String page = currentPage+"s1"+pageList.size();
			if (currentPage > 0) {
				Animation rInAnim = AnimationUtils.loadAnimation(activity, R.anim.push_right_in);
				Animation rOutAnim = AnimationUtils.loadAnimation(activity, R.anim.push_right_out);
				viewFlipper.setInAnimation(rInAnim);
				viewFlipper.setOutAnimation(rOutAnim);
				viewFlipper.showPrevious();
				((View)indicatorViews.get(currentPage)).setBackgroundResource(R.drawable.uncheck_point);
				((View)indicatorViews.get(currentPage - 1)).setBackgroundResource(R.drawable.check_point);
				currentPage--;
			}
			return true;
		}
		if ((e2.getX() - e1.getX()) < -120) { 
			// swipe left
			String page = currentPage+"s2"+pageList.size();
			// From page 3, the last, the flag is committed synchronously before SplashScreen
			// starts. Otherwise the page advances, so currentPage + 1 stays within 3.
			if (currentPage >= 3) {	
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("load_isfrist", true);
				editor.commit();
				startActivity(new Intent(this, SplashScreen.class));
				finish();
			} else {
				Animation lInAnim = AnimationUtils.loadAnimation(activity, R.anim.push_left_in);
				Animation lOutAnim = AnimationUtils.loadAnimation(activity, R.anim.push_left_out);
				viewFlipper.setInAnimation(lInAnim);
				viewFlipper.setOutAnimation(lOutAnim);
				viewFlipper.showNext();
				((View) indicatorViews.get(currentPage)).setBackgroundResource(R.drawable.uncheck_point);
				((View) indicatorViews.get(currentPage + 1)).setBackgroundResource(R.drawable.check_point);
				currentPage++;
			}
			return true;
		}

		// Shorter flings are still reported as handled.
		return true;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {


	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	/**
	 * Any touch stops automatic flipping and disables auto start before the detector sees it. The
	 * detector's result becomes the return value.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		viewFlipper.stopFlipping();
		viewFlipper.setAutoStart(false);
		return gestureDetector.onTouchEvent(event);
	}
}
