/*
 * Clears the chat input box. The retry send listener posts it once the typed text has been read
 * and handed off.
 */
package com.lanravo.beauty;

final class ClearInputRetryRunnable implements Runnable {
    final SendMessageRetryClickListener clickListener;

    ClearInputRetryRunnable(SendMessageRetryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        clickListener.handler.activity.inputBox.setText("");
    }
}
