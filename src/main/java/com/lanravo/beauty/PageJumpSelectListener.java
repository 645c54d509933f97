/*
 * Handles a tap on one row of a page-jump list by looking up that row's page number and passing
 * it, with replyEditText, to rememberReplyDraftForPage.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;

final class PageJumpSelectListener implements AdapterView.OnItemClickListener {
    /**
     * Indexed by list position, one entry per row.
     */
    private final int[] pageNumbers;
    final TopicDetail topic;

    PageJumpSelectListener(TopicDetail activity, int[] numbers) {
        this.topic = activity;
        this.pageNumbers = numbers;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        new DecimalFormat("0000");
        topic.rememberReplyDraftForPage(topic.replyEditText, pageNumbers[position]);
    }
}
