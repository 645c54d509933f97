/*
 * Shows a long toast saying that the user is not logged in or that the login timed out.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInToast4
  implements Runnable
{
  private final HomePage_Activity activity;

  NotLoggedInToast4(HomePage_Activity paramHomePage_Activity)
  {
    this.activity = paramHomePage_Activity;
  }

  public final void run()
  {
    Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
  }
}
