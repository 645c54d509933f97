/*
 * Runnable that shows an exception's message as a long toast on the held SendSecretSmsNew, with a
 * fixed failure text when the message is null.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 错误信息通知
 * 
 */
final class SendSecretSmsErrorNotice implements Runnable {
	SendSecretSmsErrorNotice(final SendSecretSmsNew sendSecrectSms,
			Exception e) {
		this.activity = sendSecrectSms;
		this.exception = e;
	}

	private final Exception exception;

	final SendSecretSmsNew activity;

	@Override
	public final void run() {
		// The message is read when the task runs, not when it is built.
		if ((this.exception.getMessage() == null)
				|| (this.exception.getMessage().toString() == null)) {

			Toast.makeText(this.activity, "请求失败", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this.activity, this.exception.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		}
	}
}
