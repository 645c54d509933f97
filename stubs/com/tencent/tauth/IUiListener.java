// Stand-in for the QQ Open SDK's IUiListener: the outcome of login/reAuth (an older open_sdk: onComplete(JSONObject)).
package com.tencent.tauth;

import org.json.JSONObject;

public interface IUiListener {
    void onComplete(JSONObject response);

    void onError(UiError e);

    void onCancel();
}
