/*
 * Shows a long toast reporting a missing diary_id parameter; Toast.makeText needs a thread with a
 * Looper, normally the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class MissingDiaryIdToast
  implements Runnable
{
  private final HomePage_Activity activity;

  MissingDiaryIdToast(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "缺少参数diary_id", Toast.LENGTH_LONG).show();
  }
}
