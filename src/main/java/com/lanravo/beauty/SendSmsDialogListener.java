/*
 * Confirms a delete from a dialog by showing the loading view and starting a SendSmsTask on a new
 * thread with the stored values. That task removes the local row and, if the remote delete
 * succeeds, removes the list entry and hides loading.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;
import android.view.View;

final class SendSmsDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final SendSecretSmsNew activity;
	private final String itemKey;
	/**
	 * Position in the activity's messageList that is removed after a successful remote delete.
	 */
	private final int itemIndex;
	private final String firstValue;
	private final String secondValue;
	private final String thirdValue;

	SendSmsDialogListener(SendSecretSmsNew sendsecretsmsnew, String s, int i,
			String s1, String s2, String s3) {
		activity = sendsecretsmsnew;
		itemKey = s;
		itemIndex = i;
		firstValue = s1;
		secondValue = s2;
		thirdValue = s3;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		// The loading view is shown on the UI thread before the worker starts, so it is visible
		// before any result is posted.
		activity.loadingView.setVisibility(View.VISIBLE);
		(new Thread(new SendSmsTask(this, itemKey, itemIndex, firstValue,
				secondValue, thirdValue))).start();
	}
}
