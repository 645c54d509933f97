/*
 * Removes the activity's managed dialog with id 280 on any button click, so the next time it is
 * shown it is built anew.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class RemoveDialogListener implements DialogInterface.OnClickListener {
	final More_Activity activity;

    RemoveDialogListener(More_Activity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.activity.removeDialog(280);
    }
}
