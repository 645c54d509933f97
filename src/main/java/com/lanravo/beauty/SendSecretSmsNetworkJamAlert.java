package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 网络塞车，歇会呗~
 * 
 */
final class SendSecretSmsNetworkJamAlert implements Runnable {
	SendSecretSmsNetworkJamAlert(SendSecretSmsNew sendSecrectSms) {
		this.activity = sendSecrectSms;
	}
  final SendSecretSmsNew activity;
  @Override
  public final void run()
  {
    // Short, the same as the other network-busy tasks.
    Toast.makeText(this.activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
  }
}
