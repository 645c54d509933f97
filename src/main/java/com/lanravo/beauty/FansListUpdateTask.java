/*
 * Updates the Fans screen after a load by choosing which of the loading, empty and list views is
 * visible. On a first page it installs a new FansAdapter over fansList; otherwise it notifies the
 * existing adapter. In both cases it then calls Fans.finishLoading.
 */
package com.lanravo.beauty;

import android.view.View;
import com.lanravo.adapter.FansAdapter;

final class FansListUpdateTask implements Runnable {
    final Fans fans;
    private final Boolean firstPage;

    FansListUpdateTask(Fans fans, Boolean bool) {
        this.fans = fans;
        this.firstPage = bool;
    }

    public final void run() {
        // The empty layout appears only for a first page with no fans; a later page keeps the list
        // visible.
        if (!this.firstPage.booleanValue() || this.fans.fansList.size() > 0) {
            this.fans.loadingLayout.setVisibility(View.GONE);
            this.fans.emptyLayout.setVisibility(View.GONE);
            this.fans.listView.setVisibility(View.VISIBLE);
        } else {
            this.fans.loadingLayout.setVisibility(View.GONE);
            this.fans.emptyLayout.setVisibility(View.VISIBLE);
            this.fans.listView.setVisibility(View.GONE);
        }
        if (this.firstPage.booleanValue()) {
            this.fans.adapter = new FansAdapter(this.fans, this.fans, this.fans.fansList);
            this.fans.listView.setAdapter(this.fans.adapter);
            Fans.finishLoading(this.fans);
            return;
        }
        // A non-first call relies on an adapter set by an earlier first-page call.
        this.fans.adapter.notifyDataSetChanged();
        Fans.finishLoading(this.fans);
    }
}
