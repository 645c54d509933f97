/*
 * A dialog button handler that calls finish on Release, closing the activity, without dismissing
 * the dialog first.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class ReleaseExitListener implements DialogInterface.OnClickListener {
    final Release release;

    ReleaseExitListener(final Release release) {
        this.release = release;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        release.finish();
    }
}
