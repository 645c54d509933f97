/*
 * Runnable that shows a short fixed toast in the context it was given; the Register reference
 * plays no part in run.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class RegisterNoNetworkToastTask implements Runnable {
    final Register register;
    private final Context context;

    RegisterNoNetworkToastTask(Register register, Context context) {
        this.register = register;
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, "木有网络哟~", Toast.LENGTH_SHORT).show();
    }
}
