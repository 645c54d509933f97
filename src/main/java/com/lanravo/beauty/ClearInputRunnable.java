/*
 * Empties the chat input box once the plain send listener has read the text and queued the
 * message.
 */
package com.lanravo.beauty;

final class ClearInputRunnable implements Runnable {
    final SendMessageClickListener clickListener;

    ClearInputRunnable(SendMessageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        clickListener.handler.activity.inputBox.setText("");
    }
}
