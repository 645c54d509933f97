/*
 * OnActionListener that calls startLoading on its SendSecretSms each time onAction fires.
 */
package com.lanravo.beauty;

import com.lanravo.widget.OnActionListener;

final class RefreshCallback implements OnActionListener {

    final SendSecretSms owner;

    RefreshCallback(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        owner.startLoading();
    }
}
