package com.lanravo.beauty;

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
    // 0 is View.VISIBLE. This touches a view, so run it on the UI thread.
    this.activity.uploadProgress.setVisibility(0);
  }
}
