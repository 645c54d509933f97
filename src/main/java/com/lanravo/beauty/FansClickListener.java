/*
 * Click handler that passes every click, whatever view was clicked, to the static
 * Fans.startBackgroundTask for its Fans screen.
 */
package com.lanravo.beauty;

import android.view.View;

final class FansClickListener implements View.OnClickListener {
    final Fans fans;

    FansClickListener(Fans fans) {
        this.fans = fans;
    }

    /**
     * Every click loads the next page (Fans.startBackgroundTask).
     */
    public final void onClick(View view) {
        Fans.startBackgroundTask(this.fans);
    }
}
