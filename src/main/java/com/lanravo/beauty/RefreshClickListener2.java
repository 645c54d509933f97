package com.lanravo.beauty;

import android.view.View;

/**
 * Click handler that calls startLoading() on the owning screen.
 */
final class RefreshClickListener2 implements View.OnClickListener {

    final SendSecretSms owner;

    RefreshClickListener2(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.startLoading();
    }

}
