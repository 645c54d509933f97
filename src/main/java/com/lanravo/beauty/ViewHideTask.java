/*
 * Removes the settings screen's root layout from view. ViewHider runs it through a zero-delay
 * Handler post.
 */
package com.lanravo.beauty;

import android.view.View;

final class ViewHideTask implements Runnable {
    final ViewHider parent;

    ViewHideTask(final ViewHider parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.setting.rootLayout.setVisibility(View.GONE);
    }
}
