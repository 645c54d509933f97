/*
 * Adds a header row holding a spinner and tip text, hidden by a negative top padding equal to its
 * measured height, and runs a four-state pull machine from touch events. Pulling works only while
 * the list shows its first row and at least one of the two listeners is set. Releasing in state 2
 * calls every listener that is set. The header then stays open until onRefreshComplete, or any of
 * its aliases, collapses it.
 */
package com.lanravo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新的ListView：在顶部下拉显示"下拉刷新"，拉够了显示"松开刷新"，松开后回调监听器
 */
public class PullToRefreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	// 0 收起 1 下拉 2 松开刷新 3 正在刷新
	int state;
	int downY = -1;
	int headerHeight;
	LinearLayout headerView;
	ProgressBar progressBar;
	TextView tipsText;
	String downStr = "下拉刷新";
	String releaseStr = "松开刷新";
	OnActionListener actionListener;
	OnRefreshListener refreshListener;
	// 是否有底部视图
	public boolean footerViewAttached;

	public PullToRefreshListView(Context context) {
		super(context);
		initHeader(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader(context);
	}

	private void initHeader(Context context) {
		headerView = new LinearLayout(context);
		headerView.setGravity(Gravity.CENTER);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headerView.addView(progressBar);
		tipsText = new TextView(context);
		int pad = (int) (15 * getResources().getDisplayMetrics().density);
		tipsText.setPadding(pad, pad, pad, pad);
		headerView.addView(tipsText);
		// Measuring with unspecified specs gives the header's natural height, used both to hide it
		// fully and as the pull needed for state 2.
		headerView.measure(0, 0);
		headerHeight = headerView.getMeasuredHeight();
		addHeaderView(headerView, null, false);
		setState(0);
	}

	private void setState(int s) {
		state = s;
		progressBar.setVisibility(s == 3 ? View.VISIBLE : View.GONE);
		tipsText.setText(s == 3 ? "正在刷新..." : s == 2 ? releaseStr : downStr);
		// Only states 0 and 3 set the padding; for 1 and 2, onTouchEvent sets it from the pull
		// distance right after this call.
		if (s == 0) {
			headerView.setPadding(0, -headerHeight, 0, 0);
		} else if (s == 3) {
			headerView.setPadding(0, 0, 0, 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (actionListener != null || refreshListener != null) {
			int y = (int) event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A press below the first row leaves downY at -1, so a later move that reaches the
				// top takes its own y as the start.
				downY = getFirstVisiblePosition() == 0 ? y : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (state == 3 || getFirstVisiblePosition() != 0) {
					break;
				}
				if (downY < 0) {
					downY = y;
				}
				// 手指移动3像素，头部露出1像素
				int d = (y - downY) / 3;
				if (d > 0) {
					setState(d >= headerHeight ? 2 : 1);
					headerView.setPadding(0, d - headerHeight, 0, 0);
					// Consuming the move keeps the list itself from scrolling while the header is
					// pulled.
					return true;
				}
				if (state != 0) {
					setState(0);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				downY = -1;
				if (state == 2) {
					setState(3);
					if (actionListener != null) {
						actionListener.onAction();
					}
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				} else if (state == 1) {
					setState(0);
				}
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	public void setonRefreshListener(OnActionListener listener) {
		actionListener = listener;
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setDownStr(String str) {
		downStr = str;
		// Reapplying the current state shows the new text at once; text from setReleaseStr shows
		// at the next setState.
		setState(state);
	}

	public void setReleaseStr(String str) {
		releaseStr = str;
	}

	/**
	 * 刷新完成，收起头部
	 */
	public void onRefreshComplete() {
		setState(0);
	}

	public void completeRefresh() {
		onRefreshComplete();
	}

	// 新的加载已经开始，头部收起等下次下拉
	public void prepareForRefresh() {
		onRefreshComplete();
	}

	public void resetHeader() {
		onRefreshComplete();
	}

	@Override
	public void addFooterView(View v, Object data, boolean isSelectable) {
		super.addFooterView(v, data, isSelectable);
		footerViewAttached = true;
	}

	@Override
	public boolean removeFooterView(View v) {
		boolean removed = super.removeFooterView(v);
		// Recounted from the list rather than cleared, since other footers may remain.
		footerViewAttached = getFooterViewsCount() > 0;
		return removed;
	}
}
