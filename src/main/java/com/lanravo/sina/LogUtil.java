/*
 * Logs at info level under the fixed tag applog; log("A", "b") writes "A~~~b".
 */
package com.lanravo.sina;

import android.util.Log;

public abstract class LogUtil
{
  public static void log(String paramString1, String paramString2)
  {
    Log.i("applog", paramString1 + "~~~" + paramString2);
  }
}
