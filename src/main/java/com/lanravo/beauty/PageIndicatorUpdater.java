package com.lanravo.beauty;

final class PageIndicatorUpdater implements Runnable {
    final TopicDetail detail;

    PageIndicatorUpdater(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        // SeekBar is 0-based and pages are 1-based: page 3 of 5 gives max 4 and progress 2.
        this.detail.pageSeekBar.setMax(this.detail.maxPage - 1);
        this.detail.replyToggleButton.setText(this.detail.currentPage + "/" + this.detail.maxPage);
        this.detail.replyHint.setText(this.detail.currentPage + "/" + this.detail.maxPage);
        this.detail.pageSeekBar.setProgress(this.detail.currentPage - 1);
        // Checked first, so a single page never reaches the first-page or last-page branches.
        if (this.detail.maxPage == 1) {
            this.detail.lastPageButton.setBackgroundResource(2130838991);
            this.detail.prevPageButton.setBackgroundResource(2130838956);
            this.detail.nextPageButton.setBackgroundResource(2130838987);
            this.detail.firstPageButton.setBackgroundResource(2130838989);
            return;
        }
        // After that come first page, last page, then a middle page; each sets all four buttons.
        if (this.detail.currentPage <= 1) {
            this.detail.lastPageButton.setBackgroundResource(2130838990);
            this.detail.prevPageButton.setBackgroundResource(2130838956);
            this.detail.nextPageButton.setBackgroundResource(2130838986);
            this.detail.firstPageButton.setBackgroundResource(2130838989);
            return;
        }
        if (this.detail.currentPage >= this.detail.maxPage) {
            this.detail.lastPageButton.setBackgroundResource(2130838991);
            this.detail.prevPageButton.setBackgroundResource(2130838955);
            this.detail.nextPageButton.setBackgroundResource(2130838987);
            this.detail.firstPageButton.setBackgroundResource(2130838988);
            return;
        }
        this.detail.lastPageButton.setBackgroundResource(2130838990);
        this.detail.prevPageButton.setBackgroundResource(2130838955);
        this.detail.nextPageButton.setBackgroundResource(2130838986);
        this.detail.firstPageButton.setBackgroundResource(2130838988);
    }
}
