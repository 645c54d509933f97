/*
 * Supplies one photo_view_item row per entry in activity.groupChatMsgs. getView looks for a local
 * copy of the image first: when the file exists it calls activity.loadBitmap and shows the bitmap
 * held in activity.bitmapRef, otherwise it builds a remote url and passes it to
 * activity.imageLoader.a together with an ImageLoadCallback that sizes the view. The activity's
 * bitmapRef and loadedBitmap fields are shared state that is written here and by that callback.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lanravo.widget.GroupChatPhotoImageView;

import java.io.File;
import java.lang.ref.WeakReference;

public final class GroupChatImageAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-visible so ImageLoadCallback can write activity.loadedBitmap through the adapter.
     */
    final GroupChatMsgImgActivity activity;


    public GroupChatImageAdapter(GroupChatMsgImgActivity paramGroupChatMsgImgActivity, Context paramContext) {
        this.activity = paramGroupChatMsgImgActivity;
        this.context = paramContext;
        this.inflater = LayoutInflater.from(paramContext);
    }

    public final int getCount() {
        // Reads the activity's list on every call, so the count follows any change to
        // groupChatMsgs.
        return this.activity.groupChatMsgs.size();
    }

    public final Object getItem(int position) {
        // Returns the boxed position itself, not the message at that position.
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    /**
     * Builds or reuses a row, then fills it from the local file when one exists or from the
     * network otherwise; failures inside either branch are caught and printed rather than thrown.
     */
    @SuppressWarnings("deprecation")
	public final View getView(final int position, View convertView, ViewGroup parent) {
        ImageViewHolder imageHolder = null;
        // A new row gets an ImageViewHolder stored as its tag, so recycled rows skip the
        // findViewById lookups.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.photo_view_item, parent, false);
            imageHolder = new ImageViewHolder();
            imageHolder.image = ((GroupChatPhotoImageView)convertView.findViewById(R.id.gesture_imageview));
            imageHolder.progressBar = ((ProgressBar)convertView.findViewById(R.id.progress));
            convertView.setTag(imageHolder);
        } else {
            imageHolder = (ImageViewHolder)convertView.getTag();
        }
        String bid = null;
        // When the message has no id, the current time in milliseconds is used as the tag, so the
        // image and the progress bar still share one tag.
        if (this.activity.groupChatMsgs.get(position).getId() != null) {
            bid = this.activity.groupChatMsgs.get(position).getId();
            imageHolder.image.setTag(bid);
        } else {
            bid = System.currentTimeMillis()+"";
            imageHolder.image.setTag(bid);
        }
        imageHolder.progressBar.setTag(bid);
        String url = "groupChatMsgs.get(position).getImageUrl()" + this.activity.groupChatMsgs.get(position).getImageUrl();
        // The default local path is the image url appended to the external storage path plus
        // /beauty/pic/.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/beauty/pic/"+this.activity.groupChatMsgs.get(position).getImageUrl();
        
		// A url containing msgPic is taken as a full local path instead; getImageUrl must not be
		// null here, because contains runs outside any try block.
		if(this.activity.groupChatMsgs.get(position).getImageUrl().contains("msgPic")){
			path = this.activity.groupChatMsgs.get(position).getImageUrl();
		} 
       
        if (new File(path).exists()){
        	
        	try {
				// bitmapRef is read right after loadBitmap, and loadedBitmap is pointed at the
				// same bitmap through a new weak reference.
				activity.loadBitmap(path);
				activity.loadedBitmap = new WeakReference<Bitmap>(activity.bitmapRef.get());
        	} catch (Exception e) {
				e.printStackTrace();
			}
        	
        	try {
        			// With a bitmap, the view is sized to its pixel dimensions, switched to MATRIX
        			// scaling and set to fill its parent; without one, the placeholder drawable is
        			// posted to the UI thread.
        			if(activity.bitmapRef.get() != null){
        				imageHolder.progressBar.setVisibility(View.VISIBLE);
        				if (activity.bitmapRef.get() != null) {
        					Log.v("tag", "bitmap"
        							+ activity.bitmapRef.get().getWidth()
        							+ "bitmap.getHeight()"
        							+ activity.bitmapRef.get().getHeight());
        					imageHolder.image.setImageSize(
        							activity.bitmapRef.get().getWidth(),
        							activity.bitmapRef.get().getHeight());
        					imageHolder.image
        							.setScaleType(ImageView.ScaleType.MATRIX);
        					imageHolder.image
        							.setLayoutParams(new RelativeLayout.LayoutParams(
        									RelativeLayout.LayoutParams.FILL_PARENT,
        									RelativeLayout.LayoutParams.FILL_PARENT));
        					imageHolder.image
        							.setImageBitmap(activity.bitmapRef.get());
        				}
        				Log.v("tag", "bitmap");
        				imageHolder.progressBar.setVisibility(View.GONE);
        			}else{
        				activity.runOnUiThread(new SetPlaceholderRunnable(this, imageHolder));
        			}
			} catch (Exception e) {
				e.printStackTrace();
			}
        	
        	
        }else{
        
        try {
        	
        	String pic_url = "";
			// Messages whose source is lm already carry a full url; for other sources the stored
			// value is prefixed with the picture host.
			if ("lm".equals(this.activity.groupChatMsgs.get(position).getSource())) {
				pic_url = this.activity.groupChatMsgs.get(position).getImageUrl();
			} else {
				pic_url = "http://pic.example/"+this.activity.groupChatMsgs.get(position).getImageUrl();
			}
        	// Nothing is requested for an empty url or the bare api host; the progress bar is
        	// simply hidden.
        	if (pic_url != null && !"".equals(pic_url)&& !pic_url.equals("http://api.example")) {
				imageHolder.progressBar.setVisibility(View.VISIBLE);
				double width = this.activity.groupChatMsgs.get(position).getWidth();
				double height = this.activity.groupChatMsgs.get(position).getHeight();
				// Missing sizes fall back to 200: width 0 and height 300 give setImageSize(200,
				// 300).
				if (width < 1) {
					width = 200;
				}
				if (height < 1) {
					height = 200;
				}
				imageHolder.image.setImageSize((int)width, (int) height);
				this.activity.imageLoader.a(pic_url, imageHolder.image,
						activity.displayOptions, new ImageLoadCallback(this,
								imageHolder));
			} else {
				imageHolder.progressBar.setVisibility(View.GONE);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			// Any exception while preparing the request shows the error drawable, posted to the UI
			// thread.
			this.activity.runOnUiThread(new SetErrorImageRunnable(this, imageHolder));
		}
        
        
        }
        
        return convertView;
    }
}
