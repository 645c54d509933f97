/*
 * A dialog button handler that dismisses the clicked dialog and leaves Release untouched apart
 * from storing it.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class ReleaseDismissListener implements DialogInterface.OnClickListener {
    final Release release;

    ReleaseDismissListener(final Release release) {
        this.release = release;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
