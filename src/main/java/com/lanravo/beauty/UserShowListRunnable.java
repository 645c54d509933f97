package com.lanravo.beauty;

import android.view.View;

final class UserShowListRunnable implements Runnable {
    final SearchUserResults results;

    UserShowListRunnable(final SearchUserResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        results.emptyView.setVisibility(View.GONE);
        // 0 is View.VISIBLE, so the list replaces the empty view.
        results.resultList.setVisibility(0);
    }
}
