/*
 * Hides the loading view on a later pass of the current looper, through a zero-delay post.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class NotifyAdapterTask implements Runnable{
	final Topic_list activity;
	
	NotifyAdapterTask(Topic_list l){
		activity = l;
	}

	@Override
	public final void run() {
        // new Handler() binds to the calling thread's Looper, so run must execute on a thread that
        // has one.
        Handler handler = new Handler();
        handler.postDelayed(new HideLoadingDelayed(this), 0);
	}
}
