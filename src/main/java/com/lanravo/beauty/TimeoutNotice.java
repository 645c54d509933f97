/*
 * Runnable that shows a fixed long toast over the detail screen and afterwards asks the detail to
 * refreshAdapter.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TimeoutNotice implements Runnable {
    final TopicDetail detail;

    TimeoutNotice(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        Toast.makeText(this.detail, "\u8bf7\u6c42\u8d85\u65f6", Toast.LENGTH_LONG).show();
        this.detail.refreshAdapter();
    }
}
