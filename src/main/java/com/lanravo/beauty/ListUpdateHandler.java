/*
 * Main-thread handler that applies a fetched page of topics to UserActivity. It either replaces
 * the list and binds a new UserTopicAdapter, or appends to the current list and notifies the
 * adapter. Both paths hide the loading view, then the footer is added or removed depending on how
 * many of topicTotal are loaded.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanravo.adapter.UserTopicAdapter;

import java.util.ArrayList;

final class ListUpdateHandler extends Handler
{
  final UserActivity activity;

  ListUpdateHandler(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    // what == 1 replaces the list, anything else appends to it
    Boolean localBoolean = Boolean.valueOf(false);
    switch (paramMessage.what)
    {
    case 0:
      localBoolean = Boolean.valueOf(false);
      break;
    case 1:
      localBoolean = Boolean.valueOf(true);
      break;
    default:
      break;
    }
    boolean bool = localBoolean.booleanValue();
    this.activity.topicListView.setVisibility(View.VISIBLE);
    if (bool)
    {
      // Requires topics to be non-null; the message object then becomes the new list and a fresh
      // adapter is built on it.
      this.activity.topics.clear();
      this.activity.topics = ((ArrayList)paramMessage.obj);
      this.activity.topicAdapter = new UserTopicAdapter(this.activity, this.activity, this.activity.topics);
      this.activity.topicListView.setAdapter(this.activity.topicAdapter);
      UserActivity.dismissLoading(this.activity);
    }
    else
    {
      // Appending uses the current topics and topicAdapter as they stand, so both must already
      // exist.
      this.activity.topics.addAll((ArrayList)paramMessage.obj);
      this.activity.topicAdapter.notifyDataSetChanged();
      UserActivity.dismissLoading(this.activity);
    }
    if (this.activity.footerView != null)
    {
      // Example: topicTotal 25; a replace brings 20 topics with no footer, so the second branch
      // adds it; a later append reaching 25 removes it. Appends never add a footer, since that
      // branch also needs a replace.
      if ((this.activity.topicListView.getFooterViewsCount() > 0) && (this.activity.topicListView.getAdapter() != null) && (this.activity.topics.size() >= this.activity.topicTotal))
      {
        this.activity.topicListView.removeFooterView(this.activity.footerView);
        this.activity.topicAdapter.notifyDataSetChanged();
      }
      else if ((this.activity.topicListView.getFooterViewsCount() == 0) && (bool) && (this.activity.topics.size() < this.activity.topicTotal))
      {
        this.activity.topicListView.addFooterView(this.activity.footerView);
        this.activity.topicAdapter.notifyDataSetChanged();
      }
    }
  }
}
