/*
 * Last step after DelayedHideTask5: reaches the SendSecretSms through the owner chain and sets
 * loadingLayout to GONE.
 */
package com.lanravo.beauty;

import android.view.View;

final class HideViewTask7 implements Runnable {

    final DelayedHideTask5 owner;

    HideViewTask7(DelayedHideTask5 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.loadingLayout.setVisibility(View.GONE);
    }

}
