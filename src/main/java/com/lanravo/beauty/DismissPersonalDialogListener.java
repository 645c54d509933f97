/*
 * Dialog button handler for the personal activity group that dismisses the dialog it was clicked
 * in and does nothing more.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class DismissPersonalDialogListener implements DialogInterface.OnClickListener {
    final Personal_ActivityGroup group;

    DismissPersonalDialogListener(Personal_ActivityGroup group) {
        this.group = group;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
