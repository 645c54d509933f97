/*
 * Runnable that shows a caller-supplied message as a long toast in a caller-supplied context; it
 * holds no activity and changes no other state.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class ShowMessageToastTask implements Runnable {
    private final Context context;
    private final String message;

    ShowMessageToastTask(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.message, Toast.LENGTH_LONG).show();
    }
}
