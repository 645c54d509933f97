/*
 * Makes the activity's loadingLayout visible, the counterpart of HideViewRunnable; it touches a
 * view, so it belongs on the UI thread.
 */
package com.lanravo.beauty;

import android.view.View;

final class ShowLoadingRunnable
  implements Runnable
{
  private final HomePage_Activity activity;

  ShowLoadingRunnable(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void run()
  {
    this.activity.loadingLayout.setVisibility(View.VISIBLE);
  }
}
