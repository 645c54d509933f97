/*
 * Sends the reply through sendReplyToServer, which returns a success flag, and reports the outcome
 * to reply.resultHandler as message code 50 for success or 51 for failure.
 */
package com.lanravo.beauty;

import android.os.Message;

final class ReplySendTask implements Runnable {
	final Reply reply;
	ReplySendTask( Reply activity ){
		reply = activity;
	}
	@Override
	public final void run(){
		boolean result = reply.sendReplyToServer( reply );
		if ( result ){
			// Message.obtain takes a pooled Message; sendMessage hands it to the handler's own
			// thread.
			Message message = Message.obtain();
			message.what = 50;
			reply.resultHandler.sendMessage( message );
		}else{
			Message message = Message.obtain();
			message.what = 51;
			reply.resultHandler.sendMessage( message );
		}
	}
}
