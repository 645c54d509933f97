/*
 * Runnable that only forwards its stored context and push client id to
 * GexinSdkMsgReceiver.registerDevice, so the registration runs on whichever thread executes it.
 */
package com.lanravo.getui;

import android.content.Context;

/** 登记设备（个推 client id），在子线程里跑 */
final class DeviceRegistrar implements Runnable {
	final GexinSdkMsgReceiver receiver;
	private final Context context;
	private final String clientId;

	DeviceRegistrar(GexinSdkMsgReceiver receiver, Context context, String clientId) {
		this.receiver = receiver;
		this.context = context;
		this.clientId = clientId;
	}

	@Override
	public final void run() {
		receiver.registerDevice(context, clientId);
	}
}
