/*
 * Shows a short no-network toast on the ForgetPassword screen, then calls
 * ForgetPassword.finishLoading for that screen.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ForgetPasswordNoNetworkToastTask implements Runnable {
    final ForgetPassword forgetPassword;

    ForgetPasswordNoNetworkToastTask(ForgetPassword forgetPassword) {
        this.forgetPassword = forgetPassword;
    }

    public final void run() {
        Toast.makeText(this.forgetPassword, "木有网络哟~", Toast.LENGTH_SHORT).show();
        ForgetPassword.finishLoading(this.forgetPassword);
    }
}
