/*
 * Action listener that calls reload() on the stored Attention screen each time its action fires.
 */
package com.lanravo.beauty;

import com.lanravo.widget.OnActionListener;

final class AttentionRefreshListener implements OnActionListener {
    AttentionRefreshListener(Attention attention) {
        this.attention = attention;
    }

    public final void onAction() {
        this.attention.reload();
    }

    final Attention attention;
}
