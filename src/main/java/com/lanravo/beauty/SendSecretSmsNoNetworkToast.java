/*
 * Runnable that shows the fixed no-network text as a short toast on the held SendSecretSmsNew,
 * with no other effect.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 没有网络
 * 
 */
final class SendSecretSmsNoNetworkToast implements Runnable {
	SendSecretSmsNoNetworkToast(SendSecretSmsNew sendSecrectSms) {
		this.activity = sendSecrectSms;
	}

	final SendSecretSmsNew activity;

	@Override
	public final void run() {
		Toast.makeText(this.activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
	}
}
