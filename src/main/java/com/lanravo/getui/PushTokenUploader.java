/*
 * Runnable that calls uploadPushToken with the receiver's current context field.
 */
package com.lanravo.getui;

final class PushTokenUploader implements Runnable {
	final GexinSdkMsgReceiver receiver;

	PushTokenUploader(GexinSdkMsgReceiver gexinSdkMsgReceiver) {
		this.receiver = gexinSdkMsgReceiver;
	}

	public final void run() {
		GexinSdkMsgReceiver.uploadPushToken(this.receiver.context);
	}
}
