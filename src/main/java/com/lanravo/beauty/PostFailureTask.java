/*
 * A Runnable that reports a failed post as a long toast through the given context, then dismisses
 * Release's loading state.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class PostFailureTask implements Runnable {
    final Release release;
    private final Context context;
    private final Exception exception;

    PostFailureTask(final Release release, final Exception ex, final Context ctx) {
        this.release = release;
        exception = ex;
        context = ctx;
    }

    @Override
    public void run() {
        // Unlike the sibling tasks, a null exception is accepted here. It takes the fixed fallback
        // text, as does a null message.
        if (exception == null || exception.getMessage() == null || exception.getMessage().toString() == null) {
            Toast.makeText(context, "发布失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        // This runs after either toast, so every failure path ends with dismissLoading.
        release.dismissLoading();
    }
}
