/*
 * Shows a short toast saying the Sina Weibo authorization has expired and must be bound again,
 * using the task's activity as context.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class AuthExpiredToast implements Runnable {
	final SinaAuthCallback5 callback;

    AuthExpiredToast(SinaAuthCallback5 callback) {
        this.callback = callback;
    }

    public final void run() {
        Toast.makeText(this.callback.task.activity, " 新浪微博授权已过期，请重新绑定。", Toast.LENGTH_SHORT).show();
    }
}
