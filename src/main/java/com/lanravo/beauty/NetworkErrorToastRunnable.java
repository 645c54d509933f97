package com.lanravo.beauty;

import android.app.Activity;
import android.widget.Toast;

/**
 * Runnable that shows a fixed Chinese network message as a short toast on the stored activity when
 * it runs.
 */
final class NetworkErrorToastRunnable implements Runnable {
    NetworkErrorToastRunnable(Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
    }

    private final Activity activity;
}
