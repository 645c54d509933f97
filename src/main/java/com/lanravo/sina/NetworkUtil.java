/*
 * Asks the connectivity service for an active network and returns false when either the service or
 * an active network is missing.
 */
package com.lanravo.sina;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkUtil
{
  public static boolean isNetworkAvailable(Context paramContext)
  {
    ConnectivityManager localConnectivityManager = (ConnectivityManager)paramContext.getSystemService("connectivity");
    return (localConnectivityManager != null) && (localConnectivityManager.getActiveNetworkInfo() != null);
  }
}
