/*
 * Receives the upload result for the Sina share: the String overload posts a success toast, and
 * the error overload posts a duplicate-content toast when its a() returns 400 or a network toast
 * otherwise.
 */
package com.lanravo.beauty;

final class SinaShareListener implements com.weibo.sdk.android.net.g {
    final SinaShareCallback share;

    SinaShareListener(SinaShareCallback callbackRef) {
        this.share = callbackRef;
    }

    @Override
    public final void a(com.weibo.sdk.android.j sinaError) {
        if (sinaError.a() == 400) {
            share.callback.topic.runOnUiThread(new SinaShareDuplicateToast(this));
        } else {
            share.callback.topic.runOnUiThread(new SinaShareNetworkToast(this));
        }
    }

    @Override
    public final void a(String str) {
        share.callback.topic.runOnUiThread(new SinaShareSuccessToast(this));
    }
}
