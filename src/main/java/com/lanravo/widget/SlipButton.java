/*
 * Slide switch drawn from on and off backgrounds plus normal and pressed sliders. onTouch tracks
 * the finger in currentX and sets checked on release by which half of the background the finger is
 * in. It notifies the listener only on change and invalidates. onDraw follows the finger while
 * pressed, otherwise it places the slider at the end matching checked.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanravo.beauty.R;

public class SlipButton extends View implements View.OnTouchListener {

	private boolean checked = false;
	private boolean pressed = false;

	private Bitmap backgroundOn;
	private Bitmap backgroundOff;
	private Bitmap slipperNormal;
	private Bitmap slipperPressed;

	/**
	 * Slider positions for off and on; rightRect puts the slider flush with the off background's
	 * right edge.
	 */
	private Rect leftRect;
	private Rect rightRect;

	private float currentX; // 当前X坐标

	private float downX; // 按下时X坐标

	private OnCheckedChangeListener listener; // 监听器对象

	private boolean hasListener = false; //是否有监听器

	/**
	 * Set by setCheck(true) so the next draw shows the on position; onDraw clears it after that
	 * one draw.
	 */
	private boolean pendingToggle;

	public SlipButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initBitmaps();
	}

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBitmaps();
	}

	public SlipButton(Context context) {
		super(context);
		initBitmaps();
	}

	/**
	 * Runs from every constructor; onDraw and onTouch depend on these bitmap sizes.
	 */
	private void initBitmaps(){
		backgroundOn =BitmapFactory.decodeResource(getResources(), R.drawable.switchon_bg);
		backgroundOff =BitmapFactory.decodeResource(getResources(), R.drawable.switchoff_bg);
		slipperNormal =BitmapFactory.decodeResource(getResources(), R.drawable.switch_icon);
		slipperPressed =BitmapFactory.decodeResource(getResources(), R.drawable.switch_icon_s);
		leftRect = new Rect(0, 0, slipperNormal.getWidth(), slipperNormal.getHeight());
		rightRect = new Rect( backgroundOff.getWidth() - slipperNormal.getWidth(),0 ,backgroundOff.getWidth() ,slipperNormal.getHeight());
		setOnTouchListener(this);
	}

	public final void setOnCheckedChangeListener(OnCheckedChangeListener l) {
		hasListener = l != null;
		listener = l; 
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);  
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		float slipperXNew = 0;
		if (currentX < (backgroundOn.getWidth() / 2)) {// 滑动到前半部分关闭    
			canvas.drawBitmap(backgroundOff , matrix, paint);  
			slipperXNew = currentX - (slipperNormal.getWidth() / 2);
		} else {// 滑动到后半部分打开    
			slipperXNew =  (backgroundOn.getWidth() - 	slipperNormal.getWidth());
			canvas.drawBitmap(backgroundOn, matrix, paint);
		}

		// While pressed, the slider centre follows the finger; for example, a 40 px slider at
		// currentX 100 starts at x 80. The clamp below keeps it inside the background.
		if(pressed){
			if (currentX >= backgroundOn.getWidth()) {

				slipperXNew = (backgroundOn.getWidth() -  slipperNormal.getWidth() / 2);
			}else if (currentX < 0) { //Image滑不出 Button的范围  
				slipperXNew = 0;   
			} else {  
				slipperXNew = (currentX - slipperNormal.getWidth() / 2);  
			}   
		}else{
			if(checked){
				slipperXNew = rightRect.left;
				canvas.drawBitmap(backgroundOn, matrix, paint);
			}else{
				slipperXNew = leftRect.left;
				canvas.drawBitmap(backgroundOff , matrix, paint);  
			}
		}
		// One-shot override after setCheck(true): draws the on state for this frame, then clears
		// the flag.
		if(pendingToggle){
			canvas.drawBitmap(backgroundOn, matrix, paint);
			slipperXNew = rightRect.left;
			pendingToggle = !pendingToggle;
		}
		//Image滑不出 Button的范围  

		if (slipperXNew < 0) {  
			slipperXNew = 0;  
		} else if (slipperXNew > backgroundOn.getWidth()  -  slipperNormal.getWidth()) {  
			slipperXNew = backgroundOn.getWidth() - slipperNormal.getWidth();  
		} 
		if(pressed){

			canvas.drawBitmap(slipperPressed, slipperXNew, 0, paint);
		}else{

			canvas.drawBitmap(slipperNormal, slipperXNew, 0, paint);
		}
	}

	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {  
		case MotionEvent.ACTION_DOWN:

			// Downs right of or below the background are refused by returning false, leaving
			// pressed unset.
			if (event.getX() > backgroundOn.getWidth() ||  event.getY() > backgroundOn.getHeight())  {
				return false; 
			} 
			pressed = true;
			downX = event.getX();
			currentX = downX;
			break;
		case MotionEvent.ACTION_MOVE:  
			currentX = event.getX();
			break;   
		case MotionEvent.ACTION_UP: 
			pressed = false;
			boolean lastChecked = checked;
			// The release position decides the state; for example, a 100 px background turns on at
			// X 50 or more.
			if (event.getX() >= (backgroundOn.getWidth() / 2)) {  
				currentX = backgroundOn.getWidth() - slipperNormal.getWidth() / 2;   
				checked = true;     
			} else {
				currentX = currentX - slipperNormal.getWidth() / 2;  
				checked = false; 
			}                              

			// Fires only when the state flips, so releasing an on switch on its right half calls
			// nothing.
			if(hasListener && lastChecked != checked){
				listener.onCheckedChanged(checked);
			}
			break;  
		case MotionEvent.ACTION_CANCEL: {
			pressed = false;
			// Cancel has no final finger position, so the last tracked currentX decides.
			boolean wasChecked = checked;
			// 取消时按当前位置决定状态
			if (currentX >= (backgroundOn.getWidth() / 2)) {  
				currentX = backgroundOn.getWidth() - slipperNormal.getWidth() / 2;   
				checked = true;     
			} else {
				currentX = currentX - slipperNormal.getWidth() / 2;  
				checked = false; 
			}

			if(hasListener && wasChecked != checked){
				listener.onCheckedChanged(checked);
			}
			break;
		}
		default:
			break;
		}
		// Every accepted event redraws and returns true, consuming the gesture.
		invalidate();
		return true;
	}  

	/**
	 * 强制设置状态 
	 * @param  checked 
	 */   
	public void setCheck(boolean checked){  
		
		// Neither notifies the listener nor invalidates, so the change shows on the next draw.
		pendingToggle = checked;
		this.checked = checked;
	}
}
