/*
 * Replaces the search screen's history rows with those carried in a Message. It rebinds the
 * suggestion list to a new adapter over them, keeping the history footer only while rows exist.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;

final class SearchSuggestionHandler extends Handler {
    private final SearchActivity activity;

    SearchSuggestionHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.items.clear();
        // msg.obj must be an ArrayList of row maps. It becomes activity.items, which the
        // item-click listener indexes by position.
        activity.items = (ArrayList<HashMap<String, Object>>) msg.obj;
        for (int i = 0; i < activity.items.size(); i++) {
            activity.items.get(i).toString();
        }
        SearchHistoryAdapter searchSuggestAdapter = new SearchHistoryAdapter(
                activity.items, activity, activity);
        // show the footer only while there are history entries
        if (activity.suggestionList.getFooterViewsCount() <= 0
                && activity.items.size() > 0) {
            // Footer changes are made before setAdapter below, the order older Android versions
            // require for addFooterView.
            activity.suggestionList.addFooterView(activity.historyFooter);
        } else if (activity.suggestionList.getFooterViewsCount() > 0
                && activity.items.size() == 0) {
            activity.suggestionList.removeFooterView(activity.historyFooter);
        }
        activity.suggestionList.setAdapter(searchSuggestAdapter);

    }

}
