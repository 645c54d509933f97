/*
 * Inserts a smiley into the reply field when a grid cell is tapped, translating the cell's
 * position through the positions array.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AdapterView;

import java.text.DecimalFormat;

final class EmojiGridClickListener implements AdapterView.OnItemClickListener {
	private final int[] positions;
	final Reply reply;
	EmojiGridClickListener( Reply reply, int[] positions ){
		this.reply = reply;
		this.positions = positions;
	}
	@Override
	public final void onItemClick( AdapterView<?> parent, View view, int position, long number ){
		new DecimalFormat("0000");
		// For example, with positions {12, 7} a tap on the second cell inserts item 7; a position
		// past the array's end throws.
		reply.insertSmilyToEditTextView(reply.contentEdit, positions[position]);
	}
}
