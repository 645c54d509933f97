/*
 * Runnable that shows one fixed long toast on the detail screen, followed by a call to the
 * detail's refreshAdapter.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TimeoutNoticeAlt implements Runnable {
    final TopicDetail detail;

    TimeoutNoticeAlt(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        Toast.makeText(this.detail, "\u8bf7\u6c42\u8d85\u65f6", Toast.LENGTH_LONG).show();
        this.detail.refreshAdapter();
    }
}
