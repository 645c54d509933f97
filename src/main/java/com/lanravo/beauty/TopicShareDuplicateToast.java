/*
 * Shows the long toast saying the same content can't be shared again so soon; TopicShareListener
 * posts it when the error's a() returns 400.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TopicShareDuplicateToast implements Runnable {
    final TopicShareListener listener;

    TopicShareDuplicateToast(TopicShareListener shareListener) {
        this.listener = shareListener;
    }

    @Override
    public final void run() {
        Toast.makeText(listener.topic.context,
                "分享失败，相同内容短时间内不能分享，请稍候再试吧。", Toast.LENGTH_LONG).show();
    }
}
