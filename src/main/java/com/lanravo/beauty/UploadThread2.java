/*
 * Saves one recorded-voice record through chatDb.saveMessage under the current user's uid on its
 * own thread; nothing reports whether the save worked.
 */
package com.lanravo.beauty;

import com.lanravo.model.StatusDetail;

final class UploadThread2 extends Thread
{
    final RecordTouchListener recordListener;
    private final StatusDetail request;

    UploadThread2 (RecordTouchListener recordListener2, StatusDetail request)
    {
        this.recordListener = recordListener2;
        this.request = request;
    }

    @Override
    public final void run ()
    {
        recordListener.activity.chatDb.saveMessage (request, Login.getUid (recordListener.activity));
    }
}
