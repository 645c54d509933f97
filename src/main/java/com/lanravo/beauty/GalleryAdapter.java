/*
 * SimpleAdapter that builds gallery cells from a list of maps and loads each cell's image from the
 * map's "pic" URL. Each image view is tagged with the URL plus a suffix before loading, so that
 * GalleryImageCallback can find the right cell by tag when an image arrives later.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GalleryAdapter extends SimpleAdapter
{
	private Activity activity;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the same list passed to the superclass, so getView reads the same rows the adapter
     * counts.
     */
    private List items;
    final JingPingTuiJianDetails details;
    /**
     * Read by GalleryImageCallback to find cells by tag.
     */
    Gallery gallery;

    public GalleryAdapter(JingPingTuiJianDetails jingpingtuijiandetails, Context context1, List list, Activity activity1, Gallery gallery1, String as[], int ai[])
    {
        super(context1, list, 0x7f030012, as, ai);
        details = jingpingtuijiandetails;
        items = new ArrayList();
        items = list;
        gallery = gallery1;
        context = context1;
        activity = activity1;
        inflater = LayoutInflater.from(context1);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1 = view;
        // Reuses a recycled cell when one is given, and inflates a new one only otherwise.
        if(view1 == null)
            view1 = inflater.inflate(0x7f030012, viewgroup, false);
        // Every row must be a Map whose "pic" value, if present, is a String; any other type
        // throws ClassCastException.
        String s = (String)((Map)items.get(i)).get("pic");
        ImageView imageview = (ImageView)view1.findViewById(0x7f0b0024);
        if(s != null)
            if(s == null || s.length() <= 0 || s.equals("http://api.zm.lmbang.com"))
            {
                // An empty or fixed-value URL still gets a tag, so a recycled cell no longer
                // matches an earlier URL, but no load starts.
                imageview.setTag((new StringBuilder(String.valueOf(s))).append("_tuijianJingPing").toString());
            } else
            {
                // The tag is set before loading, so a callback for a URL whose cell has since been
                // reused finds no matching view.
                imageview.setTag((new StringBuilder(String.valueOf(s))).append("_tuijianJingPing").toString());
                // A key that failed before is skipped, so the cell keeps whatever image it had.
                if(!MainTab.getSessionHelper(details.getApplicationContext()).isLoadFailed((new StringBuilder(String.valueOf(s))).append("_tuijianJingPing").toString()))
                {
                    Bitmap bitmap = MainTab.getSessionHelper(context.getApplicationContext()).loadBitmap(s, (new StringBuilder(String.valueOf(s))).append("_tuijianJingPing").toString(), new GalleryImageCallback(this), Boolean.valueOf(false));
                    // A null result means the bitmap is not available yet; GalleryImageCallback
                    // sets it when the image is saved.
                    if(bitmap != null)
                        imageview.setImageBitmap(bitmap);
                }
            }
        return view1;
    }

}
