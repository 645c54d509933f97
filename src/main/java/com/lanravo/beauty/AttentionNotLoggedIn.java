/*
 * Shows a long toast on Attention saying the user is not logged in or the login timed out.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class AttentionNotLoggedIn implements Runnable {
    final Attention attention;

    AttentionNotLoggedIn(Attention attention) {
        this.attention = attention;
    }

    @Override
    public final void run() {
        Toast.makeText(attention, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
