/*
 * Worker thread that saves one StatusDetail into the activity's chat database under the current
 * user id, keeping the write off the UI thread.
 */
package com.lanravo.beauty;

import com.lanravo.model.StatusDetail;

final class UploadThread extends Thread {
	final SpeechHandler handler;
	private final StatusDetail uploadRecord;

	UploadThread(SpeechHandler speechhandler, StatusDetail statusdetail) {
		handler = speechhandler;
		uploadRecord = statusdetail;
	}

	public final void run() {
		handler.activity.chatDb.saveMessage(uploadRecord, Login.getUid(handler.activity));
	}
}
