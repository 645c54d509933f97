/*
 * A Runnable that shows one fixed long toast through Release and makes no other change.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutNotice2 implements Runnable {
    final Release release;

    RequestTimeoutNotice2(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        Toast.makeText(release, "请求超时", Toast.LENGTH_LONG).show();
    }
}
