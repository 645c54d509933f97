/*
 * Reports a failed nickname update: shows the exception's message in a long toast, or a fixed
 * nickname-change failure text when the message is null, then calls UpdateNickname.onRequestDone.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NicknameUploadError implements Runnable {
    final UpdateNickname nickname;
    private final Exception exception;

    NicknameUploadError(UpdateNickname updateNickname, Exception exception) {
        this.nickname = updateNickname;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // An exception built with message "timeout" shows "timeout"; one built with no message
        // shows the fallback text.
        if (this.exception.getMessage() == null || this.exception.getMessage().toString() == null) {
            Toast.makeText(this.nickname, "修改昵称失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.nickname, this.exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        UpdateNickname.onRequestDone(this.nickname);
    }
}
