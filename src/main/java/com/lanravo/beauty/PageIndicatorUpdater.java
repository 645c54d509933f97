/*
 * Syncs the detail screen's page controls with currentPage and maxPage, both counted from 1. The
 * seek bar counts from 0, so its range and position are shifted down by one, and two labels show
 * "current/max". The four navigation buttons get lit or dim images by position. All are dim for a
 * single page, the back and home images are dim on the first page, the next and end images are dim
 * on the last page, and all are lit in between.
 */
package com.lanravo.beauty;

final class PageIndicatorUpdater implements Runnable {
    final TopicDetail detail;

    PageIndicatorUpdater(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        // For example, maxPage 5 gives a seek bar range of 0 to 4, and currentPage 3 sits at
        // progress 2.
        this.detail.pageSeekBar.setMax(this.detail.maxPage - 1);
        this.detail.replyToggleButton.setText(this.detail.currentPage + "/" + this.detail.maxPage);
        this.detail.replyHint.setText(this.detail.currentPage + "/" + this.detail.maxPage);
        this.detail.pageSeekBar.setProgress(this.detail.currentPage - 1);
        // This case is checked first, so a one-page topic stays fully dim even though currentPage
        // 1 would also match the next branch.
        if (this.detail.maxPage == 1) {
            this.detail.lastPageButton.setBackgroundResource(R.drawable.topic_next_page_un);
            this.detail.prevPageButton.setBackgroundResource(R.drawable.topic_back_page_un);
            this.detail.nextPageButton.setBackgroundResource(R.drawable.topic_end_page_un);
            this.detail.firstPageButton.setBackgroundResource(R.drawable.topic_home_page_un);
            return;
        }
        // A first page of several, for example 1 of 5, allows only forward movement.
        if (this.detail.currentPage <= 1) {
            this.detail.lastPageButton.setBackgroundResource(R.drawable.topic_next_page);
            this.detail.prevPageButton.setBackgroundResource(R.drawable.topic_back_page_un);
            this.detail.nextPageButton.setBackgroundResource(R.drawable.topic_end_page);
            this.detail.firstPageButton.setBackgroundResource(R.drawable.topic_home_page_un);
            return;
        }
        // This branch is reached only when currentPage is above 1, for example 5 of 5. A
        // currentPage past maxPage also lands here.
        if (this.detail.currentPage >= this.detail.maxPage) {
            this.detail.lastPageButton.setBackgroundResource(R.drawable.topic_next_page_un);
            this.detail.prevPageButton.setBackgroundResource(R.drawable.topic_back_page);
            this.detail.nextPageButton.setBackgroundResource(R.drawable.topic_end_page_un);
            this.detail.firstPageButton.setBackgroundResource(R.drawable.topic_home_page);
            return;
        }
        // Middle pages, for example 3 of 5, enable every direction.
        this.detail.lastPageButton.setBackgroundResource(R.drawable.topic_next_page);
        this.detail.prevPageButton.setBackgroundResource(R.drawable.topic_back_page);
        this.detail.nextPageButton.setBackgroundResource(R.drawable.topic_end_page);
        this.detail.firstPageButton.setBackgroundResource(R.drawable.topic_home_page);
    }
}
