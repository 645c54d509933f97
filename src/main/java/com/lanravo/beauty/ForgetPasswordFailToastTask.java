/*
 * Shows a long toast on the ForgetPassword screen saying password retrieval failed, then calls
 * ForgetPassword.finishLoading for it.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ForgetPasswordFailToastTask implements Runnable {
    final ForgetPassword forgetPassword;

    ForgetPasswordFailToastTask(ForgetPassword forgetPassword) {
        this.forgetPassword = forgetPassword;
    }

    public final void run() {
        Toast.makeText(this.forgetPassword, "取回密码失败", Toast.LENGTH_LONG).show();
        ForgetPassword.finishLoading(this.forgetPassword);
    }
}
