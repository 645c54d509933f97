/*
 * Dialog button listener whose only action is to dismiss the dialog that was clicked, whichever
 * button it was.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class DismissDialogClickListener2 implements OnClickListener
{
    final SendSecretSmsNew activity;

    DismissDialogClickListener2 (SendSecretSmsNew activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick (DialogInterface dialog, int which)
    {
        dialog.dismiss ();
    }
}
