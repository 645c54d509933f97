// Stand-in for the Tencent Weibo SDK v2's HttpCallback: gets a ModelResult (or null) on the main thread.
package com.tencent.weibo.sdk.android.network;

public interface HttpCallback {
    void onResult(Object result);
}
