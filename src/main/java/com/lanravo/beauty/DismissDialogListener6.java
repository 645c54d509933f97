/*
 * Dialog button listener that only dismisses the dialog. The group reference and the button index
 * are not used, so nothing else changes.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class DismissDialogListener6 implements DialogInterface.OnClickListener {
	final HomePage_ActivityGroup group;

	DismissDialogListener6(HomePage_ActivityGroup homePage_ActivityGroup) {
		group = homePage_ActivityGroup;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
