/*
 * Dialog button handler that starts ShareTextTask on a new thread with its stored text; that task
 * passes the text to deleteTopic and then hides the loading view.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class ShareTextListener
  implements DialogInterface.OnClickListener
{
  final UserActivity activity;
  private final String text;

  ShareTextListener(UserActivity paramUserActivity, String paramString)
  {
    this.activity = paramUserActivity;
    this.text = paramString;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    new Thread(new ShareTextTask(this, this.text)).start();
  }
}
