/*
 * Routes a Sina share upload's result for TopicDetail to a toast on the UI thread: error code 400
 * gives the duplicate message, other errors the network message, and a String result
 * ShareSuccessToast.
 */
package com.lanravo.beauty;

final class TopicSinaShareListener implements com.weibo.sdk.android.net.g {
    final TopicDetail topic;

    TopicSinaShareListener(TopicDetail logicScope) {
        this.topic = logicScope;
    }

    @Override
    public final void a(com.weibo.sdk.android.j sinaError) {
        if (sinaError.a() == 400) {
            topic.runOnUiThread(new TopicSinaDuplicateToast(this));
        } else {
            topic.runOnUiThread(new TopicSinaNetworkToast(this));
        }
    }

    @Override
    public final void a(String str) {
        topic.runOnUiThread(new ShareSuccessToast(this));
    }
}
