/*
 * Shows a fixed long toast on the details screen. Unlike the other details tasks, it leaves the
 * loading indicator alone.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class LoginRequiredToast2
    implements Runnable
{

    LoginRequiredToast2(JingPingTuiJianDetails jingpingtuijiandetails)
    {
        details = jingpingtuijiandetails;
    }

    @Override
    public final void run()
    {
        Toast.makeText(details, "\u6CA1\u6709\u767B\u5F55\u6216\u767B\u5F55\u8D85\u65F6", Toast.LENGTH_LONG).show();
    }

    final JingPingTuiJianDetails details;
}
