/*
 * Runnable that shows the fixed no-network text as a short toast, then calls the activity's
 * onSendFailed.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 木有网络哟~
 * 
 */
final class SendSecretSmsNoNetworkLogout implements Runnable {
	SendSecretSmsNoNetworkLogout(SendSecretSmsNew  sendSecrectSms) {
		this.activity = sendSecrectSms;
	}

	final SendSecretSmsNew activity;

	@Override
	public final void run() {
		Toast.makeText(this.activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
		this.activity.onSendFailed();
	}
}
