/*
 * Runnable that passes the email captured at construction to requestReset on the ForgetPassword
 * screen.
 */
package com.lanravo.beauty;

final class ForgetPasswordMessageTask implements Runnable {
    final ForgetPassword forgetPassword;
    private final String email;

    ForgetPasswordMessageTask(ForgetPassword forgetPassword, String str) {
        this.forgetPassword = forgetPassword;
        this.email = str;
    }

    public final void run() {
        this.forgetPassword.requestReset(this.email);
    }
}
