/*
 * Background step of clearing chat history: calls clearChatRecords off the UI thread, then posts
 * ClearSuccessRunnable or ClearFailureRunnable to the UI thread depending on its boolean result.
 */
package com.lanravo.beauty;

final class ClearHistoryRunnable implements Runnable
{
    final ClearHistoryDialogListener clearDialog;

    ClearHistoryRunnable (ClearHistoryDialogListener clearDialog)
    {
        this.clearDialog = clearDialog;
    }

    @Override
    public final void run ()
    {
        if (clearDialog.activity.clearChatRecords ())
        {
            clearDialog.activity.runOnUiThread (new ClearSuccessRunnable (this));
        }
        else
        {
            clearDialog.activity.runOnUiThread (new ClearFailureRunnable (this));
        }
    }
}
