/*
 * Shows an exception's message as a long toast on the home activity, like
 * AttentionErrorToastRunnable but without a refresh afterwards.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestErrorToastRunnable2
  implements Runnable
{
  private final HomePage_Activity activity;
  private final Exception exception;

  RequestErrorToastRunnable2(HomePage_Activity paramHomePage_Activity, Exception paramException)
  {
    this.activity = paramHomePage_Activity;
    this.exception = paramException;
  }

  public final void run()
  {
    // The toString check repeats the null check, since a String's toString is itself; the fixed
    // fallback text appears only for a null message.
    if ((this.exception.getMessage() != null) && (this.exception.getMessage().toString() != null))
    {
      Toast.makeText(this.activity, this.exception.getMessage().toString(), Toast.LENGTH_LONG).show();
    }
    else
    {
      Toast.makeText(this.activity, "请求失败", Toast.LENGTH_LONG).show();
    }
  }
}
