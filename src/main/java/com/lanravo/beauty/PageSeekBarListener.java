/*
 * Stores the zero-based progress in TopicDetail.seekProgress and shows it as a one-based page
 * label while dragging; on release it hides the list and loads the chosen page on a new thread
 * through SeekBarPageLoadTask.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.SeekBar;

/** Handles TopicDetail's page seek bar changes. */
final class PageSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TopicDetail topic;

    PageSeekBarListener(TopicDetail activity) {
        this.topic = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        topic.seekProgress = progress;

        // Progress 4 with maxPage 10 shows 5/10.
        topic.replyHint.setText(new StringBuilder(String.valueOf(progress + 1)).append("/")
                .append(topic.maxPage).toString());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        topic.loadingView.setVisibility(View.VISIBLE);
        topic.commentList.setVisibility(View.GONE);
        new Thread(new SeekBarPageLoadTask(this)).start();
    }
}
