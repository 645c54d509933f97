/*
 * Shows a caller-supplied message as a long toast in the given context, then ends the reply
 * screen's loading state.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class ReplyMessageTask implements Runnable {
	private final String message;
	private final Context context;
	final Reply reply;
	ReplyMessageTask( Reply activity, Context context, String message ){
		reply = activity;
		this.context = context;
		this.message = message;
	}
	@Override
	public final void run(){
		Toast.makeText( context, message, Toast.LENGTH_LONG ).show();
		reply.finishLoading();
	}
}
