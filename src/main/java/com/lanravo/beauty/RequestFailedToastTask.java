/*
 * Runnable that shows an exception's message as a long toast in the given context, falling back to
 * a fixed text when getMessage is null.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class RequestFailedToastTask implements Runnable {
    private final Exception error;
    private final Context context;

    RequestFailedToastTask(Exception error, Context context) {
        this.error = error;
        this.context = context;
    }

    @Override
    public final void run() {
        // The exception must be non-null; unlike RefreshErrorToastTask, nothing runs after the
        // toast.
        if(this.error.getMessage() != null && this.error.getMessage().toString() != null) {
            Toast.makeText(this.context, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.context, "请求失败", Toast.LENGTH_LONG).show();
        }

    }
}
