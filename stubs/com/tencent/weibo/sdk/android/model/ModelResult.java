// Stand-in for the Tencent Weibo SDK v2's ModelResult: success flag and the answer (JSON text) of an API call.
package com.tencent.weibo.sdk.android.model;

public class ModelResult {
    boolean success;
    Object obj;

    public ModelResult(boolean success, Object obj) {
        this.success = success;
        this.obj = obj;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getObj() {
        return obj;
    }
}
