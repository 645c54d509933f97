/*
 * A Runnable that shows an exception's message as a long toast through the given context, or a
 * fixed fallback text when the message is null.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class ExceptionToast implements Runnable {
    private final Context context;
    private final Exception exception;
    final Register register;

    ExceptionToast(final Register register, final Exception ex, final Context ctx) {
        this.register = register;
        exception = ex;
        context = ctx;
    }

    @Override
    public void run() {
        // The exception itself must be non-null, because only its message is tested. The register
        // field is not read in run.
        if (exception.getMessage() == null || exception.getMessage().toString() == null) {
            Toast.makeText(context, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
}
