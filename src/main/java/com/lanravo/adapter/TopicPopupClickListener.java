/*
 * Shows a topic's quote in a popup above the tapped row's anchor text. onClick builds a focusable
 * popup whose touch interceptor closes it on outside touches. It fills the popup with the quoted
 * name, in a fixed colour, followed by the content rendered as HTML. It then measures the content
 * to learn its height and places the popup 55 dp from the left, with its bottom at the anchor line
 * stored in the adapter's currentIndex.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanravo.beauty.R;
import com.lanravo.model.QuoteInfo;
import com.lanravo.utils.AppUtils;

final class TopicPopupClickListener implements View.OnClickListener {
	final TopicDetailAdapter owner;
	private final TopicViewHolder2 holder;
	private final QuoteInfo topicSummary;
	TopicPopupClickListener(TopicDetailAdapter o,TopicViewHolder2 h,QuoteInfo t) {
		owner = o;
		holder = h;
		topicSummary = t;
	}
	public void onClick(View v) {
		PopupWindow popup = new PopupWindow(owner.context);
		popup.setTouchInterceptor(new PopupTouchListener2(this,popup));
		WindowManager wm = (WindowManager)owner.context.getSystemService(Context.WINDOW_SERVICE); 
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		int[] location = new int[2];
		holder.anchorView.getLocationOnScreen(location);
		// The anchor's bounds in screen coordinates; only top and bottom are used below.
		Rect r = new Rect(location[0],location[1],location[0]+holder.anchorView.getWidth(),location[1]+holder.anchorView.getHeight());
		ViewGroup contentView = (ViewGroup)((LayoutInflater)owner.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.quotepopup, null);
		int p_width = AppUtils.dipToPx(owner.context, 205);
		// The popup normally sits on the anchor's top edge. When the anchor is partly above the
		// screen (top below 0), its bottom is used instead: top -30 with height 60 gives 30.
		owner.currentIndex = r.top;
		if (r.top < 0){
			owner.currentIndex = 0 + r.bottom;
		}
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setWidth(AppUtils.dipToPx(owner.context, 205));
		popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popup.setTouchable(true);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setContentView(contentView);
		TextView quoteView = (TextView)contentView.findViewById(R.id.quote);
		StringBuffer quote = new StringBuffer();
		quote.append("<font color=\"#6ec9a7\">").append("【").append(topicSummary.getName())
		.append("】").append("</font>").append(topicSummary.getContent());
		quoteView.setText(Html.fromHtml(quote.toString()));
		quoteView.clearFocus();
		// Measured without constraints to get the content's natural height, which is then
		// subtracted from currentIndex so the popup ends at the anchor line.
		contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int po_height = contentView.getMeasuredHeight();
		int po_width = contentView.getMeasuredWidth();
		// With an anchor line at 400 px and a measured height of 150 px, the popup's top lands at
		// y 250.
		popup.showAtLocation(holder.anchorView, Gravity.NO_GRAVITY,AppUtils.dipToPx(owner.topicDetail,55),owner.currentIndex - po_height);
	}
}
