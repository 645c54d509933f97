// Stand-in for the Tencent Weibo OAuth1 client's Weibo (the rest of that client, SyncHttp, HMAC_SHA1 and Parameter,
// is in the project): asks nothing outside. getAccessToken trades a verifier for a plain stand-in token pair; an
// empty verifier gets an empty map, as a refused exchange would.
package com.quatevex.weibo.service;

import java.util.HashMap;
import java.util.Map;

public class Weibo {
    public Map getAccessToken(String requestToken, String requestTokenSecret, String verifier) {
        Map<String, String> m = new HashMap<>();
        if (verifier != null && !verifier.isEmpty()) {
            m.put("oauth_token", "STANDINOAUTHTOKEN" + verifier);
            m.put("oauth_token_secret", "STANDINOAUTHSECRET" + verifier);
        }
        return m;
    }
}
