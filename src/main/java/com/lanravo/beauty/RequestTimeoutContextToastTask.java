/*
 * Runnable that shows a long fixed toast in any supplied context, with no activity state touched
 * afterwards.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class RequestTimeoutContextToastTask implements Runnable {
    private final Context context;

    RequestTimeoutContextToastTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, "请求超时", Toast.LENGTH_LONG).show();
    }
}
