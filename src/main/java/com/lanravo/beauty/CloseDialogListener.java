/*
 * Dialog button handler that finishes the Authorize activity. The button index is ignored, so
 * every button closes the screen.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class CloseDialogListener implements android.content.DialogInterface.OnClickListener {
    final Authorize activity;

    CloseDialogListener(Authorize activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
