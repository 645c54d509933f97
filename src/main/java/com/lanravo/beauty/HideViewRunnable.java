/*
 * Hides the activity's loadingLayout, reaching the activity through PostHideRunnable's
 * package-visible field; ShowLoadingRunnable makes the same layout visible.
 */
package com.lanravo.beauty;

import android.view.View;

final class HideViewRunnable
  implements Runnable
{
  private final PostHideRunnable postHideRunnable;

  HideViewRunnable(PostHideRunnable paramPostHideRunnable)
  {
    this.postHideRunnable = paramPostHideRunnable;
  }

  public final void run()
  {
    this.postHideRunnable.activity.loadingLayout.setVisibility(View.GONE);
  }
}
