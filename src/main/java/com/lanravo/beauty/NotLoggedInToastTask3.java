/*
 * Shows a long toast on the Fans screen saying the user is not logged in or the login timed out.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInToastTask3 implements Runnable {
    final Fans fans;

    NotLoggedInToastTask3(Fans fans) {
        this.fans = fans;
    }

    public final void run() {
        Toast.makeText(this.fans, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
