/*
 * Stores the push sound switch in the settings screen's preferences under "push_sound".
 */
package com.lanravo.beauty;

import android.content.SharedPreferences;

import com.lanravo.widget.OnCheckedChangeListener;

/**
 * 推送提示音开关
 */
final class SoundSwitchListener implements OnCheckedChangeListener {
	final RemindSetting setting;
	SoundSwitchListener( RemindSetting setting ){
		this.setting = setting;
	}

	/**
	 * 设置推送提示音开关
	 */
	@Override
	public final void onCheckedChanged( boolean isChecked ){
		// Both branches write the checked state itself, so after any toggle the preference equals
		// isChecked.
		if ( isChecked ){
			SharedPreferences.Editor edit = setting.preferences.edit();
			edit.putBoolean( "push_sound", true );
			// commit writes to storage synchronously on the calling thread before returning.
			edit.commit();
		}else{
			SharedPreferences.Editor edit = setting.preferences.edit();
			edit.putBoolean( "push_sound", false );
			edit.commit();
		}
		// Reads back with default false, which also applies if the key was never written.
		boolean param = setting.preferences.getBoolean( "push_sound", false );
	}
}
