/*
 * Completes a successful constell update: shows a success toast, returns selectedConstell to the
 * caller as the "constell" result extra, closes the activity, broadcasts refresh_user_detail, and
 * calls onRequestDone.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

final class ConstellUpdateSuccess implements Runnable {
    final UpdateConstell constell;

    ConstellUpdateSuccess(UpdateConstell updateConstell) {
        this.constell = updateConstell;
    }

    @Override
    public final void run() {
        Toast.makeText(this.constell, "更新资料成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("constell", this.constell.selectedConstell);
        // setResult must come before finish, or the caller does not receive this intent.
        this.constell.setResult(Activity.RESULT_OK, intent);
        this.constell.finish();
        this.constell.sendBroadcast(new Intent("refresh_user_detail"));
        UpdateConstell.onRequestDone(this.constell);
    }
}
