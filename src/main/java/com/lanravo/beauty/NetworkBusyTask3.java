/*
 * Shows a short network-busy toast on the reply screen, then ends its loading state through
 * finishLoading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyTask3 implements Runnable {
	final Reply reply;
	NetworkBusyTask3( Reply activity ){
		reply = activity;
	}
	@Override
	public final void run(){
		Toast.makeText( reply, "网络塞车，歇会呗~", Toast.LENGTH_SHORT ).show();
		reply.finishLoading();
	}
}
