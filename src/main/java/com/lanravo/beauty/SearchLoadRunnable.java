package com.lanravo.beauty;

final class SearchLoadRunnable implements Runnable {

    private final SearchSubmitListener listener;

    SearchLoadRunnable(SearchSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs off the UI thread; modes other than 1 and 3 do nothing.
        if (SearchActivity.searchMode == 1) {
            SearchActivity.searchTopics(listener.activity, listener.activity.keyword);
        } else if (SearchActivity.searchMode == 3) {
            SearchActivity.searchUsers(listener.activity, listener.activity.keyword);
        }
    }

}
