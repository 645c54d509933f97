/*
 * Runnable that shows a short network-congestion toast on the held Bang_Activity, with no loading
 * view to dismiss afterwards.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class BangNetworkJamToast
  implements Runnable
{
  final Bang_Activity activity;

  BangNetworkJamToast(Bang_Activity paramBang_Activity)
  {
    this.activity = paramBang_Activity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
  }
}
