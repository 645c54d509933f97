/*
 * Shows a short no-network toast over the nickname activity, then passes the activity to
 * UpdateNickname.onRequestDone so the request is closed out.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NicknameNoNetworkToast implements Runnable {
    final UpdateNickname nickname;

    NicknameNoNetworkToast(UpdateNickname updateNickname) {
        this.nickname = updateNickname;
    }

    @Override
    public final void run() {
        Toast.makeText(this.nickname, "木有网络哟~", Toast.LENGTH_SHORT).show();
        UpdateNickname.onRequestDone(this.nickname);
    }
}
