/*
 * Shows the given error text in a long toast over the nickname activity, then passes that activity
 * to UpdateNickname.onRequestDone to end the request.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NicknameErrorMessage implements Runnable {
    final UpdateNickname nickname;
    private final String errorMsg;

    NicknameErrorMessage(UpdateNickname updateNickname, String str) {
        this.nickname = updateNickname;
        this.errorMsg = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.nickname, this.errorMsg, Toast.LENGTH_LONG).show();
        UpdateNickname.onRequestDone(this.nickname);
    }
}
