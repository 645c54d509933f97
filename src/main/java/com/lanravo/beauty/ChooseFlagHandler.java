package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;

/**
 * On what 1 (the bang list is loaded) shows the grid and hides the loading hint.
 */
final class ChooseFlagHandler extends Handler {
    final ChooseBangFlag activity;

    ChooseFlagHandler(ChooseBangFlag activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.adapter.notifyDataSetChanged();
            activity.refreshUi();
        }
    }
}
