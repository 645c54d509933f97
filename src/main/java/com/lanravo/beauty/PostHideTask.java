/*
 * Posts a HideViewTask6 with zero delay, so the loading panel is hidden on a later pass of the
 * current thread's looper.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class PostHideTask implements Runnable {
	final Release release;
	PostHideTask( Release activity ){
		release = activity;
	}
	@Override
	public final void run(){
		// new Handler() binds to the calling thread's Looper and throws if that thread has none.
		new Handler().postDelayed( new HideViewTask6( this ), 0 );
	}
}
