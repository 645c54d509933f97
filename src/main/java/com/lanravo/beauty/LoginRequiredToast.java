/*
 * Shows a long toast on Bang_Activity saying the user is not logged in or the login timed out.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class LoginRequiredToast implements Runnable {
    final Bang_Activity activity;

    LoginRequiredToast(Bang_Activity bang_Activity) {
        this.activity = bang_Activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
