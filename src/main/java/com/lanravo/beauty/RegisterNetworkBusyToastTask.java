/*
 * Runnable that shows a short fixed toast in the supplied context; run reads only that context,
 * not the Register screen passed with it.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class RegisterNetworkBusyToastTask implements Runnable {
    final Register register;
    private final Context context;

    RegisterNetworkBusyToastTask(Register register, Context context) {
        this.register = register;
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
    }
}
