/*
 * Shows a long toast saying the share to QQ Zone succeeded, using the listener's activity as
 * context.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class QqShareSuccessToast implements Runnable {
	final QqShareListener2 listener;

    QqShareSuccessToast(QqShareListener2 listener) {
        this.listener = listener;
    }

    public final void run() {
        Toast.makeText(this.listener.activity, "分享到QQ空间成功", Toast.LENGTH_LONG).show();
    }
}
