/*
 * Refreshes TopicDetail's paging controls for one page number: both page labels, the seek bar and
 * the background drawables of four paging buttons, chosen by where page sits between 1 and
 * maxPage.
 */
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
        topic.replyToggleButton.setText(new StringBuilder(String.valueOf(page)).append("/")
                .append(topic.maxPage).toString());
        topic.replyHint.setText(new StringBuilder(String.valueOf(page)).append("/")
                .append(topic.maxPage).toString());
        // The seek bar is zero-based: for page 3 of 5 the maximum becomes 4 and the progress 2.
        topic.pageSeekBar.setMax(topic.maxPage - 1);
        topic.pageSeekBar.setProgress(page - 1);

        // With a single page every button gets its _un drawable and the later checks are skipped.
        if (topic.maxPage == 1) {
            topic.lastPageButton.setBackgroundResource(R.drawable.topic_next_page_un);
            topic.prevPageButton.setBackgroundResource(R.drawable.topic_back_page_un);
            topic.nextPageButton.setBackgroundResource(R.drawable.topic_end_page_un);
            topic.firstPageButton.setBackgroundResource(R.drawable.topic_home_page_un);
            return;
        }
        // On page 1, or any lower value, only prevPageButton and firstPageButton get _un
        // drawables.
        if (page <= 1) {
            topic.lastPageButton.setBackgroundResource(R.drawable.topic_next_page);
            topic.prevPageButton.setBackgroundResource(R.drawable.topic_back_page_un);
            topic.nextPageButton.setBackgroundResource(R.drawable.topic_end_page);
            topic.firstPageButton.setBackgroundResource(R.drawable.topic_home_page_un);
            return;
        }
        // At or past maxPage the _un drawables go to lastPageButton and nextPageButton instead.
        if (page >= topic.maxPage) {
            topic.lastPageButton.setBackgroundResource(R.drawable.topic_next_page_un);
            topic.prevPageButton.setBackgroundResource(R.drawable.topic_back_page);
            topic.nextPageButton.setBackgroundResource(R.drawable.topic_end_page_un);
            topic.firstPageButton.setBackgroundResource(R.drawable.topic_home_page);
            return;
        }

        // A middle page, such as 3 of 5, gives all four buttons their plain drawables.
        topic.lastPageButton.setBackgroundResource(R.drawable.topic_next_page);
        topic.prevPageButton.setBackgroundResource(R.drawable.topic_back_page);
        topic.nextPageButton.setBackgroundResource(R.drawable.topic_end_page);
        topic.firstPageButton.setBackgroundResource(R.drawable.topic_home_page);
    }
}
