/*
 * A Runnable that shows a given message as a long toast through a given context, then calls
 * dismissLoading on Release. The context and the activity are held separately, so the toast may
 * use a different context.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class ReleaseMessageTask implements Runnable {
    final Release release;
    private final Context context;
    private final String message;

    ReleaseMessageTask(final Release release, final Context ctx, final String msg) {
        this.release = release;
        context = ctx;
        message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        release.dismissLoading();
    }
}
