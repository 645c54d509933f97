/*
 * Handles SplashScreen messages 51 and 52. Both write the stored uid to bt_temp.txt in external
 * storage when storage is mounted and a uid and cookie store are present. Code 52 then sets
 * loginType to 5 and opens MainTab if load_isfrist is true, or LoadingActivity if it is false, and
 * closes the splash screen. Other codes do nothing.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.lanravo.utils.TextFileWriter;

final class SplashScreenHandler extends Handler
{
	SplashScreenHandler(SplashScreen splashScreen)
	{
		this.splashScreen = splashScreen;
	}

	final SplashScreen splashScreen;

	@Override
	public final void handleMessage(Message paramMessage)
	{
		super.handleMessage(paramMessage);

		switch (paramMessage.what)
		{
		case 51:
			// All four checks must pass, or no file is written: storage mounted, and both the uid
			// and the cookie store not null and not the empty string.
			if (Environment.getExternalStorageState().equals("mounted") && Login.getUid(splashScreen) != null
					&& !"".equals(Login.getUid(splashScreen))
					&& Login.getCookieStore(splashScreen.getApplicationContext()) != null
					&& !"".equals(Login.getCookieStore(splashScreen.getApplicationContext())))
			{
				new TextFileWriter();
				TextFileWriter.writeToFile(Environment.getExternalStorageDirectory() + "/bt_temp.txt", Login.getUid(splashScreen));
			}
			break;
		case 52:
		{
			if (Environment.getExternalStorageState().equals("mounted") && Login.getUid(splashScreen) != null
					&& !"".equals(Login.getUid(splashScreen))
					&& Login.getCookieStore(splashScreen.getApplicationContext()) != null
					&& !"".equals(Login.getCookieStore(splashScreen.getApplicationContext())))
			{
				new TextFileWriter();
				TextFileWriter.writeToFile(Environment.getExternalStorageDirectory() + "/bt_temp.txt", Login.getUid(splashScreen));
			}
			if (this.splashScreen.prefs.getBoolean("load_isfrist", false))
			{
				SharedPreferences.Editor localEditor = this.splashScreen.prefs.edit();
				localEditor.putInt("loginType", 5);
				// commit writes synchronously, so loginType is stored before the next activity
				// starts.
				localEditor.commit();
				Intent localIntent = new Intent(this.splashScreen, MainTab.class);
				this.splashScreen.startActivity(localIntent);
				// finish removes the splash screen, so Back does not return to it.
				this.splashScreen.finish();
				break;
			}
			// Reached only when load_isfrist is false or missing; this path makes the same
			// loginType write but opens LoadingActivity.
			SharedPreferences.Editor localEditor = this.splashScreen.prefs.edit();
			localEditor.putInt("loginType", 5);
			localEditor.commit();
			Intent localIntent = new Intent(this.splashScreen, LoadingActivity.class);
			this.splashScreen.startActivity(localIntent);
			this.splashScreen.finish();
			break;
		}
		default:
			break;
		}
	}
}
