package com.lanravo.beauty;

import android.content.Intent;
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
		// 50 is the success code sent by ReplySendTask: the topic detail reloads and this screen closes.
		// 51 and every other code are ignored here.
		switch ( msg.what ){
		case 50:
			new Thread( new ReplyFlagTask( this ) ).start();
			// 话题页收到后重新加载回复
			reply.sendBroadcast( new Intent( "refresh_topic_detail_list" ) );
			reply.finish();
			break;
		default:
			break;
		}
	}
}
