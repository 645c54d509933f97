/*
 * Worker-thread body: calls the activity's deleteTopic with the stored text, then calls
 * dismissLoading once deleteTopic returns.
 */
package com.lanravo.beauty;

final class ShareTextTask
  implements Runnable
{
  final ShareTextListener listener;
  private final String text;

  ShareTextTask(ShareTextListener paramShareTextListener, String paramString)
  {
    this.listener = paramShareTextListener;
    this.text = paramString;
  }

  public final void run()
  {
    this.listener.activity.deleteTopic(this.text);
    UserActivity.dismissLoading(this.listener.activity);
  }
}
