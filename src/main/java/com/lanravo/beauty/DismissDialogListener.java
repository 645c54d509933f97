/*
 * Dialog button listener that closes the dialog it was attached to.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class DismissDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final SendSecretSmsNew activity;

	DismissDialogListener(SendSecretSmsNew sendsecretsmsnew) {
		activity = sendsecretsmsnew;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		// Closing goes through the DialogInterface given to the callback.
		dialoginterface.dismiss();
	}
}
