/*
 * Runnable that shows the fixed network-busy text as a short toast on the held SendSecretSmsNew.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 网络塞车，歇会呗~
 * 
 */
final class SendSecretSmsNetworkJamNotice implements Runnable {
	SendSecretSmsNetworkJamNotice(SendSecretSmsNew sendSecrectSms) {
		this.activity = sendSecrectSms;
	}

	final SendSecretSmsNew activity;

	@Override
	public final void run() {
		Toast.makeText(this.activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
	}
}
