/*
 * Runnable that shows a fixed short toast on the detail screen and does nothing else. It does not
 * refresh the adapter.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ReportSuccessToast implements Runnable {
    final TopicDetail detail;

    ReportSuccessToast(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        Toast.makeText(this.detail, "\u4e3e\u62a5\u6210\u529f", Toast.LENGTH_SHORT).show();
    }
}
