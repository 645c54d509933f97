/*
 * Caches a row's count, title and subtitle text views for CommentAdapter, so they are looked up
 * only once.
 */
package com.lanravo.adapter;

import android.widget.TextView;

final class TextViewHolder {
	
	TextView countView;
	TextView titleView;

	TextView subtitleView;
	
	final CommentAdapter adapter;
	TextViewHolder(CommentAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
