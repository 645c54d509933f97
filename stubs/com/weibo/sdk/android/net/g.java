// Stand-in for the Sina Weibo SDK v2's RequestListener (obfuscated name g): a(String) answer, a(j) error.
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.j;

public interface g {
    void a(String response);

    void a(j e);
}
