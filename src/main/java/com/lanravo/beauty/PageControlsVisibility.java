/*
 * Switches the detail screen into its loading state: the loading view becomes visible and the
 * comment list is removed from layout.
 */
package com.lanravo.beauty;

import android.view.View;

final class PageControlsVisibility implements Runnable {
    final TopicDetail detail;

    PageControlsVisibility(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        this.detail.loadingView.setVisibility(View.VISIBLE);
        this.detail.commentList.setVisibility(View.GONE);
    }
}
