/*
 * Dismisses the dialog that was clicked, whichever button was pressed, and leaves the group
 * activity untouched.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class DismissGroupDialogListener implements DialogInterface.OnClickListener {
	final Personal_ActivityGroup group;

    DismissGroupDialogListener(Personal_ActivityGroup group) {
        this.group = group;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
