/*
 * Starts the Sina Weibo share chain after authorization finishes: it reads the stored access token
 * and, if there is one, checks it with SinaAuthManager, handing the result to SinaShareCallback,
 * which posts the share.
 */
package com.lanravo.beauty;

import android.text.TextUtils;
import android.widget.Toast;

import com.lanravo.sina.Callback;
import com.lanravo.sina.PreferenceHelper;
import com.lanravo.sina.SinaAuthManager;

/** Callback for the Sina Weibo authorization flow in TopicDetail. */
final class SinaAuthCallback extends Callback {
    final TopicDetail topic;

    SinaAuthCallback(TopicDetail activity) {
        this.topic = activity;
    }

    @Override
    public final void onFinished() {
        super.onFinished();

        String accessToken = PreferenceHelper.getInstance(topic.context).getString(
                "SINA_ACCESS_TOKEN", "");
        // A missing token reads as the default and counts as empty, so only a failure toast is
        // shown.
        if (TextUtils.isEmpty(accessToken)) {
            Toast.makeText(topic, "授权未成功。。", Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(accessToken)) {
            SinaAuthManager.init(topic.context);
            SinaAuthManager.checkToken(new SinaShareCallback(this));
        }
    }
}
