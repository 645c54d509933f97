package com.lanravo.beauty;

import android.view.View;

final class UserRetryClickListener implements View.OnClickListener {
    private final SearchUserResults results;

    UserRetryClickListener(final SearchUserResults results) {
        this.results = results;
    }

    @Override
    public void onClick(View v) {
        // Delegates to reload (the next page); the tapped view is ignored.
        SearchUserResults.reload(results);
    }
}
