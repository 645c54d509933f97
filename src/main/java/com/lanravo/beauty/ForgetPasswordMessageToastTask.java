/*
 * Shows a caller-supplied message as a long toast on the ForgetPassword screen. It then calls
 * ForgetPassword.finishLoading, whatever the message says.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ForgetPasswordMessageToastTask implements Runnable {
    final ForgetPassword forgetPassword;
    private final String message;

    ForgetPasswordMessageToastTask(ForgetPassword forgetPassword, String str) {
        this.forgetPassword = forgetPassword;
        this.message = str;
    }

    public final void run() {
        Toast.makeText(this.forgetPassword, this.message, Toast.LENGTH_LONG).show();
        ForgetPassword.finishLoading(this.forgetPassword);
    }
}
