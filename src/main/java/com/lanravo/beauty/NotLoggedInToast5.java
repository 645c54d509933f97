/*
 * A Runnable that shows one fixed long toast through Release and touches no other state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInToast5 implements Runnable {
    final Release release;

    NotLoggedInToast5(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        Toast.makeText(release, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
