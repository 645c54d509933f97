package com.lanravo.beauty;

import android.widget.Toast;

/**
 * Long toast for ret 261101, a missing or expired login, on ChooseBangFlag.
 */
final class ChooseBangNotLoggedIn implements Runnable {
    final ChooseBangFlag activity;

    ChooseBangNotLoggedIn(ChooseBangFlag activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
