package com.lanravo.beauty;

import android.view.View;

final class UserRetryClickListener implements View.OnClickListener {
    private final SearchUserResults results;

    UserRetryClickListener(final SearchUserResults results) {
        this.results = results;
    }

    @Override
    public void onClick(View v) {
        // Delegates to retryLoad; the tapped view is ignored.
        results.retryLoad();
    }
}
