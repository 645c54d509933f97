package com.lanravo.beauty;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response to a Tencent QQ profile request for Login. A ret of 0 stores the nickname,
 * uid, token and expiry in default shared preferences, then starts TencentProfileSaveTask on a new
 * thread. A ret of 100030 starts one re-authorization on the UI thread, limited by the retried
 * flag; any other ret is ignored. All eight error callbacks are empty, so a transport failure
 * changes nothing.
 */
final class TencentRequestListener implements IRequestListener {
    public TencentRequestListener(Login login, String scope) {
        this.login = login;
        this.scope = "all";
        this.retried = false;
        // The scope argument replaces the "all" default; retried starts false, so each instance
        // allows a single re-authorization.
        this.scope = scope;
        this.retried = false;
    }

    public final void onComplete(JSONObject response, Object state) {
        try {
            // A missing ret throws JSONException, which the outer catch only logs.
            int ret = response.getInt("ret");
            if(ret == 0) {
                try {
                    // All three fields are read before any preference is written, so a missing
                    // field skips the whole save and the save task.
                    String nickname = response.getString("nickname");
                    String avatarUrl = response.getString("figureurl_qq_2");
                    String smallAvatarUrl = response.getString("figureurl_1");
                    smallAvatarUrl = "figureurl_1" + smallAvatarUrl;
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.login);
                    // The uid, token and expiry come from Login's fields, not from this response;
                    // only the nickname comes from the JSON.
                    final SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("tencent_nickname", nickname);
                    editor.putString("tencent_uid", this.login.tencentUid);
                    editor.putString("tencent_accessToken", this.login.tencentAccessToken);
                    editor.putLong("tencent_expiresIn", this.login.tencentExpiresIn);
                    // commit() writes synchronously, so the values are stored before
                    // TencentProfileSaveTask starts.
                    editor.commit();
                    (new Thread(new TencentProfileSaveTask(this, nickname, avatarUrl))).start();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if(ret == 100030 && !this.retried.booleanValue()) {
                // Set before posting, so a second 100030 on this listener does nothing; for
                // example, the first triggers reAuth and the next is dropped.
                this.retried = true;
                TencentReAuthRunnable reAuthRunnable = new TencentReAuthRunnable(this);
                // Posted to the UI thread because reAuth opens Tencent's authorization UI from
                // Login.
                this.login.runOnUiThread(reAuthRunnable);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * This and the seven handlers below are empty: no toast, no overlay change and no retry
     * follows these failures.
     */
    public final void onConnectTimeoutException(ConnectTimeoutException e, Object state) {
    }

    public final void onHttpStatusException(HttpStatusException e, Object state) {
    }

    public final void onIOException(IOException e, Object state) {
    }

    public final void onJSONException(JSONException e, Object state) {
    }

    public final void onMalformedURLException(MalformedURLException e, Object state) {
    }

    public final void onNetworkUnavailableException(NetworkUnavailableException e, Object state) {
    }

    public final void onSocketTimeoutException(SocketTimeoutException e, Object state) {
    }

    public final void onUnknowException(Exception e, Object state) {
    }

    final Login login;
    /**
     * Package-visible because TencentReAuthRunnable reads it for reAuth.
     */
    String scope;
    /**
     * One-shot guard for the 100030 re-authorization; it is never reset.
     */
    private Boolean retried;

}
