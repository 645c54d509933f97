package com.lanravo.beauty;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * IUiListener for Login whose onComplete passes the JSON response to handleResult, a hook that
 * does nothing unless overridden. onCancel and onError do nothing. The private constructor is
 * reached only through the two package constructors, whose byte or char argument only picks the
 * overload.
 */
class TencentUiListener implements IUiListener {
    public void onCancel() {}

    public void onComplete(JSONObject response) {
        this.handleResult(response);
    }

    public void onError(UiError error) {}

    // Hook for subclasses; does nothing by default.
    protected void handleResult(JSONObject response) {
    }

    final Login login;

    private TencentUiListener(Login login) {
        this.login = login;
    }

    TencentUiListener(Login login, byte unused) {
        this(login);
    }

    TencentUiListener(Login login, char unused) {
        this(login);
    }

}
