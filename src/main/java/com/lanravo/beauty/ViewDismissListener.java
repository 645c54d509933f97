/*
 * Click handler that hides the detail's share panel by setting it to GONE, which also frees its
 * layout space.
 */
package com.lanravo.beauty;

import android.view.View;

final class ViewDismissListener implements View.OnClickListener {
    final TopicDetail detail;

    ViewDismissListener(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onClick(final View view) {
        this.detail.sharePanel.setVisibility(View.GONE);
    }
}
