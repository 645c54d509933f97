// Stand-in for the Sina Weibo SDK v2's AsyncWeiboRunner (obfuscated name a): sends nothing. A request answers its
// listener on its own thread as the API would: users/show.json a plain stand-in user, a status post the new status.
// The static switch (also read by the SSO stand-in) makes every call end with that error instead.
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.k;
import com.weibo.sdk.android.j;
import org.json.JSONObject;

public class a {
    /** When set, requests and authorization end with this error (a status code 400 is a duplicate post). */
    public static j fail;

    // request(url, params, method, listener)
    public static void a(String url, k params, String method, g l) {
        new Thread(() -> {
            if (fail != null) {
                l.a(fail);
                return;
            }
            try {
                JSONObject o = new JSONObject().put("id", System.currentTimeMillis());
                if (url.endsWith("users/show.json"))
                    o.put("id", Long.parseLong(params.values.get("uid"))).put("name", "微博用户").put("profile_image_url", "");
                else
                    o.put("text", params.values.get("status"));
                l.a(o.toString());
            } catch (Exception e) {
                l.a(new j(e.toString(), 0));
            }
        }).start();
    }
}
