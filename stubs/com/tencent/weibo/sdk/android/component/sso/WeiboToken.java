// Stand-in for the Tencent Weibo SDK v2's WeiboToken: the token an SSO authorization gives.
package com.tencent.weibo.sdk.android.component.sso;

public class WeiboToken {
    public String accessToken;
    public long expiresIn;
    public String openID;
}
