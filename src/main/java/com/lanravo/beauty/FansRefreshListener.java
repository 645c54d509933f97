/*
 * Action listener that forwards each onAction callback to refresh on the Fans screen it was built
 * with.
 */
package com.lanravo.beauty;

import com.lanravo.widget.OnActionListener;

final class FansRefreshListener implements OnActionListener {
    final Fans fans;

    FansRefreshListener(Fans fans) {
        this.fans = fans;
    }

    public final void onAction() {
        this.fans.refresh();
    }
}
