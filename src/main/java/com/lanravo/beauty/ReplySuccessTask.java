/*
 * Shows a long success toast in the given context and then ends the reply screen's loading state.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class ReplySuccessTask implements Runnable {
	private final Context context;
	final Reply reply;
	ReplySuccessTask( Reply activity, Context context ){
		reply = activity;
		this.context = context;
	}
	@Override
	public final void run(){
		Toast.makeText( context, "回复成功", Toast.LENGTH_LONG ).show();
		reply.finishLoading();
	}
}
