// Stand-in for the Tencent Weibo SDK v2's AccountModel: the access token the API calls are made with.
package com.tencent.weibo.sdk.android.model;

public class AccountModel {
    String accessToken;

    public AccountModel(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
