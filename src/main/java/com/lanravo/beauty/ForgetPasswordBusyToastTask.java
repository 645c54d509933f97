/*
 * Shows a short network-busy toast on the ForgetPassword screen, then calls the static
 * ForgetPassword.finishLoading for that screen.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ForgetPasswordBusyToastTask implements Runnable {
    final ForgetPassword forgetPassword;

    ForgetPasswordBusyToastTask(ForgetPassword forgetPassword) {
        this.forgetPassword = forgetPassword;
    }

    public final void run() {
        Toast.makeText(this.forgetPassword, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
        ForgetPassword.finishLoading(this.forgetPassword);
    }
}
