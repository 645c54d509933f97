package com.lanravo.beauty;

import android.widget.Toast;

/**
 * Runnable that shows a short toast with a fixed Chinese expiry message on the Login reached
 * through SinaAuthResultCallback.
 */
final class SinaAuthExpiredToast3 implements Runnable {
    SinaAuthExpiredToast3(SinaAuthResultCallback parent) {
        this.parent = parent;
    }

    public final void run() {
        Toast.makeText(this.parent.parentCallback.login, " 新浪微博授权已过期，请重新绑定。", Toast.LENGTH_SHORT).show();
    }

    final SinaAuthResultCallback parent;
}
