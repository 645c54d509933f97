/*
 * Calls loadResults(false), as the scroll-triggered loader does, on whatever thread runs it.
 */
package com.lanravo.beauty;

final class UserLoadNextPageRunnable implements Runnable {
    private final SearchUserResults results;

    UserLoadNextPageRunnable(final SearchUserResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        results.loadResults(false);
    }
}
