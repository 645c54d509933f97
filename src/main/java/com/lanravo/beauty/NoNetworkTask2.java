/*
 * Shows a short no-network toast on the reply screen and then calls finishLoading to end the
 * loading state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkTask2 implements Runnable {
	final Reply reply;
	NoNetworkTask2( Reply activity ){
		reply = activity;
	}
	@Override
	public final void run(){
		Toast.makeText( reply, "木有网络哟~", Toast.LENGTH_SHORT ).show();
		reply.finishLoading();
	}
}
