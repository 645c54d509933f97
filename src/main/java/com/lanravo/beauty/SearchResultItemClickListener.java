/*
 * Opens the topic results screen in searchMode 1, or the user results screen in mode 3, for the
 * history keyword tapped in the list. Other modes ignore the tap.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class SearchResultItemClickListener implements
        AdapterView.OnItemClickListener {

    private final SearchActivity activity;

    SearchResultItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView av, View v, int position, long id) {
        if (SearchActivity.searchMode == 1) {
            Intent intent = new Intent();
            intent.setClass(activity, SearchTopicResults.class);
            // position indexes activity.items directly, and each row is a map whose "keyword"
            // value is passed on as a string. For example, a tap at position 2 sends the third
            // row's keyword.
            intent.putExtra("keyword", ((HashMap) activity.items.get(position)).get("keyword").toString());
            activity.startActivity(intent);
        } else if (SearchActivity.searchMode == 3) {
            Intent intent = new Intent();
            intent.setClass(activity, SearchUserResults.class);
            intent.putExtra("keyword", ((HashMap) activity.items.get(position)).get("keyword").toString());
            activity.startActivity(intent);
        }
    }
}
