/*
 * Runnable that shows a given message as a long toast in a given context, which need not be the
 * Register screen it also holds.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class RegisterMessageToastTask implements Runnable {
    final Register register;
    private final Context context;
    private final String message;

    RegisterMessageToastTask(Register register, Context context, String message) {
        this.register = register;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.message, Toast.LENGTH_LONG).show();
    }
}
