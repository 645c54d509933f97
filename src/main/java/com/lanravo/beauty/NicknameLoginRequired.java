/*
 * Shows a long toast saying the user is not logged in or the login timed out; it does not call
 * onRequestDone.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NicknameLoginRequired implements Runnable {
    final UpdateNickname nickname;

    NicknameLoginRequired(UpdateNickname updateNickname) {
        this.nickname = updateNickname;
    }

    @Override
    public final void run() {
        Toast.makeText(this.nickname, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
