/*
 * Logs debug or info messages under one fixed tag, joining the caller's tag and message.
 */
package com.sina.weibo.sdk.a;

import android.util.Log;

public final class a {
  /**
   * Starts as true, and nothing here clears it.
   */
  private static boolean a = true;
  
  public static void a(String tag, String message)
  {
    if (a)
      Log.d("weibosdk", tag + "  " + message);
  }
  
  public static void b(String tag, String message)
  {
    if (a)
      Log.i("weibosdk", tag + "  " + message);
  }
}
