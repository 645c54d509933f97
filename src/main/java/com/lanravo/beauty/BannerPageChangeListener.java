/*
 * Keeps the banner's dot indicators in step with the ViewPager; only page selection is handled,
 * and the two scroll callbacks are empty.
 */
package com.lanravo.beauty;

import android.support.v4.view.ViewPager;
import android.view.View;

final class BannerPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  private final HomePage_Activity activity;
  /**
   * Raw pager position selected last; it starts at 0 and is reduced modulo the dot count only when
   * it is used.
   */
  int selectedIndex = 0;

  BannerPageChangeListener(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void onPageScrollStateChanged(int paramInt)
  {
  }

  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  public final void onPageSelected(int paramInt)
  {
    // A null or empty dotViews list would make the modulo below divide by zero, so nothing happens
    // in that case.
    if ((this.activity.dotViews != null) && (this.activity.dotViews.size() != 0))
    {
      try
      {
        int i = this.activity.dotViews.size();
        // Positions wrap around the dots: with 5 dots, selecting position 7 turns dot 2 orange and
        // resets the previous position's dot to normal.
        int j = paramInt % i;
        if (this.activity.dotViews.size() > j)
        {
          this.activity.currentShowIndex = paramInt;
          ((View)this.activity.dotViews.get(paramInt % this.activity.dotViews.size())).setBackgroundResource(R.drawable.dot_orange);
          ((View)this.activity.dotViews.get(this.selectedIndex % this.activity.dotViews.size())).setBackgroundResource(R.drawable.dot_normal);
          this.selectedIndex = paramInt;
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }

}
