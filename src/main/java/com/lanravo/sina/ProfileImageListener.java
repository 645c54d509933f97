/*
 * Listener for a profile request. On success it takes profile_image_url from the JSON reply,
 * stores it in shared preferences and then notifies the callback, if one was given. The error
 * handler is empty, so the callback never runs on failure.
 */
package com.lanravo.sina;

import com.weibo.sdk.android.j;
import com.weibo.sdk.android.net.g;

import org.json.JSONObject;

final class ProfileImageListener
  implements g
{
  final SinaAuthManager authManager;
  private final Callback callback;

  ProfileImageListener(SinaAuthManager paramSinaAuthManager, Callback paramCallback)
  {
    this.authManager = paramSinaAuthManager;
    this.callback = paramCallback;
  }

  @Override
  public final void a(j paramj)
  {
  }

  @Override
  public final void a(String paramString)
  {
    String str1 = "string " + paramString;
    try
    {
      // A reply that lacks the key or is not valid JSON throws here; the exception is swallowed,
      // the stored URL stays as it was, and the callback below still runs.
      String str2 = new JSONObject(paramString).getString("profile_image_url");
      PreferenceHelper.getInstance(SinaAuthManager.context).putString("PREF_SINA_profile_image_url", str2);
    }
    catch (Exception localException)
    {
    }
    if (this.callback != null)
      this.callback.onFinished();
  }
}
