/*
 * Shows the long network-failure toast that TopicShareListener posts for any error code other than
 * 400.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TopicShareNetworkToast implements Runnable {
    final TopicShareListener listener;

    TopicShareNetworkToast(TopicShareListener shareListener) {
        this.listener = shareListener;
    }

    @Override
    public final void run() {
        Toast.makeText(listener.topic.context, "分享失败，请检查网络连接。", Toast.LENGTH_LONG).show();
    }
}
