/*
 * Decides from a page's size whether more topics can follow. A page of fewer than 25 items removes
 * the list footer and sets loadingMore, which stops the scroll listeners from starting further
 * loads. A full page restores the footer and clears the flag.
 */
package com.lanravo.beauty;

import java.util.ArrayList;

final class FooterUpdateTask2 implements Runnable {
	final HomePage_Activity activity;
	private final ArrayList list;

	FooterUpdateTask2(HomePage_Activity homePage_Activity, ArrayList arraylist) {
		activity = homePage_Activity;
		list = arraylist;
	}

	@Override
	public final void run() {
		if(list.size() < 25) {
			// For example, a 10-item page removes the footer, but only if an adapter is set and
			// the footer is attached; otherwise loadingMore stays unchanged.
			if(activity.footerView != null && activity.bottomList.getAdapter() != null && activity.bottomList.getFooterViewsCount() > 0) {
				activity.bottomList.removeFooterView(activity.footerView);
				activity.loadingMore = true;
			}
		} else {
			// The count check keeps a full page from adding the footer a second time.
			if(activity.footerView != null && activity.bottomList.getAdapter() != null && activity.bottomList.getFooterViewsCount() <= 0) {
				activity.bottomList.addFooterView(activity.footerView);
			}
			activity.loadingMore = false;
		}
	}
}
