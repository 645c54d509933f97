/*
 * Touch listener on a TopicDetail view that swaps the bottom bars by drag direction. A press
 * stores its Y in bSize, hides the keyboard and closes the emoji container, share panel and emoji
 * panel; each move compares the current Y with bSize to show either the page toggle button or the
 * page bar with the input panel; release clears pageBarLocked and, for short reply lists, brings
 * back the reply bar.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class PageSeekTouchListener implements View.OnTouchListener {
	PageSeekTouchListener(final TopicDetail owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent ev) {
		int Y = (int) ev.getY();
		// Masking with 0xff drops the pointer index bits, so 0, 1 and 2 are ACTION_DOWN, ACTION_UP
		// and ACTION_MOVE; any other action changes nothing.
		switch (ev.getAction() & 0xff) {
		case 0: // 手指第一次接触屏幕
			// The press Y is the baseline every later move in this gesture is measured against.
			owner.bSize = Y;
			owner.hideKeyboard(owner.replyEditText);
			owner.emojiContainer.setVisibility(View.GONE);
			owner.sharePanel.setVisibility(View.GONE);
			owner.emojiPanel.setVisibility(View.GONE);
			break;
		case 1: // 手指离开屏幕
			owner.pageBarLocked = false;
			// With fewer than 5 replies the page controls give way to the reply bar and input
			// panel, e.g. 3 replies restores them, 5 keeps the drag layout.
			if (owner.replyItems.size() < 5) {
				owner.pageBar.setVisibility(View.GONE);
				owner.replyBar.setVisibility(View.VISIBLE);
				owner.replyToggleButton.setVisibility(View.GONE);
				owner.inputPanel.setVisibility(View.VISIBLE);
				owner.pageControlBar.setVisibility(View.GONE);
			}
			break;
		case 2: // 手指在屏幕上移动，改事件会被多次触发
			float offset = Y - owner.bSize;
			// The offset is zero or negative when the finger is at or above the press point, e.g.
			// press at 400 and move to 380 gives -20, so this branch runs.
			if (offset <= 0) {
				// 往上移动
				owner.pageBar.setVisibility(View.GONE);
				owner.replyBar.setVisibility(View.GONE);
				owner.inputPanel.setVisibility(View.GONE);
				owner.replyToggleButton.setVisibility(View.VISIBLE);
				owner.pageControlBar.setVisibility(View.GONE);
				owner.emojiPanel.setVisibility(View.GONE);
				// 显示页总数
				owner.replyHint.setText((new StringBuilder(String
						.valueOf(owner.currentPage))).append("/")
						.append(owner.maxPage).toString());
				owner.replyToggleButton
						.setText((new StringBuilder(String
								.valueOf(owner.currentPage))).append("/")
								.append(owner.maxPage).toString());
				// Progress is currentPage minus one, so page 3 of 10 sets progress 2 while the
				// toggle and hint read 3/10.
				owner.pageSeekBar.setProgress(owner.currentPage - 1);
			} else {
				// 往下移动
				if (!owner.pageBarLocked) {
					owner.pageBar.setVisibility(View.VISIBLE);
					owner.inputPanel.setVisibility(View.VISIBLE);
					owner.replyBar.setVisibility(View.GONE);
					owner.replyToggleButton.setVisibility(View.GONE);
					owner.pageControlBar.setVisibility(View.GONE);
					owner.emojiPanel.setVisibility(View.GONE);

					owner.replyHint.setText((new StringBuilder(String
							.valueOf(owner.currentPage))).append("/")
							.append(owner.maxPage).toString());
					owner.replyToggleButton
							.setText((new StringBuilder(String
									.valueOf(owner.currentPage)))
									.append("/").append(owner.maxPage)
									.toString());
					owner.pageSeekBar.setProgress(owner.currentPage - 1);
				}
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own scrolling and clicks
		// still run.
		return false;
	}

	final TopicDetail owner;
}
