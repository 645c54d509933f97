/*
 * A Runnable that shows a fixed long toast through the given context. The Register reference is
 * stored but not read in run.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class RequestTimeoutToast5 implements Runnable {
    private final Context context;
    final Register register;

    RequestTimeoutToast5(final Register register, final Context ctx) {
        this.register = register;
        context = ctx;
    }

    @Override
    public void run() {
        Toast.makeText(context, "请求超时", Toast.LENGTH_LONG).show();
    }
}
