/*
 * Receives the response of a Tencent Open API share request made from UserActivity. onComplete
 * reads the integer "ret" field: 0 posts ShareSuccessToast2 and the re-auth code posts ReAuthTask,
 * both through runOnUiThread so the toast and the reAuth call run on the UI thread. Any other ret
 * value, and every error callback, produce no visible result.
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

final class QqShareRequestListener
  implements IRequestListener
{
  final UserActivity activity;
  /**
   * OAuth scope handed to reAuth by ReAuthTask; the constructor overwrites this default with the
   * caller's value.
   */
  String scope = "all";
  /**
   * Guards the re-auth branch; the only constructor sets it to true, so that branch is taken
   * whenever the code arrives.
   */
  private Boolean canReAuth = Boolean.valueOf(false);

  public QqShareRequestListener(UserActivity paramUserActivity, String paramString)
  {
    this.activity = paramUserActivity;
    this.scope = paramString;
    this.canReAuth = Boolean.valueOf(true);
  }

  public final void onComplete(JSONObject paramJSONObject, Object paramObject)
  {
    try
    {
      // A response without an int ret makes getInt throw, which lands in the catch below.
      int i = paramJSONObject.getInt("ret");
      if (i == 0)
      {
        Runnable localRunnable = new ShareSuccessToast2(this);
        this.activity.runOnUiThread(localRunnable);
      }
      // 100030: the token lacks permission, so ask the user to authorize again
      else if ((i == 100030) && (this.canReAuth.booleanValue()))
      {
        Runnable localRunnable = new ReAuthTask(this);
        this.activity.runOnUiThread(localRunnable);
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      // Logs the raw response under the sharetest tag so its unexpected shape can be inspected.
      Log.e("sharetest", paramJSONObject.toString());
    }
  }

  /**
   * Each error callback from here down has an empty body, so such failures show nothing to the
   * user.
   */
  public final void onConnectTimeoutException(ConnectTimeoutException paramConnectTimeoutException, Object paramObject)
  {
  }

  public final void onHttpStatusException(HttpStatusException paramHttpStatusException, Object paramObject)
  {
  }

  public final void onIOException(IOException paramIOException, Object paramObject)
  {
  }

  public final void onJSONException(JSONException paramJSONException, Object paramObject)
  {
  }

  public final void onMalformedURLException(MalformedURLException paramMalformedURLException, Object paramObject)
  {
  }

  public final void onNetworkUnavailableException(NetworkUnavailableException paramNetworkUnavailableException, Object paramObject)
  {
  }

  public final void onSocketTimeoutException(SocketTimeoutException paramSocketTimeoutException, Object paramObject)
  {
  }

  public final void onUnknowException(Exception paramException, Object paramObject)
  {
  }
}
