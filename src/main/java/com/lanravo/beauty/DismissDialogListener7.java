/*
 * Dialog button handler for the notification activity group that dismisses the clicked dialog and
 * does nothing more.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class DismissDialogListener7 implements DialogInterface.OnClickListener {
    final Notification_ActivityGroup group;

    DismissDialogListener7(Notification_ActivityGroup group) {
        this.group = group;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
