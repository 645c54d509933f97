/*
 * Shows the string captured at construction as a long toast on the activity.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowTextSecondToastRunnable implements Runnable {

    @Override
    public void run() {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }

    ShowTextSecondToastRunnable(SendSecretSmsNew activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    final SendSecretSmsNew activity;
    private final String text;
}
