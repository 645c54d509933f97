package com.lanravo.beauty;

final class LoadMoreTask implements Runnable {
    final TopicListScrollListener scrollListener;

    LoadMoreTask(TopicListScrollListener topicListScrollListener) {
        this.scrollListener = topicListScrollListener;
    }

    @Override
    public final void run() {
        // This runs off the UI thread; isLoadingMore is cleared only after loadTopics returns, so
        // loads never overlap.
        this.scrollListener.topicList.loadTopics(this.scrollListener.topicList.bangId, Boolean.valueOf(false));
        this.scrollListener.topicList.isLoadingMore = false;
        this.scrollListener.topicList.notifyAdapter();
    }
}
