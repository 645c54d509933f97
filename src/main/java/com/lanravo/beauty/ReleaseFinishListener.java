/*
 * A dialog button handler whose only action is release.finish(). The dialog is not dismissed
 * explicitly before that call.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class ReleaseFinishListener implements DialogInterface.OnClickListener {
    final Release release;

    ReleaseFinishListener(final Release release) {
        this.release = release;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        release.finish();
    }
}
