/*
 * Shows a long toast on the ForgetPassword screen saying a reset link was sent to the mailbox,
 * then calls ForgetPassword.finishLoading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ForgetPasswordLinkSentToastTask implements Runnable {
    final ForgetPassword forgetPassword;

    ForgetPasswordLinkSentToastTask(ForgetPassword forgetPassword) {
        this.forgetPassword = forgetPassword;
    }

    public final void run() {
        Toast.makeText(this.forgetPassword, "重置密码的链接已发送到邮箱，请查看", Toast.LENGTH_LONG).show();
        ForgetPassword.finishLoading(this.forgetPassword);
    }
}
