/*
 * Asks tencentApi to reauthorize with the listener's scope, passing an AsyncJsonCallback built on
 * the TopicDetail.
 */
package com.lanravo.beauty;

final class QqReAuthTask implements Runnable {
	QqReAuthTask(final QqShareListener qqshare) {
		owner = qqshare;
	}

	@Override
	public final void run() {
		owner.owner.tencentApi.reAuth(owner.owner, owner.scope, new AsyncJsonCallback(owner.owner, (byte)0));
	}

	final QqShareListener owner;
}
