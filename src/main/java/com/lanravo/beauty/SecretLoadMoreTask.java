/*
 * Background task that fetches the next letter page with false, then clears loadingFlag and calls
 * hideLoading, so scrolling can trigger another load.
 */
package com.lanravo.beauty;

final class SecretLoadMoreTask implements Runnable {
    final SecretListScrollListener scrollListener;

    SecretLoadMoreTask(SecretListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public final void run() {
        this.scrollListener.activity.fetchLetters(false);
        this.scrollListener.activity.loadingFlag = false;
        this.scrollListener.activity.hideLoading();
    }
}
