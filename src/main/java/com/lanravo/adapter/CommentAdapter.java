/*
 * Shows each ShareContent in a list row with three text views, recycling rows through a
 * TextViewHolder stored as the view tag. The image-url, text and title getters fill the name,
 * comment and time views in turn. Each row's click goes to a TopicOpenListener built with the
 * position and the content's image count.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanravo.beauty.Comment;
import com.lanravo.beauty.R;
import com.lanravo.model.ShareContent;
import com.lanravo.utils.AppUtils;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter {

  ArrayList items;
  Comment activity;
  private Context context;
  LayoutInflater inflater;

  public CommentAdapter(Comment activity, Context context, ArrayList items) {
    this.activity = activity;
    this.context = context;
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
    TextViewHolder holder;
    // Views are looked up only when a row is first inflated; later calls take them from the tag.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.comment_adapater, parent, false);
      holder = new TextViewHolder(this);
      holder.titleView = (TextView) convertView.findViewById(R.id.ate_name);
      holder.subtitleView = (TextView) convertView.findViewById(R.id.com_atet);
      holder.countView = (TextView) convertView.findViewById(R.id.ate_time);
      convertView.setTag(holder);
    } else {
      holder = (TextViewHolder) convertView.getTag();
    }

    holder.titleView.setText(((ShareContent) items.get(position)).getImageUrl());
    holder.subtitleView.setText(((ShareContent) items.get(position)).getText());
    // getTitle must hold a decimal long, which is parsed and then formatted by
    // AppUtils.formatTime; a non-numeric value throws NumberFormatException.
    holder.countView.setText(AppUtils.formatTime(Long.parseLong(((ShareContent) items.get(position)).getTitle())));
    final int tab = ((ShareContent) items.get(position)).getImageCount();

    convertView.setOnClickListener(new TopicOpenListener(this, position, tab));

    return convertView;
  }
}
