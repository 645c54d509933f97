/*
 * Runnable that shows a fixed long toast on the detail screen and then refreshes that detail's
 * list adapter.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TimeoutRunnable implements Runnable {
    final TopicDetail detail;

    TimeoutRunnable(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        Toast.makeText(this.detail, "\u8bf7\u6c42\u8d85\u65f6", Toast.LENGTH_LONG).show();
        this.detail.refreshAdapter();
    }
}
