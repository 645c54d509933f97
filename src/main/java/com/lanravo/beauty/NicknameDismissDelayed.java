/*
 * Queues, at zero delay, a task that hides the nickname loading layout; new Handler() needs the
 * running thread to have a Looper.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class NicknameDismissDelayed implements Runnable {
    final UpdateNickname nickname;

    NicknameDismissDelayed(UpdateNickname updateNickname) {
        this.nickname = updateNickname;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new NicknameHideProgressDelayed(this), 0);
    }
}
