/*
 * Background body started by ConfirmRefreshListener: loads the blacklist state for the activity's
 * uid from its current blacklistState, then hides the loading view the listener showed.
 */
package com.lanravo.beauty;

final class RefreshDataTask2
  implements Runnable
{
  final ConfirmRefreshListener listener;

  RefreshDataTask2(ConfirmRefreshListener paramConfirmRefreshListener)
  {
    this.listener = paramConfirmRefreshListener;
  }

  public final void run()
  {
    UserActivity.loadBlacklistState(this.listener.activity, this.listener.activity.uid, this.listener.activity.blacklistState);
    UserActivity.dismissLoading(this.listener.activity);
  }
}
