package com.lanravo.beauty;

import android.widget.Toast;

/** Shows an authorization-expired toast for Sina share callbacks. */
final class SinaAuthExpiredToast implements Runnable {
    final SinaShareCallback share;

    SinaAuthExpiredToast(SinaShareCallback callback) {
        this.share = callback;
    }

    @Override
    public final void run() {
        // Shown when the token check in SinaShareCallback fails.
        Toast.makeText(share.callback.topic, " 新浪微博授权已过期，请重新绑定。", Toast.LENGTH_SHORT).show();
    }
}
