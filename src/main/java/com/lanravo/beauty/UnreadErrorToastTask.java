/*
 * Shows the stored message as a long toast over the MainTab when run; run it on the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class UnreadErrorToastTask implements Runnable {
    final MainTab tab;
    private final String message;
    UnreadErrorToastTask(MainTab tab, String message) {
        this.tab = tab;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(tab, message, Toast.LENGTH_LONG).show();
    }
}
