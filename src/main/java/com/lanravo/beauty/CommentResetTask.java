/*
 * Calls loadComments with false on the listener's comment screen, then clears that screen's
 * loading flag and asks it to refresh on the UI thread.
 */
package com.lanravo.beauty;

final class CommentResetTask implements Runnable {
    final CommentScrollListener listener;

    CommentResetTask(CommentScrollListener commentScrollListener) {
        this.listener = commentScrollListener;
    }

    public final void run() {
        this.listener.comment.loadComments(Boolean.valueOf(false));
        this.listener.comment.loading = false;
        this.listener.comment.refreshOnUiThread();
    }
}
