/*
 * Runs on the worker thread started by BlackFollowClickListener and hands the row's uid to the
 * list activity's addToBlacklist.
 */
package com.lanravo.adapter;

final class BlackRemoveTask implements Runnable {

	private final String uid;
	private final int position;
	
	final BlackFollowClickListener clickListener;

	BlackRemoveTask(BlackFollowClickListener clickListener, String uid, int position) {
		this.clickListener = clickListener;
		this.uid = uid;
		this.position = position;
	}

	@Override
	public final void run() {
	    clickListener.adapter.activity.addToBlacklist(uid);
	}
}
