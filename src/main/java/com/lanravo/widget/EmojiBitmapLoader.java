/*
 * Decodes thirteen face drawables into a static Bitmap array on the first call and returns that
 * same array on later calls, so every caller shares one cached set.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanravo.beauty.R;

public final class EmojiBitmapLoader
{

    public static Bitmap[] loadBitmaps(Context context)
    {
    	Bitmap result[];
    	// Decoding happens only while the cache is null or empty; after that the Context argument
    	// is unused, so a call with a different Context still gets the first bitmaps.
    	if(bitmaps == null || bitmaps.length <= 0)
    	{
            // Index order is what callers see, not the numeric order of the drawable names; for
            // example, index 1 holds face_13.
            bitmaps = new Bitmap[13];
            bitmaps[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.face_1);
            bitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.face_13);
            bitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.face_14);
            bitmaps[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.face_15);
            bitmaps[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.face_16);
            bitmaps[5] = BitmapFactory.decodeResource(context.getResources(), R.drawable.face_2);
            bitmaps[6] = BitmapFactory.decodeResource(context.getResources(), R.drawable.face_3);
            bitmaps[7] = BitmapFactory.decodeResource(context.getResources(), R.drawable.face_4);
            bitmaps[8] = BitmapFactory.decodeResource(context.getResources(), R.drawable.face_5);
            bitmaps[9] = BitmapFactory.decodeResource(context.getResources(), R.drawable.face_6);
            bitmaps[10] = BitmapFactory.decodeResource(context.getResources(), R.drawable.face_9);
            bitmaps[11] = BitmapFactory.decodeResource(context.getResources(), R.drawable.face_11);
            bitmaps[12] = BitmapFactory.decodeResource(context.getResources(), R.drawable.face_12);
            result = bitmaps;
    	} else{
    		result = bitmaps;
    	}
        return result;
    }

    /**
     * Static cache, kept for the life of the class once filled.
     */
    private static Bitmap bitmaps[];
}
