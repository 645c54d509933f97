/*
 * Draws 23 labels in equal rows down the view, with the chosen one in red. A touch's y is mapped
 * to a row, and the listener hears each new row once. Lifting or cancelling clears the choice.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 城市列表右侧的字母索引：按下或滑到某个字母时回调它。
 */
public class MyLetterListView extends View {
	String[] letters = { "热门", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X",
			"Y", "Z" };
	OnResultListener listener;
	int chosen = -1;
	Paint paint = new Paint();

	public MyLetterListView(Context context) {
		super(context);
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnTouchingLetterChangedListener(OnResultListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight() / letters.length;
		paint.setAntiAlias(true);
		paint.setTextSize(height * 0.6f);
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(i == chosen ? Color.RED : Color.GRAY);
			float x = (getWidth() - paint.measureText(letters[i])) / 2;
			// Rows are getHeight()/23 px using integer division. In a 460 px view each row is 20
			// px, text is 12 px, and row 0's baseline sits at y = 16.
			canvas.drawText(letters[i], x, height * (i + 1) - height * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Example: y = 100 in a 460 px view gives 100/460*23 = 5.0, which is row 5, "E". The cast
		// truncates toward zero, so a y just above the top also maps to row 0.
		int i = (int) (event.getY() / getHeight() * letters.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
		} else if (i != chosen && i >= 0 && i < letters.length) {
			chosen = i;
			if (listener != null)
				listener.onResult(letters[i]);
		}
		invalidate();
		return true;
	}
}
