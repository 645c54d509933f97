/*
 * Reloads the Attention screen's follow list by calling requestFollowList with its uid and true.
 */
package com.lanravo.beauty;

final class RefreshAttentionRunnable
  implements Runnable
{
  private final Attention attention;

  RefreshAttentionRunnable(Attention paramAttention)
  {
    this.attention = paramAttention;
  }

  public final void run()
  {
    this.attention.requestFollowList(this.attention.uid, Boolean.valueOf(true));
  }
}
