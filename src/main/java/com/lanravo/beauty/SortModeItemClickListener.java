/*
 * Applies a view-mode choice from a popup list: it updates the indicator text and the two mode
 * flags, dismisses the popup, and reloads on a new thread through SortModeLoadTask.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

import com.lanravo.adapter.SelectableStringAdapter;

final class SortModeItemClickListener implements AdapterView.OnItemClickListener {
    final TopicDetail topic;

    SortModeItemClickListener(TopicDetail activity) {
        this.topic = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        topic.pageIndicator.setText(topic.shareMenuItems[position]);
        topic.loadingView.setVisibility(View.VISIBLE);
        topic.commentList.setVisibility(View.GONE);
        // selectedPosition is static, so the selection is shared by every SelectableStringAdapter.
        SelectableStringAdapter.selectedPosition = position;
        // Position 0 clears both flags, 1 sets only onlyPicMode, 2 sets only onlyFloorMode; any
        // other position leaves them as they were.
        if (position == 0) {
            topic.onlyPicMode = false;
            topic.onlyFloorMode = false;
        } else if (position == 1) {
            topic.onlyPicMode = true;
            topic.onlyFloorMode = false;
        } else if (position == 2) {
            topic.onlyPicMode = false;
            topic.onlyFloorMode = true;
        }

        topic.emojiPopup.dismiss();
        new Thread(new SortModeLoadTask(this)).start();
    }
}
