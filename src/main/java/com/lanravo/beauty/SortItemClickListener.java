/*
 * Applies the sort chosen in the sort popup. The clicked position becomes the label, the order and
 * the shared CategoryAdapter.selectedIndex. The popup then closes and topics reload off the UI
 * thread.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

import com.lanravo.adapter.CategoryAdapter;

final class SortItemClickListener implements AdapterView.OnItemClickListener{
	final Topic_list activity;
	
	SortItemClickListener(Topic_list l){
		activity = l;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// arg2 indexes sortItems, so the popup rows must line up one-to-one with that array.
		activity.sortText.setText(activity.sortItems[arg2]);
        activity.order = arg2;
        // selectedIndex is static, so the value is seen by every CategoryAdapter.
        CategoryAdapter.selectedIndex = arg2;
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.sortPopup.dismiss();
        new Thread(new LoadTopicsThenNotify(this)).start();
	}

	
}
