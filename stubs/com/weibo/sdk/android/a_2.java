// Stand-in for the Sina Weibo SDK v2's Oauth2AccessToken (obfuscated name a_2): the token and its expiry time.
package com.weibo.sdk.android;

public class a_2 {
    String token = "";
    long expiresTime;

    // getToken()
    public String b() {
        return token;
    }

    // setToken(String)
    public void c(String token) {
        this.token = token;
    }

    // setExpiresTime(long)
    public void a(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
