// Stand-in for the Sina Weibo SDK v2's WeiboAuthListener (its obfuscated name is not known from the app, so the public
// one): the outcome of an authorization, a Bundle with access_token, expires_in, uid, remind_in.
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(j e);

    void onCancel();
}
