/*
 * Hides the release screen's loading panel, reached through the PostHideTask that scheduled this
 * task.
 */
package com.lanravo.beauty;

import android.view.View;

final class HideViewTask6 implements Runnable {
	final PostHideTask postTask;
	HideViewTask6( PostHideTask task ){
		postTask = task;
	}
	@Override
	public final void run(){
		postTask.release.loadingPanel.setVisibility( View.GONE );
	}
}
