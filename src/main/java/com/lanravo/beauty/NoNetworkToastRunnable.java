package com.lanravo.beauty;

import android.app.Activity;
import android.widget.Toast;

/**
 * Runnable that shows a fixed Chinese no-network message as a short toast on the stored activity
 * when it runs.
 */
final class NoNetworkToastRunnable implements Runnable {
    NoNetworkToastRunnable(Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
    }

    private final Activity activity;
}
