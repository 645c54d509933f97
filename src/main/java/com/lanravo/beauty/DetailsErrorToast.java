/*
 * Shows the exception's message as a long toast on the details screen, or a fixed fallback text
 * when the message is null.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class DetailsErrorToast implements Runnable {
	final JingPingTuiJianDetails details;
	private final Exception error;

	DetailsErrorToast(JingPingTuiJianDetails jingpingtuijiandetails, Exception exception) {
		details = jingpingtuijiandetails;
		error = exception;
	}

	@Override
	public final void run() {
		if(error.getMessage() != null && error.getMessage().toString() != null) {
			Toast.makeText(details, error.getMessage().toString(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(details, "\u8BF7\u6C42\u5931\u8D25", Toast.LENGTH_LONG).show();
		}
		// Runs after either toast, so the loading indicator is hidden whether or not the exception
		// carried a message.
		JingPingTuiJianDetails.hideLoading(details);
	}
}
