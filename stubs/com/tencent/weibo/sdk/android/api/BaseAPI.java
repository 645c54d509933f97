// Stand-in for the Tencent Weibo SDK v2's BaseAPI: sends nothing; an API call answers its HttpCallback on the main
// thread with a ModelResult, successful unless a test sets the static switch.
package com.tencent.weibo.sdk.android.api;

import android.os.Handler;
import android.os.Looper;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class BaseAPI {
    /** When true every call answers an unsuccessful result. */
    public static boolean fail;
    AccountModel account;

    public BaseAPI(AccountModel account) {
        this.account = account;
    }

    void answer(HttpCallback cb, String data) {
        ModelResult r = new ModelResult(!fail, fail ? "{\"ret\":3,\"errcode\":1,\"msg\":\"error\"}" : "{\"ret\":0,\"errcode\":0,\"msg\":\"ok\",\"data\":" + data + "}");
        new Handler(Looper.getMainLooper()).post(() -> cb.onResult(r));
    }
}
