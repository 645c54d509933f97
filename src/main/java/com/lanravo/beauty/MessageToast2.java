/*
 * A Runnable that shows the message given at construction as a long toast through Release, without
 * checking or changing the text.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class MessageToast2 implements Runnable {
    final Release release;
    private final String message;

    MessageToast2(final Release release, final String msg) {
        this.release = release;
        message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(release, message, Toast.LENGTH_LONG).show();
    }
}
