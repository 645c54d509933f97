/*
 * Sets titleView's text to the string given at construction, so the update can be handed off as a
 * Runnable.
 */
package com.lanravo.beauty;

final class SetTextRunnable implements Runnable {

    @Override
    public void run() {
        activity.titleView.setText(text);
    }

    SetTextRunnable(SendSecretSmsNew activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    final SendSecretSmsNew activity;
    private final String text;
}
