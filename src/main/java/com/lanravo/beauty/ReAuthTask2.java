/*
 * Re-authorizes the Tencent session on the release screen, passing the share listener's action and
 * a DefaultUiListener that only prints results.
 */
package com.lanravo.beauty;

final class ReAuthTask2 implements Runnable {
	final ShareRequestListener listener;
	ReAuthTask2( ShareRequestListener listener ){
		this.listener = listener;
	}
	@Override
	public final void run(){
		listener.release.tencent.reAuth( listener.release, listener.action, 
				new DefaultUiListener( listener.release, (byte) 0 ));
	}
}
