/*
 * Handles the token check started by SinaAuthCallback: on success it builds a status from
 * TopicDetail's share content and URL and uploads it with the share picture, reporting through
 * SinaShareListener; on failure it posts SinaAuthExpiredToast to the UI thread.
 */
package com.lanravo.beauty;

import com.weibo.sdk.android.a_2;

import com.lanravo.sina.Callback;
import com.lanravo.sina.PreferenceHelper;
import com.lanravo.sina.WeiboRequests;

final class SinaShareCallback extends Callback {
    final SinaAuthCallback callback;

    SinaShareCallback(SinaAuthCallback outerRef) {
        this.callback = outerRef;
    }

    @Override
    public final void onFinishedWithResult(boolean succeeded) {

        if (succeeded) {
            // Each value comes from PreferenceHelper under a SINA_ key; missing strings default to
            // empty.
            String token = PreferenceHelper.getInstance(callback.topic)
                    .getString("SINA_ACCESS_TOKEN", "");
            long expires_in = PreferenceHelper.getInstance(callback.topic.context).getLong(
                    "SINA_EXPIRES_TIME");

            String uid = PreferenceHelper.getInstance(callback.topic.context).getString("SINA_UID",
                    "");
            String userName = PreferenceHelper.getInstance(callback.topic.context).getString(
                    "SINA_USER_NAME", "");
            String remindIn = PreferenceHelper.getInstance(callback.topic.context).getString(
                    "SINA_REMIND_IN", "");
            a_2 weibo = new a_2();
            weibo.c(token);
            weibo.a(expires_in);

            WeiboRequests request = new WeiboRequests(weibo);
            // The status text is the fixed hashtag, then shareContent, then shareUrl, joined with
            // no separators.
            String str = "#美萌热议话题#" + callback.topic.shareContent + callback.topic.shareUrl;
            request.uploadStatusWithUrl(str, callback.topic.sharePicUrl,
                    new SinaShareListener(this));
        } else {
            // runOnUiThread makes the toast run on the UI thread whatever thread delivers this
            // result.
            callback.topic.runOnUiThread(new SinaAuthExpiredToast(this));
        }
    }
}
