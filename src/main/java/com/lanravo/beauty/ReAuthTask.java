/*
 * UI-thread task that asks the activity's tencentApi to re-authorize with the listener's scope,
 * reporting the outcome to a new QqShareUiListener.
 */
package com.lanravo.beauty;

final class ReAuthTask
  implements Runnable
{
  final QqShareRequestListener listener;

  ReAuthTask(QqShareRequestListener paramQqShareRequestListener)
  {
    this.listener = paramQqShareRequestListener;
  }

  public final void run()
  {
    this.listener.activity.tencentApi.reAuth(this.listener.activity, this.listener.scope, new QqShareUiListener(this.listener.activity, (byte)0));
  }
}
