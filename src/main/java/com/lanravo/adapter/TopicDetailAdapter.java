/*
 * Adapter for a topic's post list in a PullToRefreshListView. getView binds one post's HashMap of
 * fields to a recycled TopicViewHolder2. It shows nickname, floor label, an optional picture with
 * like button and count, avatar, date, HTML content with an optional quoted floor, and an optional
 * link area. Picture and avatar loads go through MainTab.getSessionHelper and may finish later in
 * callbacks keyed by the view's tag. The listener classes created here get this adapter as owner
 * and reach topicDetail, items and currentTid through it.
 */
package com.lanravo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanravo.beauty.MainTab;
import com.lanravo.beauty.R;
import com.lanravo.beauty.TopicDetail;
import com.lanravo.model.QuoteInfo;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.HtmlUtils;
import com.lanravo.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public final class TopicDetailAdapter extends BaseAdapter
{
    // context
	Context context;
	// inflater
	private LayoutInflater inflater;
	// 屏幕宽度
    protected int screenWidth;
	// 屏幕高度
    protected int screenHeight;
	// 回复列表
	ArrayList items;
	
	/**
	 * Overwritten with the tid of each row getView binds, so it holds the topic id of the last
	 * bound row. The delete and mark tasks read it when they run, not when their menu was built.
	 */
	String currentTid="";
	// pullToRefreshListView
	PullToRefreshListView listView;
	// topicDetail
	TopicDetail topicDetail;
	int currentIndex;
	
	// html图片替换
	private Html.ImageGetter imageGetter = new ContentImageGetter(this);
	
	public TopicDetailAdapter(TopicDetail topicDetail, Context context, ArrayList items, PullToRefreshListView listView) 
	{
		this.topicDetail = topicDetail;
		this.items = items;
		this.context = context;
				
		this.inflater = LayoutInflater.from(context);
		
		// Screen size is read once from the TopicDetail window; picture widths in getView derive
		// from screenWidth.
		DisplayMetrics dm = new DisplayMetrics();
		topicDetail.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        this.listView = listView;
	}

	@Override
	public final int getCount() 
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position) 
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) 
	{
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) 
	{
		final TopicViewHolder2 holder;
		if (convertView == null) // 加载解析
		{
			holder = new TopicViewHolder2();
			convertView = inflater.inflate(R.layout.topic_detail_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.nickname_tv);// 昵称
			holder.timeView = (TextView) convertView.findViewById(R.id.ceng_tv);// 楼层
			holder.commentCountView = (TextView) convertView.findViewById(R.id.date_tv);// 内容
			holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.content_layout);//图片区域
			holder.anchorView = (TextView) convertView.findViewById(R.id.comment_count_view);// 引用的楼层
			holder.divider = (View) convertView.findViewById(R.id.divider);// 分割线
			holder.avatarView = (ImageView) convertView.findViewById(R.id.topic_avatar);// 头像
			holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);// 时间
			holder.badgeView = (ImageView) convertView.findViewById(R.id.badge_view);// 图片
			holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.footer_layout);
			holder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.action_layout);// 链接区域
			holder.likeCountView = (TextView) convertView.findViewById(R.id.like_count_view);// 链接标题
			holder.statusLayout = (RelativeLayout) convertView.findViewById(R.id.status_layout);
			holder.replyView = (TextView) convertView.findViewById(R.id.comment_count_view2);//点赞数
			holder.loadingImage = (ImageView) convertView.findViewById(R.id.loading_image);//点赞按扭
			// The holder rides on the view as its tag, so recycled rows skip the findViewById
			// calls.
			convertView.setTag(holder);
		}
		else // 读取缓存的holder
		{
			holder = (TopicViewHolder2) convertView.getTag();
		}
	
		// Each item is a HashMap of one post's fields. Every get(...).toString() here throws if
		// its key is missing, and floornum, width, height and dateline must parse as numbers.
		final int floornum = Integer.parseInt(((HashMap) items.get(position)).get("floornum").toString());//层主号
		final String cid= ((HashMap) items.get(position)).get("cid").toString();//评论id
		// Written on every bind, including rows that only scroll past; see currentTid.
		currentTid = ((HashMap) items.get(position)).get("tid").toString();//话题id
		
		//用户昵称
		holder.nameView.setText(((HashMap) items.get(position)).get("nickname").toString());
		String floorNum = ((HashMap) items.get(position)).get("floornum").toString();
		//层主号
		if ("0".equals(floorNum)) 
		{
			holder.timeView.setText("楼主");
			holder.timeView.setBackgroundResource(R.drawable.louzhu_bg);
		} 
		else 
		{
			holder.timeView.setBackgroundResource(R.drawable.louming_bg);
			holder.timeView.setText("L"+ floorNum);
		}
		
		//点赞个数显示
		holder.replyView.setText(((HashMap) items.get(position)).get("likenum").toString());
		
		//图片width
		int picWidth = Integer.parseInt(((HashMap) items.get(position)).get("width").toString());
		//图片height
		int picHeight = Integer.parseInt(((HashMap) items.get(position)).get("height").toString());
		String bid = ((HashMap) items.get(position)).get("bid").toString();
		//图片地址
		String picture = ((HashMap) items.get(position)).get("picture").toString();
		//是否点过赞
		String like = (String)((HashMap) items.get(position)).get("is_like");
		//图片标记
		holder.badgeView.setTag(picture+bid);
		
		//有图片
		if(picture!=null&&!"".equals(picture)&&!picture.equals("http://api.service.example"))
		{
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)holder.badgeView.getLayoutParams();
			// The available width is the screen width minus dipToPx(topicDetail,82). Both branches
			// set the width to it and scale the height by pWidth/picWidth, using float division,
			// so the aspect ratio is kept. E.g. pWidth 800 with a 400x300 picture gives 300 +
			// (400/400)*300 = 600; with 1600x1200 it gives 1200 - (800/1600)*1200 = 600.
			float pWidth = screenWidth-AppUtils.dipToPx(topicDetail,82);
			if(picWidth<pWidth&&picWidth!=0&&picHeight!=0)
			{
				lp.width = (int)pWidth;
				lp.height = (int) (picHeight + (pWidth - picWidth) / picWidth * picHeight);
			}
			else if(picWidth>=pWidth&&picWidth!=0&&picHeight!=0)
			{
				lp.width = (int)pWidth;
				lp.height = (int) (picHeight - (picWidth - pWidth) / picWidth * picHeight);
			}
			// When width or height is 0, neither branch runs and lp keeps whatever size this view
			// already had, possibly from an earlier row.
			holder.badgeView.setLayoutParams(lp);
		    
		    
			
			holder.contentLayout.setVisibility(View.VISIBLE);
			holder.loadingImage.setVisibility(View.VISIBLE);
			holder.replyView.setVisibility(View.VISIBLE);
			
			// If the key failed to load before or the activity is loading, the picture is left
			// empty and loadImage is not called.
			if (MainTab.getSessionHelper(topicDetail.getApplicationContext()).isLoadFailed(picture+bid)||topicDetail.isLoading) 
			{
				holder.badgeView.setImageDrawable(null);
			} 
			else 
			{
				// picture+bid is the cache key, the view tag and the isLoadFailed key. A non-null
				// return is shown at once; otherwise the view is cleared and ImageLoadCallback
				// fills it later.
				Bitmap bitmap = MainTab.getSessionHelper(topicDetail.getApplicationContext()).loadImage(picture, picture+bid,
						new ImageLoadCallback(this), true);
				// 本地处理
				if (bitmap != null) 
				{
					holder.badgeView.setImageBitmap(bitmap);
				}
				else
				{
					holder.badgeView.setImageDrawable(null);
				}
			}
			
			holder.badgeView.setOnClickListener(new PictureClickListener(this,picture));
			
			((Boolean) ((HashMap) items.get(position)).get("isTopic")).booleanValue();
			
			final String islike = "islike"+like;
			// is_like "1" shows the selected like image and attaches LikeClickListener. Any other
			// value, including a missing one, shows the normal image with LikeClickListener2.
			if("1".equals(like))
			{
				holder.loadingImage.setImageResource(R.drawable.zan_bg_select);
				holder.loadingImage.setOnClickListener(new LikeClickListener(this,holder,bid,cid,floornum,like,position));
			}
			else
			{
				holder.loadingImage.setImageResource(R.drawable.zan_bg_normal);
				holder.loadingImage.setOnClickListener(new LikeClickListener2(this,holder,bid,cid,floornum,like,position));
			}
		}
		//没有图片
		else 
		{
			holder.loadingImage.setVisibility(View.GONE);
			holder.replyView.setVisibility(View.GONE);
			holder.contentLayout.setVisibility(View.GONE);
		}
		
		
		// 头像
		String icon = ((HashMap) items.get(position)).get("face").toString();
		// Tagged with cid, the same key passed to the avatar's loadImage call below.
		holder.avatarView.setTag(cid);
		if (icon != null && icon.length() > 0&&!icon.equals("http://api.service.example")) 
		{
			// While the activity is loading, avatars show the default image and no load is
			// started.
			if (topicDetail.isLoading) 
			{
				holder.avatarView.setImageResource(R.drawable.defalt);
			} 
			else 
			{
				Bitmap bitmap = MainTab.getSessionHelper(topicDetail.getApplicationContext()).loadImage(icon, cid,
						new ImageTagLoadCallback(this), false);
				// 本地处理
				if (bitmap != null) 
				{
					holder.avatarView.setImageBitmap(bitmap);
				} 
				else 
				{
					holder.avatarView.setImageResource(R.drawable.defalt);
				}
			}
		} 
		else 
		{
			holder.avatarView.setImageResource(R.drawable.defalt);
		}
		String uid = ((HashMap) items.get(position)).get("uid").toString();
		holder.avatarView.setOnClickListener(new UserClickListener2(this,uid));
		
		
		//日期
		long date = Long.parseLong(((HashMap) items.get(position)).get("dateline")
				.toString());
		holder.titleView.setText(AppUtils.formatDate(date));
		// 主体
		QuoteInfo quoteInfo = (QuoteInfo) ((HashMap) items.get(position))
						.get("quote");
		
		String content = ((HashMap) items.get(position)).get("mcontent")
		.toString();
		//是否显示
		String visible = ((HashMap) items.get(position)).get("visible").toString();
		
		// The quote branch runs only when a quote exists and visible is "1". anchorView is filled
		// and tagged but kept hidden, and the quote instead appears as an "@L<floor>" prefix
		// inside the content.
		if (quoteInfo != null&&"1".equals(visible)) 
		{
			holder.anchorView.setText("@L"
							+ quoteInfo.getFloorNum());
			holder.anchorView.setTag(quoteInfo.getCid()+quoteInfo.getContent());
			holder.anchorView.setVisibility(View.GONE);
			
			Spanned spannedContent = Html.fromHtml(
					HtmlUtils.formatHtml("@L" + quoteInfo.getFloorNum() + "  "
							+ content), imageGetter, null);

			SpannableString spanText2 = new SpannableString(spannedContent);
			ClickableLinkSpan clickSpan = new ClickableLinkSpan(this,new TopicPopupClickListener(this,holder,quoteInfo));
			// length()+2 spans "@L" plus the floor digits, e.g. floor "12" gives 0 to 4 over
			// "@L12". The click span and the colour span share this range, which relies on the
			// formatted HTML still starting with that prefix.
			spanText2.setSpan(clickSpan, 0, quoteInfo.getFloorNum()
					.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(topicDetail
					.getResources().getColor(R.color.topic_detail_quote_nickname));
			spanText2.setSpan(colorSpan, 0, quoteInfo.getFloorNum()
					.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.commentCountView.setText(spanText2);
			// LinkMovementMethod lets the clickable span receive taps; it is set only in this
			// branch, so a recycled view keeps it after showing a quote.
			holder.commentCountView.setMovementMethod(LinkMovementMethod
									.getInstance());
		} 
		else 
		{
			Spanned spannedContent = Html.fromHtml(
					HtmlUtils.formatHtml(content), imageGetter, null);
			holder.commentCountView.setText(spannedContent);
			holder.anchorView.setVisibility(View.GONE);
		}
		
		// 链接
		String attrType = ((HashMap) items.get(position)).get("typeid").toString();
		// typeid "2": attr is a JSON array; item 0 is shown as link text and passed with item 1 to
		// LinkClickListener. typeid "4": items 2, 1 and 0 go to AttrClickListener, and item 0 is
		// shown. Any other type hides the action area.
		if (attrType.equals("2")) 
		{
			holder.actionLayout.setVisibility(View.VISIBLE);
			String attr = ((HashMap) items.get(position)).get("attr").toString();
			try
			{
				JSONArray jsonArray1 = new JSONArray(attr);
				String hdVal = jsonArray1.get(1).toString();
				String titleVal = jsonArray1.get(0).toString();
				holder.likeCountView.setText(jsonArray1.get(0).toString());
				holder.actionLayout.setOnClickListener(new LinkClickListener(this,titleVal,hdVal));
			}
			catch (JSONException e)
			{
				// A malformed attr is only logged; the action area stays visible with whatever
				// text and listener the view already had.
				e.printStackTrace();
			}
		} 
		else if (attrType.equals("4")) 
		{
			holder.actionLayout.setVisibility(View.VISIBLE);
			String attr = ((HashMap) items.get(position)).get("attr").toString();
			try
			{
				JSONArray jsonArray4 = new JSONArray(attr);
				String hdPrice = jsonArray4.get(0).toString();
				String titleUrl = jsonArray4.get(1).toString();
				String titleLink = jsonArray4.getString(2).toString();
				holder.likeCountView.setText(jsonArray4.get(0).toString());
				holder.actionLayout.setOnClickListener(new AttrClickListener(this,titleLink,titleUrl,hdPrice));
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		} 
		else 
		{
			holder.actionLayout.setVisibility(View.GONE);
		}
		
		// The long-press menu and footer tap listeners are rebuilt on every bind so they carry
		// this row's position, cid and floor.
		holder.statusLayout.setOnCreateContextMenuListener(new PostContextMenuListener(this,position,holder,cid,floornum));
		holder.footerLayout.setOnClickListener(new UserClickListener(this,floorNum,cid));
		
		return convertView;
	}
}
