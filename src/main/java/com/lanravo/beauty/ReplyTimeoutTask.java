/*
 * Shows a long request-timeout toast on the reply screen, then calls finishLoading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ReplyTimeoutTask implements Runnable {
	final Reply reply;
	ReplyTimeoutTask( Reply activity ){
		reply = activity;
	}
	@Override
	public final void run(){
		Toast.makeText( reply, "请求超时", Toast.LENGTH_LONG ).show();
		reply.finishLoading();
	}
}
