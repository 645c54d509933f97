/*
 * Finishes Tencent authorization and then shares the topic: when the result carries an openid it
 * stores the openid, access token and expiry in the activity and in default SharedPreferences, and
 * when the session is then valid it posts the share through tencentApi.
 */
package com.lanravo.beauty;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import org.json.JSONObject;

/**
 * Callback for Tencent authorization in TopicDetail.
 */
final class TencentAuthCallback extends AsyncJsonCallback {
    final TopicDetail topic;

    TencentAuthCallback(TopicDetail outerRef, TopicDetail topicRef) {
        super(outerRef, (char) 0);
        this.topic = topicRef;
    }

    @Override
    protected final void doComplete(JSONObject result) {
        if (result.has("openid")) {
            // A missing key or a non-numeric expires_in throws into the empty catch, keeping any
            // fields already set but committing nothing.
            try {
                topic.topicContent = result.getString("openid");
                topic.topicTitle = result.getString("access_token");
                String expiresIn = result.getString("expires_in");

                // expires_in is in seconds and becomes an absolute time in milliseconds: 3600 read
                // at time T stores T + 3,600,000.
                long expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                        topic).edit();
                editor.putString("tencent_uid", topic.topicContent);
                editor.putString("tencent_accessToken", topic.topicTitle);
                editor.putLong("tencent_expiresIn", expiresTime);
                editor.commit();
            } catch (Exception e) {

            }
        }

        // Checked whether or not an openid arrived.
        if (topic.isTencentSessionValid()) {
            Bundle params = new Bundle();
            params.putString("title", topic.shareContent);
            params.putString("url", topic.shareUrl);
            params.putString("comment", topic.shareTitleText);
            params.putString("summary", "");
            params.putString("images", topic.sharePicUrl);
            params.putString("type", "4");
            topic.tencentApi.requestAsync("share/add_share", params, "POST",
                    new QqShareListener(topic, "add_share"), null);
        }

    }
}
