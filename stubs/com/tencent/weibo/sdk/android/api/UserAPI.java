// Stand-in for the Tencent Weibo SDK v2's UserAPI: getUserInfo answers a plain stand-in user (see BaseAPI).
package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class UserAPI extends BaseAPI {
    public UserAPI(AccountModel account) {
        super(account);
    }

    public void getUserInfo(Context c, String format, HttpCallback cb, Object cls, int resultType) {
        answer(cb, "{\"name\":\"standin_user\",\"nick\":\"腾讯微博用户\",\"openid\":\"" + AuthHelper.OPEN_ID + "\",\"head\":\"\",\"sex\":2}");
    }
}
