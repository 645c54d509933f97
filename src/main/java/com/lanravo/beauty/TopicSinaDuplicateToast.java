/*
 * Shows the long duplicate-content toast, posted by TopicSinaShareListener to the UI thread when
 * the error's a() returns 400.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TopicSinaDuplicateToast implements Runnable {
    final TopicSinaShareListener listener;

    TopicSinaDuplicateToast(TopicSinaShareListener shareListener) {
        this.listener = shareListener;
    }

    @Override
    public final void run() {
        Toast.makeText(listener.topic.context,
                "分享失败，相同内容短时间内不能分享，请稍候再试吧。", Toast.LENGTH_LONG).show();
    }
}
