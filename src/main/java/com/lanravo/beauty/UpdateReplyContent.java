/*
 * Rewrites one reply row in replyItems with new text: content and mcontent receive it, picture is
 * emptied and visible is set to 0, then the adapter is notified.
 */
package com.lanravo.beauty;

import java.util.HashMap;

final class UpdateReplyContent implements Runnable {
	UpdateReplyContent(final TopicDetail owner, final int currentSubmitIndex, final String format) {
		super();
		this.owner = owner;
		index = currentSubmitIndex;
		content = format;
	}

	@Override
	public final void run() {
		// index must lie within replyItems or get throws; the map is changed in place, so the
		// adapter's rows see the change.
		HashMap hashmap = (HashMap) owner.replyItems.get(index);
		hashmap.put("content", content);
		hashmap.put("picture", "");
		hashmap.put("visible", "0");
		// The adapter shows mcontent, so it is rewritten too.
		hashmap.put("mcontent", content);
		// The adapter is notified only when it has rows to redraw.
		if (!owner.detailAdapter.isEmpty())
			owner.detailAdapter.notifyDataSetChanged();
	}

	private final int index;
	final TopicDetail owner;
	private final String content;
}
