/*
 * Dismisses the dialog that was clicked, whichever button was pressed, and does nothing else.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final Notification_Activity activity;

    DialogDismissListener(Notification_Activity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
