/*
 * Calls loadTopics(true, "2") on the activity from whatever thread runs it, and discards the
 * result.
 */
package com.lanravo.beauty;

final class LoadBanner2Task
  implements Runnable
{
  private final HomePage_Activity activity;

  LoadBanner2Task(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void run()
  {
    this.activity.loadTopics(true, "2");
  }
}
