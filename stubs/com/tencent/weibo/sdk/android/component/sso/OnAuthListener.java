// Stand-in for the Tencent Weibo SDK v2's OnAuthListener: the outcome of AuthHelper.auth.
package com.tencent.weibo.sdk.android.component.sso;

public interface OnAuthListener {
    void onAuthPassed(String name, WeiboToken token);

    void onAuthFail(int result, String err);

    void onWeiBoNotInstalled();

    void onWeiboVersionMisMatch();
}
