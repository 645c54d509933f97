/*
 * The same pull-to-refresh list with red tip text. Its extra overload wraps an OnAnimateListener
 * as the OnActionListener, replacing any earlier one, so onAnimate runs on release.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 话题列表的下拉刷新ListView：提示文字为红色，松开后回调OnAnimateListener
 */
public class PullToRefreshListViewRedHead extends PullToRefreshListView {

	public PullToRefreshListViewRedHead(Context context) {
		super(context);
		tipsText.setTextColor(Color.RED);
	}

	public PullToRefreshListViewRedHead(Context context, AttributeSet attrs) {
		super(context, attrs);
		tipsText.setTextColor(Color.RED);
	}

	public void setonRefreshListener(final OnAnimateListener listener) {
		setonRefreshListener(new OnActionListener() {
			public void onAction() {
				listener.onAnimate();
			}
		});
	}

	/**
	 * 结束下拉动画，收起头部
	 */
	public void finishAnimation() {
		onRefreshComplete();
	}
}
