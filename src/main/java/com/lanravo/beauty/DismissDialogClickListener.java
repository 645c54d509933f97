/*
 * On click it dismisses the SendSecretSms popupWindow, reached through the ShowPopupMenuRunnable,
 * and makes attachPanel visible again.
 */
package com.lanravo.beauty;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

    final ShowPopupMenuRunnable owner;

    DismissDialogClickListener(ShowPopupMenuRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.sms.popupWindow.dismiss();
        owner.sms.attachPanel.setVisibility(View.VISIBLE);
    }

}
