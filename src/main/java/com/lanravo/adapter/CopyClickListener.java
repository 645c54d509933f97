/*
 * Copies a message's text to the system clipboard from the long-press popup, then dismisses the
 * popup and shows a short toast. The context is reached through the owning LongPressMenuListener's
 * adapter.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

final class CopyClickListener implements View.OnClickListener
{
	CopyClickListener(LongPressMenuListener parent, TextView content, PopupWindow popup)
	{
		this.parent = parent;
		this.messageView = content;
		this.popup = popup;
	}

	final LongPressMenuListener parent;
	private final PopupWindow popup;
	private final TextView messageView;

	@Override
	@SuppressWarnings("deprecation")
	public final void onClick(View v)
	{
		// Uses the older text-only clipboard API, hence the deprecation suppression; the text is
		// turned into a plain String, so any styling is dropped.
		ClipboardManager cmb = (ClipboardManager) parent.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(messageView.getText().toString());
		popup.dismiss();
		Toast.makeText(parent.adapter.context, "已经拷贝到剪切版", Toast.LENGTH_SHORT).show();
	}

}
