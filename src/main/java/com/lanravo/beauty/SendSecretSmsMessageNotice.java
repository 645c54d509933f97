/*
 * Runnable that shows a given message as a long toast on the held SendSecretSmsNew; the text is
 * fixed when the task is built.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 消息通知
 * 
 */
final class SendSecretSmsMessageNotice implements Runnable {
	SendSecretSmsMessageNotice(SendSecretSmsNew sendSecrectSms,
			String message) {
		this.activity = sendSecrectSms;
		this.message = message;
	}

	private final String message;
	final SendSecretSmsNew activity;

	@Override
	public final void run() {
		Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
