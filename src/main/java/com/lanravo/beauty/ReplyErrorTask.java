/*
 * Reports a failed reply: shows the exception's message, or a generic failure text, then ends the
 * reply screen's loading state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ReplyErrorTask implements Runnable {
	private final Exception error;
	final Reply reply;
	ReplyErrorTask( Reply activity, Exception e ){
		reply = activity;
		error = e;
	}
	@Override
	public final void run(){
		// For new IOException("timeout") the toast reads "timeout"; for new Exception() the
		// message is null and the fallback text is shown.
		if ( ( error.getMessage() != null ) && ( error.getMessage().toString() != null ) ){
			Toast.makeText( reply, error.getMessage().toString(), Toast.LENGTH_LONG ).show();
		}else{
			Toast.makeText( reply, "回复失败", Toast.LENGTH_LONG ).show();
		}
		reply.finishLoading();
	}
}
