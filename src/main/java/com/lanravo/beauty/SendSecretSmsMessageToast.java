/*
 * Runnable that shows the message it was built with as a long toast on the held SendSecretSmsNew,
 * with no other effect.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 消息
 * 
 */
final class SendSecretSmsMessageToast implements Runnable {
	SendSecretSmsMessageToast(SendSecretSmsNew sendSecrectSms,
			String message) {
		this.activity = sendSecrectSms;
		this.message = message;
	}

	private final String message;
	final SendSecretSmsNew activity;

	@Override
	public final void run() {
		Toast.makeText(activity, this.message, Toast.LENGTH_LONG).show();
	}
}
