/*
 * Reads the loadTip timestamp from the default shared preferences and checks whether it falls on
 * today's calendar date in the device's default time zone.
 */
package com.lanravo.beauty;

import android.preference.PreferenceManager;

import java.util.Calendar;

final class LoadTipCheckRunnable
  implements Runnable
{
  private final HomePage_Activity activity;

  LoadTipCheckRunnable(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void run()
  {
    // A missing key yields 0, the epoch, which matches today only if the clock is set to that day.
    Long localLong = Long.valueOf(PreferenceManager.getDefaultSharedPreferences(this.activity).getLong("loadTip", 0L));
    Calendar localCalendar1 = Calendar.getInstance();
    localCalendar1.setTimeInMillis(localLong.longValue());
    Calendar localCalendar2 = Calendar.getInstance();
    // The comparison below uses fields 1, 2 and 5, which are Calendar.YEAR, MONTH and
    // DAY_OF_MONTH, so the time of day is ignored.
    localCalendar2.setTimeInMillis(System.currentTimeMillis());
    // Compares the saved tip day with today; no action follows.
    if ((localCalendar1.get(1) == localCalendar2.get(1)) && (localCalendar1.get(2) == localCalendar2.get(2)) && (localCalendar1.get(5) == localCalendar2.get(5)))
    {
    }
  }
}
