// Stand-in for the Sina Weibo SDK v2's WeiboParameters (obfuscated name k): the parameters of a request.
package com.weibo.sdk.android;

import java.util.LinkedHashMap;

public class k {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    // add(String, String)
    public void a(String key, String value) {
        values.put(key, value);
    }

    // add(String, long)
    public void a(String key, long value) {
        values.put(key, String.valueOf(value));
    }
}
