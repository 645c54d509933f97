/*
 * Shows a long toast on Bang_Activity saying the diary_id parameter is missing; it does nothing
 * else.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class DiaryIdMissingToast implements Runnable {
    final Bang_Activity activity;

    DiaryIdMissingToast(Bang_Activity bang_Activity) {
        this.activity = bang_Activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "缺少参数diary_id", Toast.LENGTH_LONG).show();
    }
}
