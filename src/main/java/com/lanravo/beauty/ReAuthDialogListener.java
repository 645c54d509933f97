/*
 * On any dialog button click, calls the activity's logout with true, passing the activity itself
 * and its application context.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class ReAuthDialogListener implements DialogInterface.OnClickListener {
	final More_Activity activity;

    ReAuthDialogListener(More_Activity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        More_Activity owner = this.activity;
        owner.logout(Boolean.valueOf(true), owner, owner.getApplicationContext());
    }
}
