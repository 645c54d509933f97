/*
 * Completes a successful login. It broadcasts refresh_user_detail, opens MainTab with the nickname
 * as the nick_name extra, hides the loading layout and finishes the login screen.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.view.View;

final class LoginSuccessTask implements Runnable {
	final Login login;
	private final String nickName;

	LoginSuccessTask(Login login1, String s) {
		login = login1;
		nickName = s;
	}

	@Override
	public final void run() {
		login.sendBroadcast(new Intent("refresh_user_detail"));
		Intent intent = new Intent(login, MainTab.class);
		intent.putExtra("nick_name", nickName);
		login.startActivity(intent);
		login.loadingLayout.setVisibility(View.GONE);
		login.finish();
	}
}
