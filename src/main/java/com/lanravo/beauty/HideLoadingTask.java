/*
 * Hides the reply screen's loading layout; it changes a view, so it must run on the UI thread.
 */
package com.lanravo.beauty;

import android.view.View;

final class HideLoadingTask implements Runnable {
	final Reply reply;
	HideLoadingTask( Reply activity ){
		reply = activity;
	}
	@Override
	public final void run(){
		reply.loadingLayout.setVisibility( View.GONE );
	}
}
