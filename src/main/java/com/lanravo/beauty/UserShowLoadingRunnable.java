/*
 * Shows the empty view and hides the result list, the reverse of UserShowListRunnable. It must run
 * on the UI thread.
 */
package com.lanravo.beauty;

import android.view.View;

final class UserShowLoadingRunnable implements Runnable {
    private final SearchUserResults results;

    UserShowLoadingRunnable(final SearchUserResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        results.emptyView.setVisibility(View.VISIBLE);
        results.resultList.setVisibility(View.GONE);
    }
}
