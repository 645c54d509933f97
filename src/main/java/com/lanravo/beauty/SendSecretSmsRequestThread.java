/*
 * Thread that saves one StatusDetail to the activity's chatDb under the uid from Login.getUid;
 * start() runs the save off the caller's thread.
 */
package com.lanravo.beauty;

import com.lanravo.model.StatusDetail;

/**
 * 请求服务器线程
 * 
 */
final class SendSecretSmsRequestThread extends Thread {
	SendSecretSmsRequestThread(SendSecretSmsNew  sendSecrectSms,
			StatusDetail aCommand) {
		this.activity =sendSecrectSms;
		this.detail = aCommand;
	}

	final SendSecretSmsNew activity;
	private final StatusDetail detail;

	@Override
	public final void run() {
		activity.chatDb.saveMessage(this.detail, Login.getUid(activity));
	}
}
