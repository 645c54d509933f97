/*
 * Runs no code when the search mode popup is dismissed; the body is empty.
 */
package com.lanravo.beauty;

import android.widget.PopupWindow;

final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
	final SearchActivity activity;
	PopupDismissListener2( SearchActivity activity ){
		this.activity = activity;
	}
	@Override
	public final void onDismiss(){
	}
}
