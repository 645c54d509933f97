/*
 * Receives the boolean result of the token check and posts the matching Runnable to the UI thread
 * with runOnUiThread. True posts SinaBackgroundUpdateTask, and false posts SinaExpiredToastTask.
 */
package com.lanravo.beauty;

import com.lanravo.sina.Callback;

final class SinaTokenCheckCallback extends Callback {
    final SinaAuthTask sinaTask;

    SinaTokenCheckCallback(final SinaAuthTask sinaTask) {
        this.sinaTask = sinaTask;
    }

    @Override
    public void onFinishedWithResult(boolean result) {
        new StringBuilder(String.valueOf(result)).append("sina_auth").toString();
        if (result) {
            sinaTask.release.runOnUiThread(new SinaBackgroundUpdateTask(this));
        } else {
            sinaTask.release.runOnUiThread(new SinaExpiredToastTask(this));
        }
    }
}
