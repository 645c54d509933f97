/*
 * Clickable text span that forwards taps to the listener it was given and draws its text without
 * the default underline. It can also serve as a plain view click listener.
 */
package com.lanravo.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class ClickableLinkSpan extends ClickableSpan implements View.OnClickListener {
	private final View.OnClickListener clickListener;
	final TopicDetailAdapter owner;

	public ClickableLinkSpan(TopicDetailAdapter o,final View.OnClickListener listener) {
		owner = o;
		clickListener = listener;
	}
	public void onClick(final View v) {
		clickListener.onClick(v);
	}
	@Override
	public void updateDrawState(final TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
	}
}
