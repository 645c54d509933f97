/*
 * Dismisses the dialog and does nothing else. The activity it holds is not used in onClick.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class DismissDialogListener4 implements DialogInterface.OnClickListener {
	final Bang_ActivityGroup activity;

	DismissDialogListener4(Bang_ActivityGroup activityGroup) {
		this.activity = activityGroup;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
