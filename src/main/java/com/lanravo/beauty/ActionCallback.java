/*
 * Forwards the list widget's refresh callback to the activity by calling its refreshMessages.
 */
package com.lanravo.beauty;

import com.lanravo.widget.OnRefreshListener;

final class ActionCallback implements OnRefreshListener
{
    final SendSecretSmsNew activity;

    ActionCallback (SendSecretSmsNew activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRefresh ()
    {
        activity.refreshMessages ();
    }
}
