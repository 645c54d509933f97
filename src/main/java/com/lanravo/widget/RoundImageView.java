/*
 * ImageView that clips its drawing to a rounded rectangle the size of the view, with corner radii
 * of 10 pixels, before the image is drawn.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {  
        super(context);  
    }  
    public RoundImageView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  
    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
    }  

    protected void onDraw(Canvas canvas) {  
        // The path is rebuilt on every draw, so the clip follows size changes; the clip must come
        // before super.onDraw to affect the image.
        Path clipPath = new Path();  
        int w = this.getWidth();  
        int h = this.getHeight();  
        //圆角的弧度为10
        clipPath.addRoundRect(new RectF(0, 0, w, h), 10, 10, Path.Direction.CW);  
        canvas.clipPath(clipPath);  
        super.onDraw(canvas);  
    }  

}
