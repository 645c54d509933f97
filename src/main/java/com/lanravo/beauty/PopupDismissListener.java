package com.lanravo.beauty;

import android.widget.PopupWindow;

/** Dismiss listener for TopicDetail's popup; does nothing. */
final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final TopicDetail topic;

    PopupDismissListener(TopicDetail activity) {
        this.topic = activity;
    }

    @Override
    public final void onDismiss() {
    }
}
