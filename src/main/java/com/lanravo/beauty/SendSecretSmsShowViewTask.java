package com.lanravo.beauty;

import android.view.View;

final class SendSecretSmsShowViewTask implements Runnable
{
  
  SendSecretSmsShowViewTask(SendSecretSmsNew sendSecrectSms)
  {
	  activity = sendSecrectSms;
  }

  final SendSecretSmsNew activity;

  @Override
  public final void run()
  {
    // This touches a view, so run it on the UI thread.
    this.activity.uploadProgress.setVisibility(View.VISIBLE);
  }
}
