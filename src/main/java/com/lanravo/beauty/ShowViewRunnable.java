/*
 * Makes the activity's loadingView visible; like any view change, this must run on the UI thread.
 */
package com.lanravo.beauty;

import android.view.View;

final class ShowViewRunnable implements Runnable {

    @Override
    public void run() {
        activity.loadingView.setVisibility(View.VISIBLE);
    }

    ShowViewRunnable(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}
