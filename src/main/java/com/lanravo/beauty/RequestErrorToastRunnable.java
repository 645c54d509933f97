/*
 * Shows a failed request's exception message as a long toast, using fixed fallback text when the
 * exception has no message.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestErrorToastRunnable implements Runnable {
	final SendSecretSmsNew activity;
	private final Exception error;

	RequestErrorToastRunnable(SendSecretSmsNew sendsecretsmsnew,
			Exception exception) {
		activity = sendsecretsmsnew;
		error = exception;
	}

	public final void run() {
		// An exception built with no message, such as new Exception(), returns null here and takes
		// the fallback branch.
		if (error.getMessage() != null && error.getMessage().toString() != null)
			Toast.makeText(activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
		else
			Toast.makeText(activity, "\u8BF7\u6C42\u5931\u8D25", Toast.LENGTH_LONG).show();
	}
}
