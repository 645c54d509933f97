/*
 * Makes the same call as LoadBanner3Task, loadTopics(true, "3"), on the thread that runs it; the
 * result is ignored.
 */
package com.lanravo.beauty;

final class RetryBanner3Task
  implements Runnable
{
  private final HomePage_Activity activity;

  RetryBanner3Task(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void run()
  {
    this.activity.loadTopics(true, "3");
  }
}
