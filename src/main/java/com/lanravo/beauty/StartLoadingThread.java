package com.lanravo.beauty;

final class StartLoadingThread implements Runnable {
	final ConfirmClickListener listener;
	
	
	StartLoadingThread(ConfirmClickListener listener_) {
		listener = listener_;
	}
	
	@Override
	public final void run() {
		// Runs off the UI thread; dismissLoading is called only after loadUser returns.
		UserActivity.loadUser(listener.activity, listener.activity.uid);
		UserActivity.dismissLoading(listener.activity);
	}
}
