// Stand-in for the Tencent Weibo SDK v2's WeiboAPI: addWeibo/addPic post nothing and report success (see BaseAPI).
package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.graphics.Bitmap;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class WeiboAPI extends BaseAPI {
    public WeiboAPI(AccountModel account) {
        super(account);
    }

    public void addWeibo(Context c, String content, String format, double lon, double lat, int syncflag, int compatibleflag,
            HttpCallback cb, Object cls, int resultType) {
        answer(cb, "{\"id\":\"" + System.currentTimeMillis() + "\"}");
    }

    public void addPic(Context c, String content, String format, double lon, double lat, Bitmap pic, int syncflag,
            int compatibleflag, HttpCallback cb, Object cls, int resultType) {
        addWeibo(c, content, format, lon, lat, syncflag, compatibleflag, cb, cls, resultType);
    }
}
