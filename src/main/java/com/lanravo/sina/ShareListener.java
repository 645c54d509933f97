/*
 * Listener for a share post. Errors are logged with their message and code, and code 400 takes a
 * separate branch; success logs the raw reply.
 */
package com.lanravo.sina;

import android.content.Context;

import com.weibo.sdk.android.j;
import com.weibo.sdk.android.net.g;

final class ShareListener
  implements g
{
  final SinaAuthManager authManager;

  ShareListener(SinaAuthManager paramSinaAuthManager)
  {
    this.authManager = paramSinaAuthManager;
  }

  @Override
  public final void a(j paramj)
  {
    // The log runs before the branch, so every error is recorded whichever path follows.
    LogUtil.log("SinaWeiboUtil", "onError---e = " + paramj.getMessage() + " e.getStatusCode() = " + paramj.a());
    if (paramj.a() == 400)
    {
      Context localContext = SinaAuthManager.context;
      String str = "分享失败，相同内容短时间内不能分享，请稍候再试吧。出错信息：" + paramj.getMessage();
      return;
    }
    Context localContext = SinaAuthManager.context;
    String str = "分享失败，请检查网络连接。出错信息：" + paramj.getMessage();
  }

  @Override
  public final void a(String paramString)
  {
    LogUtil.log("SinaWeiboUtil", "onComplete---str = " + paramString);
    Context localContext = SinaAuthManager.context;
  }
}
