/*
 * Runs loadTopics(true, "2") off the UI thread and reports the outcome to listHandler, with what
 * 292 on success and 293 on failure; HomePageHandler answers both by hiding the loading view.
 */
package com.lanravo.beauty;

import android.os.Message;

final class CheckLoginThread extends Thread
{
  private final HomePage_Activity activity;

  CheckLoginThread(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void run()
  {
    if (this.activity.loadTopics(true, "2"))
    {
      Message localMessage2 = Message.obtain();
      localMessage2.what = 292;
      this.activity.listHandler.sendMessage(localMessage2);
      return;
    }
    Message localMessage1 = Message.obtain();
    localMessage1.what = 293;
    this.activity.listHandler.sendMessage(localMessage1);
  }
}
