/*
 * Shows a long request-timed-out toast on the ForgetPassword screen, then calls
 * ForgetPassword.finishLoading for that screen.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ForgetPasswordTimeoutToastTask implements Runnable {
    final ForgetPassword forgetPassword;

    ForgetPasswordTimeoutToastTask(ForgetPassword forgetPassword) {
        this.forgetPassword = forgetPassword;
    }

    public final void run() {
        Toast.makeText(this.forgetPassword, "请求超时", Toast.LENGTH_LONG).show();
        ForgetPassword.finishLoading(this.forgetPassword);
    }
}
