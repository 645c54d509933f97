/*
 * Called by PullToRefreshListViewSms when a pull is released past its threshold.
 */
package com.lanravo.widget;

public interface OnRefreshListener
{

	void onRefresh();
}
