/*
 * A click closes the reminder settings screen by finishing its activity, the same as going back.
 */
package com.lanravo.beauty;

import android.view.View;

/**
 * 监听按钮事件的处理类
 */
final class FinishClickListener2 implements View.OnClickListener{
	final RemindSetting setting;
	FinishClickListener2( RemindSetting activity ){
		setting = activity;
	}
	@Override
	public final void onClick( View v ){
		setting.finish();
	}
}
