/*
 * Shows the constructor's text in a long toast, using the activity as context.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowTextToastRunnable implements Runnable {

    @Override
    public void run() {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }

    ShowTextToastRunnable(SendSecretSmsNew activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    final SendSecretSmsNew activity;
    private final String text;
}
