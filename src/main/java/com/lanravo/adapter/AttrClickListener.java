/*
 * Click handler for a post's attribute link area: a tap passes its third and second constructor
 * strings, in that order, to the detail screen's loadPage.
 */
package com.lanravo.adapter;

import android.view.View;

final class AttrClickListener implements View.OnClickListener
{
	final TopicDetailAdapter owner;
	private final String attrThird;
	private final String attrSecond;
	private final String attrFirst;

	AttrClickListener(TopicDetailAdapter owner, String attrThird, String attrSecond, String attrFirst)
	{
		this.owner = owner;
		this.attrThird = attrThird;
		this.attrSecond = attrSecond;
		this.attrFirst = attrFirst;
	}

	@Override
	public final void onClick(View view)
	{
		owner.topicDetail.loadPage(attrThird, attrSecond);
	}
}
