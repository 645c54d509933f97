/*
 * Background thread that draws a DialogProgressBar's frames centred on white through its surface
 * holder, one frame every 80 ms, while the playing flag is set.
 */
package com.lanravo.widget;

import android.graphics.Canvas;
import android.graphics.Color;

final class FrameAnimationThread extends Thread {
	final DialogProgressBar owner;

	FrameAnimationThread(DialogProgressBar dialogProgressBar) {
		owner = dialogProgressBar;
	}

	public final void run() {
		owner.paint.setAntiAlias(true);
		owner.paint.setColor(Color.WHITE);
		// The index resets after frame 12 or the last frame; once playing is false, remaining
		// indexes pass undrawn and the thread ends.
		for (int i = 0; i < owner.frames.length; i++) {
			if (owner.playing) {
				owner.currentFrame = owner.frames[i];
				// Centring example: with a computed size of 100, a 60-pixel-high frame gets top
				// offset 20.
				owner.frameTop = (DialogProgressBar.computeSize(owner.sizeSpec) - owner.currentFrame.getHeight()) / 2;
				owner.frameLeft = (DialogProgressBar.computeSize(owner.sizeSpec) - owner.currentFrame.getWidth()) / 2;
				owner.holder = owner.getHolder();
				Canvas canvas = owner.holder.lockCanvas();
				try {
					synchronized (owner.holder) {
						canvas.drawColor(Color.WHITE);
						canvas.drawBitmap(owner.currentFrame, owner.frameLeft, owner.frameTop, owner.paint);
					}
					owner.holder.unlockCanvasAndPost(canvas);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					Thread.sleep(80L);
				} catch (InterruptedException interruptedException) {
					interruptedException.printStackTrace();
				}
				// 播放到第12帧后从头循环
				if (i == 12 || i == owner.frames.length - 1) i = -1;
			}
		}
	}
}
