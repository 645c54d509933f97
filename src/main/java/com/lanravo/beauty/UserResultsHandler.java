/*
 * Applies a page of user search rows from a Message to the results screen on this handler's
 * thread. Depending on the message, it either replaces the list with a fresh adapter or appends
 * and notifies the existing adapter. It calls refreshUi on both paths, then adds or removes the
 * footer by comparing the loaded count with totalCount. It shares the screen's results, adapter,
 * resultList and footerView fields with the scroll and load code.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.SearchUserAdapter;

import java.util.ArrayList;
import java.util.HashMap;

final class UserResultsHandler extends Handler {
    private final SearchUserResults results;

    UserResultsHandler(final SearchUserResults results) {
        this.results = results;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // what == 1 replaces the list, otherwise the page is appended
        Boolean refresh = false;
        // Only what 1 sets refresh. Values 0, 2, 3, 4 and any other value append.
        switch (msg.what) {
            case 0:
                refresh = false;
                break;
            case 1:
                refresh = true;
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
        }
        if (refresh) {
            results.results.clear();
            // msg.obj must be an ArrayList of row maps. The new list needs a new adapter, because
            // the old adapter still holds the old list.
            results.results = (ArrayList<HashMap<String, Object>>) msg.obj;
            results.adapter = new SearchUserAdapter(
                    results, results, results.results);
            results.resultList.setAdapter(results.adapter);
            results.refreshUi();
        } else {
            results.results
                    .addAll((ArrayList<HashMap<String, Object>>) msg.obj);

            // The append path relies on an adapter already bound by an earlier refresh.
            results.adapter.notifyDataSetChanged();
            results.refreshUi();
        }

        if (results.footerView != null) {
            if (results.footerView != null) {
                // Example: totalCount is 30. A refresh with 15 rows and no footer adds the footer.
                // Once appends reach 30 rows, the footer is removed. Appends alone never add it
                // back.
                if (results.resultList.getFooterViewsCount() > 0
                        && results.resultList.getAdapter() != null
                        && results.results.size() >= results.totalCount) {
                    results.resultList.removeFooterView(results.footerView);
                } else if (results.resultList.getFooterViewsCount() == 0
                        && refresh && results.results.size() < results.totalCount) {
                    results.resultList.addFooterView(results.footerView);
                }
            }

        }

    }
}
