/*
 * Runnable that shows the fixed request-timeout text as a long toast on the held SendSecretSmsNew.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 请求超时
 * 
 */
final class SendSecretSmsTimeoutNotice implements Runnable {
	SendSecretSmsTimeoutNotice(SendSecretSmsNew sendSecrectSms) {
		this.activity = sendSecrectSms;
	}

	final SendSecretSmsNew activity;

	@Override
	public final void run() {
		Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG).show();
	}
}
