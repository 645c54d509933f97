package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;

final class ReplyResultHandler extends Handler {
	final Reply reply;
	ReplyResultHandler( Reply activity ){
		reply = activity;
	}
	@Override
	public final void handleMessage( Message msg ){
		super.handleMessage( msg );
		// 50 is the success code sent by ReplySendTask. 51 and every other code are ignored here.
		switch ( msg.what ){
		case 50:
			new Thread( new ReplyFlagTask( this ) ).start();
			reply.finish();
			break;
		default:
			break;
		}
	}
}
