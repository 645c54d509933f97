/*
 * Runnable that makes Topic_list's list view visible; because it touches views, it must run on the
 * UI thread.
 */
package com.lanravo.beauty;

import android.view.View;

final class HideLoading implements Runnable{
	final Topic_list activity;
	
	HideLoading(Topic_list l){
		activity = l;
	}

	@Override
	public final void run() {
		activity.listView.setVisibility(View.VISIBLE);
	}
}
