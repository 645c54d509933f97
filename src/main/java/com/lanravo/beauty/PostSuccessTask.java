package com.lanravo.beauty;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Runs after a successful post: the sync to the share targets that are on, a toast, then one of two
 * exits. Both exits call dismissLoading before finish.
 */
final class PostSuccessTask implements Runnable {
    final Release release;
    private final Context context;

    PostSuccessTask(final Release release, final Context ctx) {
        this.release = release;
        context = ctx;
    }

    @Override
    public void run() {
        release.syncTopic();
        Toast.makeText(context, "发贴成功", Toast.LENGTH_LONG).show();

        // Outside edit mode, a broadcast with action "refresh_topic_list" goes out to its
        // receivers, then this screen closes.
        if (!release.editMode) {
            Intent intent = new Intent();
            intent.setAction("refresh_topic_list");
            release.sendBroadcast(intent);

            release.dismissLoading();
            release.finish();
        } else {
            // In edit mode, Topic_list is opened with bangId under the "bid" extra before this
            // screen closes.
            Intent intent = new Intent();
            intent.setClass(release, Topic_list.class);
            String bang_id = release.bangId;
            intent.putExtra("bid", bang_id);
            release.startActivity(intent);

            release.dismissLoading();

            release.finish();
        }
    }
}
