/*
 * Forwards the widget's action callback to loadMore on the topic results screen.
 */
package com.lanravo.beauty;

import com.lanravo.widget.OnActionListener;

final class TopicLoadMoreCallback implements OnActionListener {

	private final SearchTopicResults results;
	
	TopicLoadMoreCallback(final SearchTopicResults results) {
		this.results = results;
	}
	
	@Override
	public void onAction() {
		results.loadMore();
	}
}
