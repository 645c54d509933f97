/*
 * Dismiss listener for the sort popup; onDismiss has an empty body, so dismissing has no side
 * effect here.
 */
package com.lanravo.beauty;

import android.widget.PopupWindow;

final class SortPopupDismissListener implements PopupWindow.OnDismissListener{
	final Topic_list activity;
	
	SortPopupDismissListener(Topic_list l){
		activity = l;
	}
	
	@Override
	public final void onDismiss() {
	}
}
