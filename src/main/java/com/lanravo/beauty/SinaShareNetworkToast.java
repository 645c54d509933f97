/*
 * Shows the long share-failed, check-network toast, reached through SinaShareListener's chain for
 * any error code other than 400.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class SinaShareNetworkToast implements Runnable {
    final SinaShareListener listener;

    SinaShareNetworkToast(SinaShareListener callbackRef) {
        this.listener = callbackRef;
    }

    @Override
    public final void run() {
        Toast.makeText(listener.share.callback.topic.context, "分享失败，请检查网络连接。", Toast.LENGTH_LONG)
                .show();
    }
}
