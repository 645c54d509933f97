/*
 * On a list tap, shows rootLayout at once on the UI thread, then starts a new thread running
 * ConstellSelectTask with the tapped position, so the update request runs off the UI thread.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

final class ConstellItemClickListener implements AdapterView.OnItemClickListener {
    final UpdateConstell constell;

    ConstellItemClickListener(UpdateConstell updateConstell) {
        this.constell = updateConstell;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.constell.rootLayout.setVisibility(View.VISIBLE);
        new Thread(new ConstellSelectTask(this, i)).start();
    }
}
