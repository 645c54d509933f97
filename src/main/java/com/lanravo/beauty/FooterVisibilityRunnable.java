/*
 * Shows or hides the activity's list footer based on the size of the latest list: fewer than 25
 * items removes the footer and sets loadingMore to true, while 25 or more adds it back and sets
 * loadingMore to false.
 */
package com.lanravo.beauty;

import java.util.ArrayList;

final class FooterVisibilityRunnable
  implements Runnable
{
  private final HomePage_Activity activity;
  private final ArrayList list;

  FooterVisibilityRunnable(HomePage_Activity paramHomePage_Activity, ArrayList paramArrayList)
  {
    this.activity = paramHomePage_Activity;
    this.list = paramArrayList;
  }

  public final void run()
  {
    if (this.list.size() < 25)
    {
      // The footer changes only when the adapter is set and the footer count shows it is not
      // already in the wanted state, so repeated runs never add it twice.
      if ((this.activity.footerView != null) && (this.activity.topList.getAdapter() != null) && (this.activity.topList.getFooterViewsCount() > 0))
      {
        this.activity.topList.removeFooterView(this.activity.footerView);
        this.activity.loadingMore = true;
      }
    }
    else
    {
      if ((this.activity.footerView != null) && (this.activity.topList.getAdapter() != null) && (this.activity.topList.getFooterViewsCount() <= 0))
        this.activity.topList.addFooterView(this.activity.footerView);
      this.activity.loadingMore = false;
    }
  }
}
