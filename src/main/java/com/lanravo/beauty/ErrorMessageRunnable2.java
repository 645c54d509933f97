/*
 * Runnable that shows its stored message in a long toast over the detail screen and afterwards
 * asks that detail to refreshAdapter.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ErrorMessageRunnable2 implements Runnable {
    final TopicDetail detail;
    private final String message;

    ErrorMessageRunnable2(final TopicDetail detail, final String message) {
        this.detail = detail;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.detail, this.message, Toast.LENGTH_LONG).show();
        this.detail.refreshAdapter();
    }
}
