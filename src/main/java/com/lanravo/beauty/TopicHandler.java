/*
 * Runs on the Looper of the thread that creates it and fills the topic list header from the
 * bangInfo map when message code 259 arrives. It copies five bangInfo values into the header text
 * views, then loads the bpic image through the session helper's loadBitmap. A bitmap returned
 * straight away is drawn here; HeaderImageCallback is handed to the loader so an image delivered
 * later is drawn the same way.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import com.lanravo.utils.AppUtils;

final class TopicHandler extends Handler {
    final Topic_list topicList;

    TopicHandler(Topic_list topic_list) {
        this.topicList = topic_list;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bitmap bitmap;
        switch (msg.what) {
            // Only code 259 is handled; any other code falls to default and does nothing.
            case 259:
                // Requires bangInfo to hold every key read below; a missing key makes toString
                // throw and the header is left partly filled.
                this.topicList.nameView.setText(this.topicList.bangInfo.get("title").toString());
                this.topicList.fansView.setText(this.topicList.bangInfo.get("shortdesc").toString());
                this.topicList.postsView.setText(this.topicList.bangInfo.get("bposts").toString());
                this.topicList.timeView.setText(this.topicList.bangInfo.get("btopics").toString());
                this.topicList.topicsView.setText(this.topicList.bangInfo.get("members").toString());
                String url = this.topicList.bangInfo.get("bpic").toString();
                // Skips loading when bpic is empty or equals the bare API host, so the icon keeps
                // whatever background it already had.
                if (!(url == null || "".equals(url) || url.equals("http://api.zm.lmbang.com"))) {
                    bitmap = MainTab.getSessionHelper(this.topicList.getApplicationContext()).loadBitmap(url, url, new HeaderImageCallback(this), Boolean.valueOf(false));
                    if (bitmap != null) {
                        // Same rounding as HeaderImageCallback: the larger side is passed, so a
                        // 120x80 bitmap passes 120.
                        this.topicList.bangIcon.setBackgroundDrawable(new BitmapDrawable(AppUtils.getRoundedBitmap(bitmap, (bitmap.getHeight() > bitmap.getWidth() ? bitmap.getHeight() : bitmap.getWidth()))));
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }
}
