/*
 * A Runnable that shows a fixed short toast through whatever Context it is given, and holds no
 * Release reference.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class NetworkUnavailableToast implements Runnable {
    private final Context context;

    NetworkUnavailableToast(final Context ctx) {
        context = ctx;
    }

    @Override
    public void run() {
        Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
