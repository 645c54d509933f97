/*
 * Opens ConnectionAct from the topic detail screen when a link is tapped, passing the link's title
 * and url as the "title" and "url" extras.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.ConnectionAct;

final class LinkClickListener implements View.OnClickListener {
	private final String title;
	private final String url;
	final TopicDetailAdapter owner;
	LinkClickListener(TopicDetailAdapter o,String t,String u) {
		owner = o;
		title = t;
		url = u;
	}
	public void onClick(final View view) {
		final Intent i = new Intent();
		i.setClass(owner.topicDetail, ConnectionAct.class);
		i.putExtra("title", title);
		i.putExtra("url", url);
		owner.topicDetail.startActivity(i);
	}
}
