/*
 * Clears the saved search history for the current search mode by storing an empty JSON array, then
 * reloads the shown list. Mode 1 clears topic keywords and mode 3 clears user keywords; any other
 * mode does nothing.
 */
package com.lanravo.beauty;

import android.content.SharedPreferences;
import android.view.View;

final class SearchHistoryClearListener implements View.OnClickListener {
    private final SearchActivity activity;

    SearchHistoryClearListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SearchActivity.searchMode == 1) {
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putString("SearchTopicKeyword", "{\"SearchTopicKeyword\":[]}");
            // commit writes synchronously, so the reload on the next line reads the emptied value.
            editor.commit();
            activity.loadTopicHistory();
        } else if (SearchActivity.searchMode == 3) {
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putString("SearchUserKeyword", "{\"SearchUserKeyword\":[]}");
            editor.commit();
            activity.loadUserHistory();
        }
    }
}
