/*
 * Hides the nickname activity's loadingLayout with GONE, reaching it through the dismiss task's
 * nickname field; it runs when NicknameDismissDelayed's handler delivers it.
 */
package com.lanravo.beauty;

import android.view.View;

final class NicknameHideProgressDelayed implements Runnable {
    final NicknameDismissDelayed dismissTask;

    NicknameHideProgressDelayed(NicknameDismissDelayed nicknameDismissDelayed) {
        this.dismissTask = nicknameDismissDelayed;
    }

    @Override
    public final void run() {
        this.dismissTask.nickname.loadingLayout.setVisibility(View.GONE);
    }
}
