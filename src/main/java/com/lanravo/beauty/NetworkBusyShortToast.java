/*
 * Shows the same fixed network-busy text as NetworkBusyLongToast, also as a LENGTH_SHORT toast, on
 * a Looper thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyShortToast
  implements Runnable
{
  private final HomePage_Activity activity;

  NetworkBusyShortToast(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
  }
}
