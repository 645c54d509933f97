/*
 * Starts a BlackRemoveTask on a new thread when a row's button is tapped, so the call to the
 * activity runs off the UI thread.
 */
package com.lanravo.adapter;

import android.view.View;

final class BlackFollowClickListener implements android.view.View.OnClickListener {

	private final String uid;
	private final int position;
	
	final BlackUserAdapter adapter;

	BlackFollowClickListener(BlackUserAdapter adapter, String uid, int position) {
		this.adapter = adapter;
		this.uid = uid;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
	    new Thread(new BlackRemoveTask(this, uid, position)).start();
	}
}
