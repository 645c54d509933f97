/*
 * TextView that formats text with HtmlUtils.formatHtml and renders it with Html.fromHtml,
 * resolving image tags through an EmojiImageGetter bound to this view.
 */
package com.lanravo.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;
import com.lanravo.utils.HtmlUtils;

public class TopicEmojiTextView extends TextView{
	/**
	 * Created once per view as a field initializer, so every setEmojiText call reuses it.
	 */
	private Html.ImageGetter imageGetter = new EmojiImageGetter(this);

	Context context;

	public TopicEmojiTextView(Context context) {
		super(context);
		this.context = context;
	}

	public TopicEmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public TopicEmojiTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	/**
	 * 添加emoji
	 */
	public void setEmojiText(String rawText){
		this.setText(Html.fromHtml(HtmlUtils.formatHtml(rawText), imageGetter, null));
	}
}
