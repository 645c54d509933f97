/*
 * Forwards the widget's action callback to loadMore on the user results screen.
 */
package com.lanravo.beauty;

import com.lanravo.widget.OnActionListener;

final class UserLoadMoreCallback implements OnActionListener {

	private final SearchUserResults results;
	
	UserLoadMoreCallback(final SearchUserResults results) {
		this.results = results;
	}
	
	@Override
	public void onAction() {

		results.loadMore();
	}
}
