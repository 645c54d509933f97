/*
 * Handles the result of Tencent Weibo single sign-on for UserActivity. On success it saves the
 * token fields through the SDK's Util, unregisters AuthHelper, reads the access token back, builds
 * a WeiboAPI on it and carries out the pending action: "addWeibo" posts shareText, "addPic" posts
 * shareText with pendingBitmap, and any other action posts nothing. Every callback unregisters
 * AuthHelper; failure shows the result code, and a missing or mismatched Weibo client falls back
 * to the Authorize activity.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;
import com.tencent.weibo.sdk.android.model.AccountModel;

final class WeiboAuthListener
  implements OnAuthListener
{
  final UserActivity activity;
  private final Context context;
  private final String action;

  WeiboAuthListener(UserActivity paramUserActivity, Context paramContext, String paramString)
  {
    this.activity = paramUserActivity;
    this.context = paramContext;
    this.action = paramString;
  }

  public final void onAuthFail(int paramInt, String paramString)
  {
    Toast.makeText(this.activity, "result : " + paramInt, 1000).show();
    AuthHelper.unregister(this.activity);
  }

  public final void onAuthPassed(String paramString, WeiboToken paramWeiboToken)
  {
    Toast.makeText(this.activity, "passed", 1000).show();
    Util.saveSharePersistent(this.context, "ACCESS_TOKEN", paramWeiboToken.accessToken);
    Util.saveSharePersistent(this.context, "EXPIRES_IN", String.valueOf(paramWeiboToken.expiresIn));
    Util.saveSharePersistent(this.context, "OPEN_ID", paramWeiboToken.openID);
    Util.saveSharePersistent(this.context, "REFRESH_TOKEN", "");
    Util.saveSharePersistent(this.context, "CLIENT_ID", "YOUR_WEIBO_APP_KEY");
    // Stored in whole seconds: a clock reading of 1,234,567 ms saves "1234".
    Util.saveSharePersistent(this.context, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000L));
    AuthHelper.unregister(this.activity);
    UserActivity localUserActivity = this.activity;
    // Read back from the store rather than taken from paramWeiboToken, so the check below tests
    // what the store returned.
    localUserActivity.weiboAccessToken = Util.getSharePersistent(this.activity.getApplicationContext(), "ACCESS_TOKEN");
    new StringBuilder("accessToken").append(this.activity.weiboAccessToken).toString();
    // A null or empty token posts nothing and only asks the user to authorize first.
    if ((this.activity.weiboAccessToken != null) && (!"".equals(this.activity.weiboAccessToken)))
    {
      AccountModel localAccountModel = new AccountModel(this.activity.weiboAccessToken);
      this.activity.weiboApi = new WeiboAPI(localAccountModel);
      // The action given at construction picks the post, and both branches read shareText from the
      // activity now, not when the listener was built.
      if ("addWeibo".equals(this.action))
      {
        WeiboAPI localWeiboAPI2 = this.activity.weiboApi;
        Context localContext2 = this.context;
        String str2 = this.activity.shareText;
        localWeiboAPI2.addWeibo(localContext2, str2, "json", 0.0D, 0.0D, 0, 0, this.activity, null, 4);
      }
      else if ("addPic".equals(this.action))
      {
        WeiboAPI localWeiboAPI1 = this.activity.weiboApi;
        Context localContext1 = this.context;
        String str1 = this.activity.shareText;
        android.graphics.Bitmap arrayOfByte = this.activity.pendingBitmap;
        localWeiboAPI1.addPic(localContext1, str1, "json", 0.0D, 0.0D, arrayOfByte, 0, 0, this.activity, null, 4);
      }
    }
    else
    {
      Toast.makeText(this.activity, "请先授权", Toast.LENGTH_SHORT).show();
    }
  }

  public final void onWeiBoNotInstalled()
  {
    AuthHelper.unregister(this.activity);
    // Request code 2 identifies the Authorize result when it returns to the activity;
    // onWeiboVersionMisMatch uses the same fallback.
    Intent localIntent = new Intent(this.activity, Authorize.class);
    this.activity.startActivityForResult(localIntent, 2);
  }

  public final void onWeiboVersionMisMatch()
  {
    AuthHelper.unregister(this.activity);
    Intent localIntent = new Intent(this.activity, Authorize.class);
    this.activity.startActivityForResult(localIntent, 2);
  }
}
