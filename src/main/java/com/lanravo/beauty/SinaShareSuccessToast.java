/*
 * Shows the long success toast after the Sina upload reports a String result, using TopicDetail's
 * context from the listener chain.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class SinaShareSuccessToast implements Runnable {
    final SinaShareListener listener;

    SinaShareSuccessToast(SinaShareListener callbackRef) {
        this.listener = callbackRef;
    }

    @Override
    public final void run() {
        Toast.makeText(listener.share.callback.topic.context, "分享成功，去你绑定的新浪微博看看吧！",
                Toast.LENGTH_LONG).show();
    }
}
