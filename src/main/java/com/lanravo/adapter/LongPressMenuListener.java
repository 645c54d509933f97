/*
 * Shows a copy/report/delete popup beside a long-pressed message in SecretSmsDetailAdapter.
 * onLongClick measures the message view on screen and centers a fixed-size popup horizontally. It
 * places the popup under the message or, if it would run past the bottom of the screen, above it,
 * and picks one of two menu layouts to match. Each button gets a listener that holds this popup so
 * it can dismiss it, and reaches the adapter through this object.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;

final class LongPressMenuListener implements View.OnLongClickListener
{
	LongPressMenuListener(SecretSmsDetailAdapter adapter, TextView content, String smsId, String smsUid, int position)
	{
		this.adapter = adapter;
		messageView = content;
		this.smsId = smsId;
		this.smsUid = smsUid;
		this.position = position;
	}

	final SecretSmsDetailAdapter adapter;
	private final int position;
	private final String smsId;
	private final String smsUid;
	private final TextView messageView;

	@Override
	public final boolean onLongClick(View v)
	{
		// A new popup is built for each long press; the touch interceptor dismisses it on outside
		// touches.
		PopupWindow popup = new PopupWindow(adapter.context);
		popup.setTouchInterceptor(new PopupTouchListener(this, popup));
		WindowManager wm = (WindowManager) adapter.context.getSystemService(Context.WINDOW_SERVICE);
		int nScreenWidth = wm.getDefaultDisplay().getWidth();
		int nScreenHeight = wm.getDefaultDisplay().getHeight();

		int lInOnScreenX = 0;
		int lInOnScreenY = 0;

		int[] location = new int[2];

		messageView.getLocationOnScreen(location);
		lInOnScreenX = (int) location[0];
		lInOnScreenY = (int) location[1];

		// Screen rectangle of the message; only its top and bottom are used below.
		Rect state = new Rect(lInOnScreenX, lInOnScreenY, lInOnScreenX + messageView.getWidth(), lInOnScreenY + messageView.getHeight());

		LayoutInflater inflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewGroup menuViewUp = (ViewGroup) inflater.inflate(R.layout.context_my_menu2, null);
		ViewGroup menuViewDown = (ViewGroup) inflater.inflate(R.layout.context_my_menu3, null);

		int popupWidth = AppUtils.dipToPx(adapter.context, 222);
		int popupHeight = AppUtils.dipToPx(adapter.context, 55);
		// Horizontal centering: with a 1080px screen and a 666px popup, x = (1080 - 666) >> 1 =
		// 207.
		lInOnScreenX = (nScreenWidth - popupWidth) >> 1;
		lInOnScreenY = state.bottom;
		boolean upMenu = true;
		int Ydp = 0;
		// show the menu above the message when it would not fit below it
		if(lInOnScreenY + Ydp + popupHeight > nScreenHeight)
		{
			lInOnScreenY = state.top - popupHeight;
			upMenu = false;
		}
		// PopupWindow handles outside touches only when a background is set, so an empty
		// BitmapDrawable is supplied.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setWidth(AppUtils.dipToPx(adapter.context, 222));
		popup.setHeight(AppUtils.dipToPx(adapter.context, 55));
		popup.setTouchable(true);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		ViewGroup thisMenu = null;
		// context_my_menu2 is used when the popup sits below the message, and context_my_menu3
		// when it has been moved above.
		if(upMenu)
		{
			popup.setContentView(menuViewUp);
			thisMenu = menuViewUp;
		}
		else
		{
			popup.setContentView(menuViewDown);
			thisMenu = menuViewDown;
		}
		// Both layouts must contain all three button ids, or the setOnClickListener calls below
		// throw.
		Button messageCopy = (Button) thisMenu.findViewById(R.id.message_copy);
		Button messageReport = (Button) thisMenu.findViewById(R.id.message_report);
		Button messageDelete = (Button) thisMenu.findViewById(R.id.message_delete);
		messageCopy.setOnClickListener(new CopyClickListener(this, messageView, popup));
		messageReport.setOnClickListener(new ReportClickListener(this, popup, smsId, smsUid));
		messageDelete.setOnClickListener(new DeleteClickListener(this, popup, position, smsId));
		popup.showAtLocation(messageView, Gravity.NO_GRAVITY, lInOnScreenX, lInOnScreenY + Ydp);
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
