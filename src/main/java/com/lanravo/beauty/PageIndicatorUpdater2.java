package com.lanravo.beauty;

final class PageIndicatorUpdater2 implements Runnable {
    private final int page;
    final TopicDetail topic;

    PageIndicatorUpdater2(TopicDetail logicScope, int pageRef) {
        this.topic = logicScope;
        this.page = pageRef;
    }

    @Override
    public final void run() {
        // Both labels read page/maxPage, so page 3 of 10 shows "3/10".
        topic.replyToggleButton.setText(new StringBuilder(String.valueOf(page)).append("/")
                .append(topic.maxPage).toString());
        topic.replyHint.setText(new StringBuilder(String.valueOf(page)).append("/")
                .append(topic.maxPage).toString());
        // The seek bar is zero-based: with 10 pages its max is 9, and page 3 sits at progress 2.
        topic.pageSeekBar.setMax(topic.maxPage - 1);
        topic.pageSeekBar.setProgress(page - 1);

        // Checked first because a single page is both the first and the last. Each branch sets all
        // four backgrounds.
        if (topic.maxPage == 1) {
            topic.lastPageButton.setBackgroundResource(2130838991);
            topic.prevPageButton.setBackgroundResource(2130838956);
            topic.nextPageButton.setBackgroundResource(2130838987);
            topic.firstPageButton.setBackgroundResource(2130838989);
            return;
        }
        if (page <= 1) {
            topic.lastPageButton.setBackgroundResource(2130838990);
            topic.prevPageButton.setBackgroundResource(2130838956);
            topic.nextPageButton.setBackgroundResource(2130838986);
            topic.firstPageButton.setBackgroundResource(2130838989);
            return;
        }
        // Reached only when there is more than one page and page is above 1.
        if (page >= topic.maxPage) {
            topic.lastPageButton.setBackgroundResource(2130838991);
            topic.prevPageButton.setBackgroundResource(2130838955);
            topic.nextPageButton.setBackgroundResource(2130838987);
            topic.firstPageButton.setBackgroundResource(2130838988);
            return;
        }

        topic.lastPageButton.setBackgroundResource(2130838990);
        topic.prevPageButton.setBackgroundResource(2130838955);
        topic.nextPageButton.setBackgroundResource(2130838986);
        topic.firstPageButton.setBackgroundResource(2130838988);
    }
}
