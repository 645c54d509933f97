/*
 * Shows a caller-supplied message as a long toast on the Attention screen, then calls refreshView
 * on that screen.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class AttentionToastTask implements Runnable {
    final Attention attention;
    /**
     * Text given by whoever builds this task, shown as is.
     */
    private final String message;

    AttentionToastTask(Attention attention, String str) {
        this.attention = attention;
        this.message = str;
    }

    public final void run() {
        Toast.makeText(this.attention, this.message, Toast.LENGTH_LONG).show();
        this.attention.refreshView();
    }
}
