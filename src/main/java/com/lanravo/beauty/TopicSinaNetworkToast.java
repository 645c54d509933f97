/*
 * Shows the long share-failed, check-network toast on the UI thread for TopicSinaShareListener's
 * error path, using TopicDetail's context.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TopicSinaNetworkToast implements Runnable {
    final TopicSinaShareListener listener;

    TopicSinaNetworkToast(TopicSinaShareListener shareListener) {
        this.listener = shareListener;
    }

    @Override
    public final void run() {
        // Posted for every value other than 400.
        Toast.makeText(listener.topic.context, "分享失败，请检查网络连接。", Toast.LENGTH_LONG).show();
    }
}
