/*
 * Handles the keyboard's search action. It hides the soft keyboard, copies the typed text into the
 * activity's shared keyword field, and opens the topic or user results screen according to
 * searchMode. It then saves the keyword to history on a new thread through SearchLoadRunnable.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class SearchSubmitListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchSubmitListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView arg0, int action, KeyEvent arg2) {
        // Other editor actions fall straight through to the false return.
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imt = (InputMethodManager) activity.keywordInput
                    .getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            // Needs a focused view in the activity, because its window token is used to hide the
            // keyboard.
            imt.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.keyword = activity.keywordInput.getText().toString();
            if (SearchActivity.searchMode == 1) {
                Intent intent = new Intent();
                intent.setClass(activity, SearchTopicResults.class);
                intent.putExtra("keyword", activity.keyword);
                activity.startActivity(intent);
            } else if (SearchActivity.searchMode == 3) {
                Intent intent = new Intent();
                intent.setClass(activity, SearchUserResults.class);
                intent.putExtra("keyword", activity.keyword);
                activity.startActivity(intent);
            }
            // The history write runs on its own thread so the UI thread is not held up. It reads
            // the activity.keyword set above.
            new Thread(new SearchLoadRunnable(this)).start();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
