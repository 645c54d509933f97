/*
 * Runnable that shows a short fixed toast in whatever context it was built with, and touches no
 * other state.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class NetworkBusyToastTask3 implements Runnable {
    private final Context context;

    NetworkBusyToastTask3(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
