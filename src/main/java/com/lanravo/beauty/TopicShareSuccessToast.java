/*
 * Shows the long success toast, pointing the user to their bound Sina Weibo, after
 * TopicShareListener gets a String result.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TopicShareSuccessToast implements Runnable {
    final TopicShareListener listener;

    TopicShareSuccessToast(TopicShareListener shareListener) {
        this.listener = shareListener;
    }

    @Override
    public final void run() {
        Toast.makeText(listener.topic.context, "分享成功，去你绑定的新浪微博看看吧！", Toast.LENGTH_LONG).show();
    }
}
