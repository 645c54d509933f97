/*
 * Shows a long toast saying the user is not logged in or the login timed out; unlike the other
 * outcome tasks, it does not call onRequestDone.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ConstellLoginRequired implements Runnable {
    final UpdateConstell constell;

    ConstellLoginRequired(UpdateConstell updateConstell) {
        this.constell = updateConstell;
    }

    @Override
    public final void run() {
        Toast.makeText(this.constell, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
