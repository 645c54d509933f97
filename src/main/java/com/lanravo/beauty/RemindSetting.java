/*
 * Shows the reminder settings screen with two SlipButton switches. Each switch opens showing its
 * stored flag from the default SharedPreferences, "push_sound" or "push_vibration", and reads
 * false when the flag is unset. Changes go to SoundSwitchListener and VibrationSwitchListener,
 * each built with this activity.
 */
package com.lanravo.beauty;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lanravo.utils.AppUtils;
import com.lanravo.widget.SlipButton;

public class RemindSetting extends BaseActivity
{

	SharedPreferences	preferences;
	private RelativeLayout headerLayout;
	private SlipButton soundSwitch, vibrationSwitch;
	private Button backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remind_act);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		headerLayout = (RelativeLayout)findViewById(R.id.header_layout);
		AppUtils.setBackgroundImage(this, R.drawable.title_bg_top, headerLayout);
		
		soundSwitch = (SlipButton) findViewById(R.id.sound_button);
		vibrationSwitch = (SlipButton) findViewById(R.id.vibrator_button);
		// setCheck runs before the change listeners are attached, so restoring the saved state
		// cannot reach them.
		soundSwitch.setCheck(preferences.getBoolean("push_sound", false));
		vibrationSwitch.setCheck(preferences.getBoolean("push_vibration", false));
		
		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new FinishClickListener2(this));
		
		soundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this));
		vibrationSwitch.setOnCheckedChangeListener(new VibrationSwitchListener(this));
	}
}
