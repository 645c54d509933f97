/*
 * Pull-to-refresh callback. It shows the loading view, hides the list and starts a background
 * topic reload, then ends the list's refresh animation without waiting for the load.
 */
package com.lanravo.beauty;

import android.view.View;

import com.lanravo.widget.OnAnimateListener;

final class RefreshListener implements OnAnimateListener{
	final Topic_list activity;
	
	RefreshListener(Topic_list l){
		activity = l;
	}

	@Override
	public final void onAnimate() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.listView.setVisibility(View.GONE);
		new Thread(new RefreshListenerTask(this)).start();
		activity.listView.finishAnimation();
	}
}
