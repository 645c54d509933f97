package com.lanravo.beauty;

final class ReplyFlagTask implements Runnable {
	final ReplyResultHandler handler;
	ReplyFlagTask( ReplyResultHandler handler ){
		this.handler = handler;
	}
	@Override
	public final void run(){
		// Unboxing throws NullPointerException if isTourist is null.
		handler.reply.isTourist.booleanValue();
	}
}
