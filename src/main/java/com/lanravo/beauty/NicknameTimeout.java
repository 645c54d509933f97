/*
 * Shows a long request-timeout toast over the nickname activity, then passes the activity to
 * UpdateNickname.onRequestDone to end the request.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NicknameTimeout implements Runnable {
    final UpdateNickname nickname;

    NicknameTimeout(UpdateNickname updateNickname) {
        this.nickname = updateNickname;
    }

    @Override
    public final void run() {
        Toast.makeText(this.nickname, "请求超时", Toast.LENGTH_LONG).show();
        UpdateNickname.onRequestDone(this.nickname);
    }
}
