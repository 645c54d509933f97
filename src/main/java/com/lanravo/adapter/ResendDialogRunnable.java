/*
 * Shows the resend confirmation dialog unless the activity is finishing. It builds the dialog on
 * the activity's parent when one exists, and on the adapter context otherwise. The positive "取消"
 * button only dismisses, while the negative "确定" button runs ResendConfirmListener. Exceptions
 * from building or showing the dialog are printed and swallowed.
 */
package com.lanravo.adapter;

import android.app.AlertDialog;

import com.lanravo.model.UserProfile;

final class ResendDialogRunnable implements Runnable {
	ResendDialogRunnable(ResendClickListener owner, UserProfile groupChatMsg,
			ViewHolder viewHolder, String messageType) {
		clickListener = owner;
		message = groupChatMsg;
		holder = viewHolder;
		this.messageType = messageType;
	}

	public final void run() {

		boolean isRun = clickListener.outer.activity.isFinishing();
		try {
			if (!isRun) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						clickListener.outer.activity.getParent() == null ? clickListener.outer.context
								: clickListener.outer.activity.getParent());
				builder.setTitle("提示");
				builder.setMessage("确定重发该消息？");
				AlertDialog.OnClickListener dismissListener = new DismissDialogListener(this);
				
				builder.setPositiveButton("取消", dismissListener);
				AlertDialog.OnClickListener listener = new ResendConfirmListener(this, message, holder, messageType);
				builder.setNegativeButton("确定", listener);
				builder.create().show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final ResendClickListener clickListener;
	private final UserProfile message;
	private final ViewHolder holder;
	private final String messageType;
}
