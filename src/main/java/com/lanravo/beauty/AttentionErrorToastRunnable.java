/*
 * Shows an exception's message as a long toast on the Attention screen, then calls refreshView, so
 * the view is refreshed whichever branch runs.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class AttentionErrorToastRunnable
  implements Runnable
{
  private final Attention attention;
  private final Exception exception;

  AttentionErrorToastRunnable(Attention paramAttention, Exception paramException)
  {
    this.attention = paramAttention;
    this.exception = paramException;
  }

  public final void run()
  {
    // toString on a String returns that same string, so the fixed fallback text appears only when
    // getMessage returns null.
    if ((this.exception.getMessage() != null) && (this.exception.getMessage().toString() != null))
    {
      Toast.makeText(this.attention, this.exception.getMessage().toString(), Toast.LENGTH_LONG).show();
    }
    else
    {
      Toast.makeText(this.attention, "请求失败", Toast.LENGTH_LONG).show();
    }
    this.attention.refreshView();
  }
}
