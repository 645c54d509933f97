/*
 * Lists favorite entries, which are HashMaps, in rows showing a title, date, board name and a
 * rounded picture. Each getView inflates a new row and loads the picture through the session
 * helper; a FavoriteImageCallback sets it on the same holder if it arrives later. Taps on the
 * picture and on the row lead to Topic_list and TopicDetail, and a long press offers a delete item
 * that reaches the Collection activity.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanravo.beauty.Collection;
import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class FavoriteAdapter extends BaseAdapter {

  Collection activity;
  ArrayList items = new ArrayList();
  LayoutInflater inflater;
  private Context context;

  public FavoriteAdapter(Context context, Collection activity, ArrayList items) {
    this.context = context;
    this.activity = activity;
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // convertView is ignored and a fresh holder and layout are made on every call, so rows are
    // never reused.
    FavoriteHolder holder = new FavoriteHolder();
    convertView = inflater.inflate(R.layout.collection_adapter2, null);
    holder.title = (TextView) convertView.findViewById(R.id.collection_ta);
    holder.dateline = (TextView) convertView.findViewById(R.id.collection_tb);
    holder.comments = (TextView) convertView.findViewById(R.id.collection_td);
    holder.bangName = (TextView) convertView.findViewById(R.id.collection_tc);
    holder.image = (ImageView) convertView.findViewById(R.id.collect_img);
    holder.menuIcon = (ImageView) convertView.findViewById(R.id.collection_ti);
    convertView.setTag(holder);
    // floornum, bangname, bid, foreignid and favid go through toString, so they may be of any
    // type. title, bpic, comments and dateline are cast and must already be a CharSequence or
    // String.
    String floor = ((HashMap) items.get(position)).get("floornum").toString();
    CharSequence title = (CharSequence) ((HashMap) items.get(position)).get("title");
    String bang = ((HashMap) items.get(position)).get("bangname").toString();
    String image = (String) ((HashMap) items.get(position)).get("bpic");
    String comments = (String) ((HashMap) items.get(position)).get("comments");
    String dateline = (String) ((HashMap) items.get(position)).get("dateline");
    holder.bangName.setText(bang);
    holder.comments.setText(comments);
    holder.title.setText(title);
    holder.dateline.setText(dateline);
    // A picture is loaded only when bpic is non-null, non-empty and not the fixed address string
    // checked here.
    if (image != null && !"".equals(image) && !image.equals("http://api.example")) {
      Bitmap bitmap = MainTab.getSessionHelper(activity.getApplicationContext()).loadBitmap(image, image,
          new FavoriteImageCallback(this, holder), false);
      if (bitmap != null)
      {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // The shorter edge sets the rounding size; for example, 300 x 240 gives 240. The result
        // becomes the background, as in FavoriteImageCallback.
        int side = (height > width) ? width : height;
        holder.image.setBackgroundDrawable(new BitmapDrawable(AppUtils.getRoundedBitmap(bitmap, side)));
      }
    }
    String bid = ((HashMap) items.get(position)).get("bid").toString();
    holder.image.setOnClickListener(new FavoriteTopicClickListener(this, bid));
    // The comment count is filled in above but then hidden, together with the menu icon, on every
    // row.
    holder.comments.setVisibility(View.GONE);
    holder.menuIcon.setVisibility(View.GONE);
    // foreignid becomes the "tid" passed to TopicDetail, and favid identifies the favorite both
    // there and for deletion.
    String tid = ((HashMap) items.get(position)).get("foreignid").toString();
    String griid = ((HashMap) items.get(position)).get("favid").toString();
    
    convertView.setOnClickListener(new FavoriteItemClickListener(this, tid, floor, griid, position));
    // A long press builds the context menu whose only item deletes this favorite.
    convertView.setOnCreateContextMenuListener(new FavoriteContextMenuListener(this, griid, position));
    return convertView;
  }
}
