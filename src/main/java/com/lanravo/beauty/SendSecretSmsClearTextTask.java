/*
 * Runnable that empties the SendSecretSmsNew input box; it edits a view, so post it to the UI
 * thread.
 */
package com.lanravo.beauty;

/**
 * 清空文字
 * 
 */
final class SendSecretSmsClearTextTask implements Runnable {
	SendSecretSmsClearTextTask(SendSecretSmsNew sendSecrectSms) {
		this.activity =  sendSecrectSms;
	}

	final SendSecretSmsNew activity;

	@Override
	public final void run() {
		this.activity.inputBox.setText("");
	}
}
