package com.lanravo.beauty;

import android.view.View;

final class FansClickListener implements View.OnClickListener {
    final Fans fans;

    FansClickListener(Fans fans) {
        this.fans = fans;
    }

    /**
     * Every click is handled by Fans.handleClick.
     */
    public final void onClick(View view) {
        Fans.handleClick(this.fans);
    }
}
