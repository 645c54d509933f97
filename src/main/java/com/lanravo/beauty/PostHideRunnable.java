/*
 * Posts HideViewRunnable with zero delay through a Handler on the calling thread's Looper, so the
 * hide runs on a later pass of that Looper instead of inline.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class PostHideRunnable
  implements Runnable
{
  final HomePage_Activity activity;

  PostHideRunnable(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void run()
  {
    new Handler().postDelayed(new HideViewRunnable(this), 0L);
  }
}
