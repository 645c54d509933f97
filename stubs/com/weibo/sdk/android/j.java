// Stand-in for the Sina Weibo SDK v2's WeiboException (obfuscated name j): message and HTTP status code.
package com.weibo.sdk.android;

public class j extends Exception {
    int statusCode;

    public j(String msg, int statusCode) {
        super(msg);
        this.statusCode = statusCode;
    }

    // getStatusCode()
    public int a() {
        return statusCode;
    }
}
