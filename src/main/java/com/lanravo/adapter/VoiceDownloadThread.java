/*
 * Background thread that calls markVoiceRead on the chat adapter's sender with the message id, so
 * that call does not run on the UI thread.
 */
package com.lanravo.adapter;

import com.lanravo.model.UserProfile;

final class VoiceDownloadThread extends Thread {
    VoiceDownloadThread(VoicePlayClickListener owner, UserProfile adapter) {
    	this.owner = owner;
    	item = adapter;
    }

	@Override
	public final void run() {
		String urlString = "b" + this.owner.adapter.sender.markVoiceRead(item.getId());
	}
	final VoicePlayClickListener owner;
	private final UserProfile item;
}
