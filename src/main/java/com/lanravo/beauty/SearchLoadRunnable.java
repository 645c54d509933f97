/*
 * Saves the search screen's keyword to the topic history in mode 1 or the user history in mode 3,
 * on whatever thread runs it. The keyword is read when run starts, not when the runnable is built.
 */
package com.lanravo.beauty;

final class SearchLoadRunnable implements Runnable {

    private final SearchSubmitListener listener;

    SearchLoadRunnable(SearchSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (SearchActivity.searchMode == 1) {
            listener.activity.saveTopicKeyword(listener.activity.keyword);
        } else if (SearchActivity.searchMode == 3) {
            listener.activity.saveUserKeyword(listener.activity.keyword);
        }
    }

}
