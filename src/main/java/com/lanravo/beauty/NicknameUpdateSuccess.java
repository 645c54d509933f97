/*
 * Completes a successful nickname update: shows a success toast, returns the nickname to the
 * caller as the "nickname" result extra, broadcasts refresh_user_detail, closes the activity, and
 * calls onRequestDone.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

final class NicknameUpdateSuccess implements Runnable {
    final UpdateNickname nickname;

    NicknameUpdateSuccess(UpdateNickname updateNickname) {
        this.nickname = updateNickname;
    }

    @Override
    public final void run() {
        Toast.makeText(this.nickname, "更新资料成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("nickname", this.nickname.nickname);
        // setResult must come before finish, or the caller does not receive this intent; here the
        // broadcast goes out before finish.
        this.nickname.setResult(Activity.RESULT_OK, intent);
        this.nickname.sendBroadcast(new Intent("refresh_user_detail"));
        this.nickname.finish();
        UpdateNickname.onRequestDone(this.nickname);
    }
}
