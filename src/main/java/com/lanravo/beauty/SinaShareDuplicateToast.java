/*
 * Shows, on the UI thread, the long toast saying the same content can't be shared again so soon,
 * reaching the context through the listener chain.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class SinaShareDuplicateToast implements Runnable {
    final SinaShareListener listener;

    SinaShareDuplicateToast(SinaShareListener callbackRef) {
        this.listener = callbackRef;
    }

    @Override
    public final void run() {
        Toast.makeText(listener.share.callback.topic.context,
                "分享失败，相同内容短时间内不能分享，请稍候再试吧。", Toast.LENGTH_LONG).show();
    }
}
