/*
 * Drives image loading and paging for the topic list from scroll-state changes. When the list
 * comes to rest, reaches past the adapter's count, or shows its top row, it walks every visible
 * row and fills each topic's face image from the session helper's loadBitmap, falling back to the
 * face_s placeholder. When the last row is visible, fewer than rowCount topics are held, no load
 * is running and page has not passed maxPage, it sets isLoadingMore and starts a LoadMoreTask
 * thread, which clears the flag once loadTopics returns.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.lanravo.utils.AppUtils;

import java.util.HashMap;

final class TopicListScrollListener implements AbsListView.OnScrollListener {
    final Topic_list topicList;

    TopicListScrollListener(Topic_list topic_list) {
        this.topicList = topic_list;
    }

    /**
     * Left empty; all work is done when the scroll state changes.
     */
    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // isRefreshing is false at idle (0) and true while touch-scrolling (1) or flinging (2).
        switch (scrollState) {
            case 0:
                this.topicList.isRefreshing = false;
                break;
            case 1:
                this.topicList.isRefreshing = true;
                break;
            case 2:
                this.topicList.isRefreshing = true;
                break;
        }
        // Read from the view rather than from onScroll, since onScroll stores nothing.
        int firstVisibleItem = absListView.getFirstVisiblePosition();
        int visibleItemCount = absListView.getChildCount();
        // Example: adapter count 10, first visible 7 and 5 children give 12 > 10, so faces are
        // filled even mid-fling; isRefreshing is then forced back to false.
        if (this.topicList.topicAdapter != null && (scrollState == 0 || visibleItemCount + firstVisibleItem > this.topicList.topicAdapter.getCount() || firstVisibleItem == 0)) {
            this.topicList.isRefreshing = false;
            int start = absListView.getFirstVisiblePosition();
            int end = absListView.getLastVisiblePosition();
            // Positions are list indexes including the header rows, and getChildAt(i - start)
            // turns each into a child index: with start 3, position 5 is child 2.
            for (int i = start; i <= end; i++) {
                // the first two rows are headers, topic rows start at position 2
                if (i >= 2 && ((i != end || !absListView.getChildAt(i - start).equals(this.topicList.emptyView)) && i - 2 < this.topicList.topics.size() && this.topicList.topics.size() > 0)) {
                    // Position i reads topic i - 2: with start 0 and end 5, positions 2 to 5 read
                    // topics 0 to 3; the last row is skipped when it is the empty view, and the
                    // size check stops past the end of topics.
                    String face = (String) ((HashMap) this.topicList.topics.get(i - 2)).get("face");
                    String tid = (String) ((HashMap) this.topicList.topics.get(i - 2)).get("tid");
                    ImageView faceView = (ImageView) absListView.getChildAt(i - start).findViewById(R.id.bang_face);
                    if (faceView != null) {
                        Bitmap faceBitmap;
                        // A null, empty or bare-API-host face URL gets the placeholder and no tag.
                        if (face == null || face.length() <= 0 || face.equals("http://api.zm.lmbang.com")) {
                            faceView.setImageResource(R.drawable.face_s);
                        } else {
                            // The tag tid + "_bang" is also the loader key, and
                            // ThumbnailLoadCallback looks the view up by it: tid 42 gives
                            // "42_bang".
                            faceView.setTag(new StringBuilder(String.valueOf(tid)).append("_bang").toString());
                            // A key the helper reports as failed gets the placeholder with no new
                            // load attempt.
                            if (MainTab.getSessionHelper(this.topicList.getApplicationContext()).isLoadFailed(new StringBuilder(String.valueOf(tid)).append("_bang").toString())) {
                                faceView.setImageResource(R.drawable.face_s);
                            } else {
                                // A non-null return is drawn at once with the smaller side passed;
                                // otherwise the placeholder is shown, and ThumbnailLoadCallback is
                                // handed over to draw a result that arrives later.
                                faceBitmap = MainTab.getSessionHelper(this.topicList.getApplicationContext()).loadBitmap(face, new StringBuilder(String.valueOf(tid)).append("_bang").toString(), new ThumbnailLoadCallback(this), Boolean.valueOf(false));
                                if (faceBitmap != null) {
                                    faceView.setImageBitmap(AppUtils.getRoundedBitmap(faceBitmap, (faceBitmap.getHeight() > faceBitmap.getWidth() ? faceBitmap.getWidth() : faceBitmap.getHeight())));
                                } else {
                                    faceView.setImageResource(R.drawable.face_s);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Paging needs the adapter set, the last list position visible, fewer than rowCount topics
        // held, no load already running and page no greater than maxPage.
        if (this.topicList.topicAdapter != null && absListView.getLastVisiblePosition() == absListView.getCount() - 1 && this.topicList.topics.size() < this.topicList.rowCount && !this.topicList.isLoadingMore && this.topicList.page <= this.topicList.maxPage) {
            // Set before the thread starts so later scroll events, also delivered on the UI
            // thread, skip this block until LoadMoreTask clears the flag.
            this.topicList.isLoadingMore = true;
            new Thread(new LoadMoreTask(this)).start();
        }
    }
}
