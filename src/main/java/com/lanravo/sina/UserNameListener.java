/*
 * Listener for a user lookup. It reads name from the JSON reply, saves it under SINA_USER_NAME in
 * shared preferences, and then runs the callback held by the SinaAuthManager it was built with. An
 * error stores nothing and runs no callback.
 */
package com.lanravo.sina;

import android.content.Context;

import com.weibo.sdk.android.j;
import com.weibo.sdk.android.net.g;

import org.json.JSONException;
import org.json.JSONObject;

final class UserNameListener
  implements g
{
  final SinaAuthManager authManager;

  UserNameListener(SinaAuthManager paramSinaAuthManager)
  {
    this.authManager = paramSinaAuthManager;
  }

  @Override
  public final void a(j paramj)
  {
    String str = "WeiboException---e = " + paramj.getMessage();
    Context localContext = SinaAuthManager.context;
    String str1 = "获取UserName失败，请检查网络连接。出错信息：" + paramj.getMessage();
  }

  @Override
  public final void a(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      // optString does not throw when name is missing, so a value is still saved and the callback
      // still fires; only malformed JSON skips both.
      String str1 = localJSONObject.optString("name");
      String str2 = "show---onComplete---userName = " + str1;
      PreferenceHelper.getInstance(SinaAuthManager.context).putString("SINA_USER_NAME", str1);
      if (this.authManager.callback != null)
        this.authManager.callback.onFinished();
      return;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
