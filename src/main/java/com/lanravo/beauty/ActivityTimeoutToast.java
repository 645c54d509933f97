/*
 * Runnable that shows a fixed Chinese timeout message as a long toast on the stored activity when
 * it runs.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.widget.Toast;

final class ActivityTimeoutToast implements Runnable {
    ActivityTimeoutToast(Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG).show();
    }

    private final Activity activity;
}
