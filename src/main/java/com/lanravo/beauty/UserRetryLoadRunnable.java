/*
 * Calls loadResults(true) on whatever thread runs it, the same call UserRefreshRunnable makes.
 */
package com.lanravo.beauty;

final class UserRetryLoadRunnable implements Runnable {
    private final SearchUserResults results;

    UserRetryLoadRunnable(final SearchUserResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        results.loadResults(true);
    }
}
