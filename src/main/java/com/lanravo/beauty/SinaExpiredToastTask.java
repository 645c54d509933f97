/*
 * A Runnable that shows a fixed short toast about expired authorization, reaching Release through
 * the callback's sinaTask.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class SinaExpiredToastTask implements Runnable {
    final SinaTokenCheckCallback callback;

    SinaExpiredToastTask(final SinaTokenCheckCallback cb) {
        callback = cb;
    }

    @Override
    public void run() {
        Toast.makeText(callback.sinaTask.release, " 新浪微博授权已过期，请重新绑定。", Toast.LENGTH_SHORT).show();
    }
}
