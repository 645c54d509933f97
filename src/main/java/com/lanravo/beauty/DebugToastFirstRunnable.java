/*
 * Shows the activity's resultMessage in a long toast; the field is read when run executes, not
 * when the runnable is built.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class DebugToastFirstRunnable implements Runnable {

    @Override
    public void run() {
        String result = "fff" + activity.resultMessage;
        Toast.makeText(activity, activity.resultMessage, Toast.LENGTH_LONG).show();
    }

    DebugToastFirstRunnable(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}
