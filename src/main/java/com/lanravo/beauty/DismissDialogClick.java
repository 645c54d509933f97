/*
 * Dialog button listener that closes the dialog whose button was pressed, whichever button it was.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class DismissDialogClick implements DialogInterface.OnClickListener {
	DismissDialogClick(final TopicDetail owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

	final TopicDetail owner;
}
