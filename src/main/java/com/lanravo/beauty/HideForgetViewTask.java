package com.lanravo.beauty;

final class HideForgetViewTask implements Runnable {
    final ForgetPassword forgetPassword;

    HideForgetViewTask(ForgetPassword forgetPassword) {
        this.forgetPassword = forgetPassword;
    }

    /**
     * 8 is View.GONE. This must run on the UI thread.
     */
    public final void run() {
        this.forgetPassword.loadingLayout.setVisibility(8);
    }
}
