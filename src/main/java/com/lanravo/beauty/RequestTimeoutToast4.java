/*
 * Shows a fixed request-timeout message as a long toast; run it on a thread with a Looper.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutToast4
  implements Runnable
{
  private final HomePage_Activity activity;

  RequestTimeoutToast4(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG).show();
  }
}
