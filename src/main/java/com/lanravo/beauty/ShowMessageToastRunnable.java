/*
 * Shows the text given at construction in a long toast on the activity.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowMessageToastRunnable implements Runnable {

    @Override
    public void run() {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }

    ShowMessageToastRunnable(SendSecretSmsNew activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    final SendSecretSmsNew activity;
    private final String text;
}
