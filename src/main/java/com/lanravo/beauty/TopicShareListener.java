/*
 * Handles a share upload's result for TopicDetail directly: the String overload posts a success
 * toast, and the error overload posts a duplicate toast for code 400 or a network toast otherwise.
 */
package com.lanravo.beauty;

final class TopicShareListener implements com.weibo.sdk.android.net.g {
    final TopicDetail topic;

    TopicShareListener(TopicDetail logicScope) {
        this.topic = logicScope;
    }

    @Override
    public final void a(com.weibo.sdk.android.j e) {
        if (e.a() == 400) {
            topic.runOnUiThread(new TopicShareDuplicateToast(this));
        } else {
            topic.runOnUiThread(new TopicShareNetworkToast(this));
        }
    }

    @Override
    public final void a(String response) {
        topic.runOnUiThread(new TopicShareSuccessToast(this));
    }
}
