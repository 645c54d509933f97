/*
 * A dialog button handler that only dismisses its own dialog. The Release reference is stored, but
 * the activity stays open.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class ReleaseDialogDismissListener implements DialogInterface.OnClickListener {
    final Release release;

    ReleaseDialogDismissListener(final Release release) {
        this.release = release;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
