package com.lanravo.beauty;

final class SendSmsTask implements Runnable {
	final SendSmsDialogListener parent;
	private final String itemKey;
	final int itemIndex;
	private final String firstValue;
	private final String secondValue;
	private final String thirdValue;

	SendSmsTask(SendSmsDialogListener sendsmsdialoglistener, String s, int i,
			String s1, String s2, String s3) {
		parent = sendsmsdialoglistener;
		itemKey = s;
		itemIndex = i;
		firstValue = s1;
		secondValue = s2;
		thirdValue = s3;
	}

	/**
	 * Runs on a worker thread. The local row goes first. The list entry leaves, with the UI refresh,
	 * on the UI thread only if the remote delete succeeds, otherwise loading stays visible.
	 */
	public final void run() {
		parent.activity.chatDb.deleteMessage(itemKey);
		if (parent.activity.deleteRemoteMessage(firstValue, secondValue)) {
			parent.activity.runOnUiThread(new RefreshListRunnable(this));
		}
	}
}
