/*
 * Runnable that hides the ForgetPassword loading layout with GONE, so it also stops taking layout
 * space.
 */
package com.lanravo.beauty;

import android.view.View;

final class HideForgetViewTask implements Runnable {
    final ForgetPassword forgetPassword;

    HideForgetViewTask(ForgetPassword forgetPassword) {
        this.forgetPassword = forgetPassword;
    }

    /**
     * This must run on the UI thread.
     */
    public final void run() {
        this.forgetPassword.loadingLayout.setVisibility(View.GONE);
    }
}
