/*
 * Runnable that shows a long toast on the stored activity with the exception's message, or a fixed
 * Chinese failure text when getMessage() returns null.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.widget.Toast;

final class ActivityErrorToast implements Runnable {
    ActivityErrorToast(Exception error, Activity activity) {
        this.error = error;
        this.activity = activity;
    }

    public final void run() {
        // getMessage() is called again for the toast, so the null check guards only the value it
        // returns at that moment.
        if(this.error.getMessage() != null && this.error.getMessage().toString() != null) {
            Toast.makeText(this.activity, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, "请求失败", Toast.LENGTH_LONG).show();
        }

    }

    private final Exception error;
    private final Activity activity;
}
