/*
 * Stores the push vibration switch in the settings screen's preferences under "push_vibration".
 */
package com.lanravo.beauty;

import android.content.SharedPreferences;

import com.lanravo.widget.OnCheckedChangeListener;

/**
 * 推送震动开关
 */
final class VibrationSwitchListener implements OnCheckedChangeListener {
	final RemindSetting setting;
	VibrationSwitchListener( RemindSetting activity ){
		setting = activity;
	}

	final @Override
	public void onCheckedChanged( boolean isChecked ){
		// Either branch stores isChecked, so the preference always matches the switch after a
		// change.
		if ( isChecked ){
			SharedPreferences.Editor edit = setting.preferences.edit();
			edit.putBoolean( "push_vibration", true );
			// commit blocks until the value is written to storage.
			edit.commit();
			
		}else{
			SharedPreferences.Editor edit = setting.preferences.edit();
			edit.putBoolean( "push_vibration", false );
			edit.commit();
		}
		// Read with default false, also used if the key was never stored.
		boolean param = setting.preferences.getBoolean( "push_vibration", false );
	}
}
