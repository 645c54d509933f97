/*
 * Inserts an emoji into the input box when a grid cell is tapped, mapping the cell position
 * through the positions array.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.text.DecimalFormat;

final class EmojiGridClickListener1 implements OnItemClickListener
{
    final SendSecretSmsNew activity;
    private final int[] positions;

    EmojiGridClickListener1 (SendSecretSmsNew activity, int[] positions)
    {
        this.activity = activity;
        this.positions = positions;
    }

    @Override
    public final void onItemClick (AdapterView<?> arg0, View arg1, int arg2, long arg3)
    {
        DecimalFormat df = new DecimalFormat ("0000");
        // Example: with positions {5, 6, 7}, tapping cell 2 passes 7 to insertEmoji; a cell past
        // the array's end throws.
        SendSecretSmsNew.insertEmoji (activity, activity.inputBox, positions[arg2]);
    }
}
