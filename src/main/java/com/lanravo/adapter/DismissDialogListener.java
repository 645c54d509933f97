/*
 * Dialog button handler that only dismisses; ResendDialogRunnable uses it for its positive "取消"
 * button.
 */
package com.lanravo.adapter;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	DismissDialogListener(ResendDialogRunnable owner) {
		parent = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
	}

	final ResendDialogRunnable parent;
}
