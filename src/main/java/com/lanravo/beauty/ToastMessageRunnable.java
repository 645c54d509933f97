/*
 * Shows a caller-supplied message as a long toast, so background code can post any text to the UI
 * thread through a Runnable.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ToastMessageRunnable
  implements Runnable
{
  private final HomePage_Activity activity;
  private final String message;

  ToastMessageRunnable(HomePage_Activity activity, String message)
  {
    this.activity = activity;
    this.message = message;
  }

  public final void run()
  {
    Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
  }
}
