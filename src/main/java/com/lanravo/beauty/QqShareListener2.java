/*
 * Handles the response to a Tencent open API share request made from More_Activity. onComplete
 * reads the integer ret field: 0 posts QqShareSuccessToast to the UI thread, and 100030 with retry
 * set posts QqReAuthRunnable to authorize again for the target scope. Other ret values are
 * ignored, and every exception callback has an empty body, so request failures show the user
 * nothing.
 */
package com.lanravo.beauty;

import android.util.Log;

import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

final class QqShareListener2 implements IRequestListener {
    final More_Activity activity;

    private Boolean retry;
    /**
     * Package-private so that QqReAuthRunnable can read it as the scope to authorize again.
     */
    String target;

    public QqShareListener2(More_Activity activity, String target) {
        this.activity = activity;
        this.target = "all";
        this.retry = false;
        this.target = target;
        // retry is private and assigned only in this constructor, so it is always true and the
        // 100030 branch runs whenever that code arrives.
        this.retry = true;
    }

    public final void onComplete(JSONObject response, Object state) {
        try {
            // Throws JSONException when ret is missing or not numeric; the catch logs the whole
            // response under the toddtest tag.
            int ret = response.getInt("ret");
            if(ret == 0) {
                // Posted through runOnUiThread because showing a toast needs the UI thread,
                // whatever thread delivers the response.
                this.activity.runOnUiThread(new QqShareSuccessToast(this));
            } else if (ret == 100030 && this.retry) {
                QqReAuthRunnable reAuth = new QqReAuthRunnable(this);
                this.activity.runOnUiThread(reAuth);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("toddtest", response.toString());
        }
    }

    public final void onConnectTimeoutException(ConnectTimeoutException e, Object state) {}
    public final void onHttpStatusException(HttpStatusException e, Object state) {}
    public final void onIOException(IOException e, Object state) {}
    public final void onJSONException(JSONException e, Object state) {}
    public final void onMalformedURLException(MalformedURLException e, Object state) {}
    public final void onNetworkUnavailableException(NetworkUnavailableException e, Object state) {}
    public final void onSocketTimeoutException(SocketTimeoutException e, Object state) {}
    public final void onUnknowException(Exception e, Object state) {}
}
