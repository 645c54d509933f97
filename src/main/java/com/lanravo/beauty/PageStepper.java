/*
 * Action listener that moves the TopicDetail to an earlier page: it shows the loading view and
 * hides the comment list, then either reloads one page on a worker thread through PageReloadTask
 * or resets the page state and refreshes the whole list.
 */
package com.lanravo.beauty;

import android.view.View;
import com.lanravo.widget.OnActionListener;

final class PageStepper implements OnActionListener {
	PageStepper(final TopicDetail owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onAction() {
		owner.loadingView.setVisibility(View.VISIBLE);
		owner.commentList.setVisibility(View.GONE);
		String boldText = (new StringBuilder("++++++++oldp")).append(
				owner.lastLoadedPage).append("p")
				.append(owner.currentPage).toString();
		// Both must exceed 2; e.g. lastLoadedPage 5 reloads page 4, while a currentPage of 2 takes
		// the reset path.
		if (owner.currentPage > 2 && owner.lastLoadedPage > 2) {
			owner.currentPage = owner.lastLoadedPage - 1;
			String updatedText = (new StringBuilder("p"))
					.append(owner.currentPage).toString();
			TopicDetail.prepareReload(owner);
			(new Thread(new PageReloadTask(this))).start();
			// The refresh indicator is ended at once; the page load finishes later on its own
			// thread.
			owner.commentList.onRefreshComplete();
		} else {
			TopicDetail.resetPageState(owner);
			owner.onRefreshList();
		}
	}

	final TopicDetail owner;
}
