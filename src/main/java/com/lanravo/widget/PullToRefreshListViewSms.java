/*
 * ListView with a header row hidden above the list, which the user drags down to request a
 * refresh. initHeader measures the header and hides it with negative top padding. onTouchEvent
 * tracks drags from the top row through the pull, release and refreshing states, growing the
 * header by a third of the finger travel. Nothing happens until setonRefreshListener is called,
 * and the header stays open until finishRefresh.
 */
package com.lanravo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.lanravo.beauty.R;

/**
 * 下拉刷新的ListView
 */
public class PullToRefreshListViewSms extends ListView implements
		AbsListView.OnScrollListener {
	private static final String TAG = "ElasticScrollView";
	private OnRefreshListener refreshListener;
	/**
	 * False after construction; only setonRefreshListener sets it, and while false onTouchEvent
	 * skips all pull handling.
	 */
	private boolean refreshEnabled;//是否可以刷新的标志位
	private LinearLayout headerView;		
	private int downY; //按下时候的Y上标

	/**
	 * Measured header height; the header hides with top padding of minus this, and it is also the
	 * growth needed to reach release.
	 */
	private int headerHeight;//下拉添加高度
	private RotateAnimation rotateUpAnimation;//向上摇动的动画
	private RotateAnimation rotateDownAnimation;//向下摇动的动画
	/**
	 * One of the constants at the bottom of the class; it starts at 3, collapsed.
	 */
	private int pullState;
	private boolean pendingRefresh;//是否准备刷新
	private boolean touching;
	/**
	 * Marks a move that changed the pull, so that move is consumed instead of scrolling the list.
	 */
	private boolean moved;//判断是否滑动的标志位
	private int headerWidth;

	private String downText = "下拉刷新";
	private String releaseText = "松开刷新";
	private ProgressBar progressBar;
	private OnMoveListener moveListener;
	
	public PullToRefreshListViewSms(Context context) {
		super(context);
		initHeader(context);
	}
	
	public PullToRefreshListViewSms(Context context, AttributeSet attributeset) {
		super(context, attributeset);
		initHeader(context);
	}

	/**
     * 刷新完成，收起头部
     */
    public final void finishRefresh()
    {
    	// Collapsing back to state 3 is required after a refresh, because touches ignore pulls
    	// while the state is refreshing.
    	pullState = RELEASE_TO_REFRESH_done;
		applyState();
		invalidate();
		scrollTo(0, 0);
    }
	
	    @Override
	    public void onScroll(AbsListView absListview, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	    {
	    }

	    @Override
	    public void onScrollStateChanged(AbsListView absListview, int scrollState)
	    {
	    }
    
	/**
	 * Sets padding and progress visibility per state; the pull and release cases leave padding to
	 * onTouchEvent, which derives it from the drag.
	 */
	private void applyState() {
		switch (pullState) {
		case RELEASE_TO_REFRESH_done:
            headerView.setPadding(0, -1 * headerHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			Log.i(TAG, "当前状态，done");
			break;

		case RELEASE_TO_REFRESH_release:
			progressBar.setVisibility(View.VISIBLE);
			Log.i(TAG, "当前状态，松开刷新");
			break;

		case RELEASE_TO_REFRESH_pull:
			progressBar.setVisibility(View.VISIBLE);
			if (pendingRefresh) {
				pendingRefresh = false;
			}
			Log.i(TAG, "当前状态，下拉刷新");
			break;

		case REFRESH_pull:
            headerView.setPadding(0, 0, 0, 0);
            progressBar.setVisibility(View.VISIBLE);
			Log.i(TAG, "当前状态,正在刷新...");			
			break;
		}
	}
	
	/**
	 * Returns true only for moves that changed the pull; every other event also goes to ListView's
	 * own handling.
	 */
	public boolean onTouchEvent(MotionEvent motionevent) {

			if (refreshEnabled) {
				switch (motionevent.getAction()) {
				case MotionEvent.ACTION_DOWN:
						if (getFirstVisiblePosition() == 0 && !touching) {
							touching = true;
							downY = (int) motionevent.getY();
							Log.i(TAG, "在down时候记录当前位置‘");
						}
					break;
				case MotionEvent.ACTION_UP:
					if (pullState != REFRESH_pull && pullState != 4) {
						// Releasing short of the threshold collapses the header with no refresh.
						if (pullState == RELEASE_TO_REFRESH_pull) {
							// 由下拉刷新状态，到done状态
							pullState = RELEASE_TO_REFRESH_done;
							applyState();
							Log.i(TAG, "由下拉刷新状态，到done状态");
						}
						// Releasing past the threshold opens the header fully and notifies the
						// listener once.
						if (pullState == RELEASE_TO_REFRESH_release) {
							// 由松开刷新状态，到正在刷新状态
							pullState = REFRESH_pull;
							applyState();
							if(refreshListener != null){
								refreshListener.onRefresh();
							}
							Log.i(TAG, "由松开刷新状态，到done状态");
						}
					}
					touching = false;
					pendingRefresh = false;
					break;
				case MotionEvent.ACTION_CANCEL:
					touching = false;
					pendingRefresh = false;
					break;
				case MotionEvent.ACTION_MOVE:
					int moveY = (int) motionevent.getY();
					// A move at the top without a baseline starts one, so a pull can begin after
					// scrolling up.
					if (!touching && getFirstVisiblePosition() == 0) {
						Log.i(TAG, "在move时候记录下位置");
						touching = true;
						downY = moveY;
					}else{
						if(downY < moveY){
							if (moveListener != null) {
								Boolean.valueOf(true);
							}
						}else{
							if (moveListener != null) {
								Boolean.valueOf(false);
							}
						}
					}

					if (pullState != REFRESH_pull && touching
							&& pullState != 4
							&& getFirstVisiblePosition() == 0) {
						
						//在松开刷新状态时候，   RELEASE_TO_REFRESH
						if (pullState == RELEASE_TO_REFRESH_release) {
							moved = true;
							// In release, dragging back under the threshold returns to pull; for
							// example, with headerHeight 60, a 150 px drag gives 150/3 = 50, which
							// is below 60.
							if ((moveY - downY) / RATIO < headerHeight
									&& (moveY - downY) > 0) {
								pullState = RELEASE_TO_REFRESH_pull;
								applyState();
								Log.i(TAG, "由松开刷新状态转变到下拉刷新状态");
							} else if (moveY - downY <= 0) {
								pullState = RELEASE_TO_REFRESH_done;
								applyState();
								Log.i(TAG, "由松开刷新状态转变到done状态");
							}
						}
						//在下拉刷新过程中  RELEASE_TO_REFRESH_pull
						if (pullState == RELEASE_TO_REFRESH_pull) {
							moved = true;
							// Integer drag/RATIO is compared: with headerHeight 60, release begins
							// at 180 px of finger travel.
							if ((moveY - downY) / RATIO >= headerHeight) {
								pullState = RELEASE_TO_REFRESH_release;
								pendingRefresh = true;
								applyState();
								Log.i(TAG, "由done或者下拉刷新状态转变到松开刷新");
							} else if (moveY - downY <= 0) {
								pullState = RELEASE_TO_REFRESH_done;
								applyState();
								Log.i(TAG, "由DOne或者下拉刷新状态转变到done状态");
							}
						}
						
						// done状态
						if (pullState == RELEASE_TO_REFRESH_done  && moveY - downY > 0) {
							// Any downward drag from collapsed starts a pull; the threshold was
							// already tested above, so it is checked on the next move.
							pullState = RELEASE_TO_REFRESH_pull;
							applyState();
						}

						if (pullState == RELEASE_TO_REFRESH_pull) {
							// With headerHeight 60 and a 90 px drag, the padding is -60 + 30 =
							// -30, so half the header shows.
							headerView.setPadding(0, -1 * headerHeight
									+ (moveY - downY) / RATIO, 0, 0);
						}

						// 更新headView的size
						if (pullState == RELEASE_TO_REFRESH_release) {
							headerView.setPadding(0, (moveY - downY) / RATIO
									- headerHeight, 0, 0);
						}
						
						// Consumes the move so the list does not scroll while the header is
						// pulled.
						if (moved) {
							moved = false;
							return true;
						}
					}
				}
			}
			return super.onTouchEvent(motionevent);
	}
	
	/**
	 * Must run before applyState, which needs headerView and progressBar; the header is measured
	 * once before any layout.
	 */
	private void initHeader(Context context) {
		
		headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.refresh_list_item_header, null);

		progressBar = (ProgressBar) headerView.findViewById(R.id.progressBar);

		ViewGroup.LayoutParams layoutparams = headerView.getLayoutParams();
		if (layoutparams == null)
			layoutparams = new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// With no parent spec yet, width gets a zero spec; height is exact if given, otherwise
		// unspecified, giving the natural height.
		int layoutW = ViewGroup.getChildMeasureSpec(0, 0, layoutparams.width);
		int layoutH = layoutparams.height;
		int heightSpec;
		if (layoutH > 0)
			heightSpec = android.view.View.MeasureSpec.makeMeasureSpec(layoutH,
					android.view.View.MeasureSpec.EXACTLY);
		else
			heightSpec = android.view.View.MeasureSpec.makeMeasureSpec(0,
					android.view.View.MeasureSpec.UNSPECIFIED);

		headerView.measure(layoutW, heightSpec);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();
		
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();
		
		Log.i("size", "width:" + headerWidth + " height:" + headerHeight);
		
		addHeaderView(headerView);


		rotateUpAnimation = new RotateAnimation(0f, -180f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setInterpolator(new LinearInterpolator());
		rotateUpAnimation.setDuration(250);
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180f, 0f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setInterpolator(new LinearInterpolator());
		rotateDownAnimation.setDuration(200);
		rotateDownAnimation.setFillAfter(true);
		pullState = 3;
		refreshEnabled = false;
		moved = false;
	}

	// 当前的状态
	private final static int RELEASE_TO_REFRESH_release = 0;
	private final static int RELEASE_TO_REFRESH_pull = 1;
	private final static int REFRESH_pull = 2;
	private final static int RELEASE_TO_REFRESH_done = 3;
	private final static int RATIO = 3;

	public void setDownStr(String downStr){
		this.downText = downStr;
	}
	
	public void setReleaseStr(String releaseStr){
		this.releaseText = releaseStr;
	}

	/**
	 * Any listener, even null, enables pulling; onTouchEvent null-checks before calling it.
	 */
	public void setonRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
		refreshEnabled = true;
	}

	public void setOnMoveListener(OnMoveListener moveListener){
		this.moveListener = moveListener;
	}
}
