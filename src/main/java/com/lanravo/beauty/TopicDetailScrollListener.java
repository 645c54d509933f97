/*
 * Scroll listener for TopicDetail's comment list. When scrolling stops at the top, it rebuilds the
 * topic message and switches the bottom bars to the reply input with a page label. When idle, or
 * at the top, or when visible rows run past the adapter, it requests avatar and picture bitmaps
 * for the visible rows. The session helper serves these, with FaceCallback and PicCallback as
 * callbacks. When the last row is visible and more comments exist, it starts LoadMoreRunnable,
 * guarded by loadingMore.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.util.HashMap;

final class TopicDetailScrollListener implements AbsListView.OnScrollListener{
	final TopicDetail detail;
	
	TopicDetailScrollListener(TopicDetail r){
		detail = r;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// isLoading is true while the list is dragged or flung and false once idle; avatars are
		// only requested while it is false.
		switch(scrollState){
		case SCROLL_STATE_IDLE:
			int visibleLastIndex = detail.commentList.getLastVisiblePosition();
			int totalItemCount = detail.commentList.getCount();
			String tagz = "lv." + String.valueOf(detail.commentList.getFirstVisiblePosition());
			if(detail.commentList.getFirstVisiblePosition() == 0){
				detail.buildTopicMessage();
				detail.pageBar.setVisibility(View.GONE);
				detail.inputPanel.setVisibility(View.VISIBLE);
				
				detail.replyBar.setVisibility(View.VISIBLE);
				detail.replyToggleButton.setVisibility(View.GONE);
				detail.pageControlBar.setVisibility(View.GONE);
				detail.emojiPanel.setVisibility(View.GONE);
				
				// The label is current/total pages, e.g. 2/5; the seek bar is zero-based, so page
				// 2 sets progress 1.
				detail.replyHint.setText(detail.currentPage + "/" + detail.maxPage);
				detail.replyToggleButton.setText(detail.currentPage + "/" + detail.maxPage);
				detail.pageSeekBar.setProgress(detail.currentPage - 1);
				detail.scrolledToTop = true;
			}
			
			detail.isLoading = false;
			
			break;
		case SCROLL_STATE_TOUCH_SCROLL:
			detail.isLoading = true;
			break;
		case SCROLL_STATE_FLING:
			detail.isLoading = true;
			break;
		}
		int firstVisibleItem = view.getFirstVisiblePosition();
		int visibleItemCount = view.getChildCount();
		// Images load when idle (state 0), when visible rows run past the adapter's count, or when
		// the first row is at the top; isLoading is forced false so avatars load as well.
		if(detail.detailAdapter!=null && (scrollState == 0||(visibleItemCount+firstVisibleItem >detail.detailAdapter.getCount()) || firstVisibleItem == 0)) {
			System.out.println("load_pic");
			detail.isLoading = false;
			int firstVisibleIndex = view.getFirstVisiblePosition();
			int lastVisibleIndex = view.getLastVisiblePosition();
			for(int i = firstVisibleIndex; i <= lastVisibleIndex; i++){
				try {
	                    // Row 0 is skipped and row i maps to replyItems[i - 1]. A last visible row
	                    // that is headerView, used as the footer, is skipped too.
	                    if (i > 0 && !(i == lastVisibleIndex && view.getChildAt(i - firstVisibleIndex).equals(detail.headerView))) {
	                    	if(i - 1 < detail.replyItems.size() && detail.replyItems.size()>0){
	                    		String face = (String) ((HashMap) detail.replyItems.get(i - 1)).get("face");
	                            String pic = (String) ((HashMap) detail.replyItems.get(i - 1)).get("picture");
	                            String replyId = (String) ((HashMap) detail.replyItems.get(i - 1)).get("id");
	                    		// The child index is relative to the first visible row, e.g. first
	                    		// row 10 and i = 12 gives child 2.
	                    		if(view.getChildAt(i-firstVisibleIndex)!=null){
	                    			ImageView picture = (ImageView) view.getChildAt(i-firstVisibleIndex).findViewById(R.id.replyImg);
	                        		ImageView faces = (ImageView) view.getChildAt(i-firstVisibleIndex).findViewById(R.id.user_ico);
	                        		
	                        		if(picture!=null){
	                        			// An empty avatar URL, or one equal to the fixed bare host
	                        			// address, gets the defalt drawable with no request.
	                        			if(face!=null && face.length()>0 && (!face.equals("http://api.zm.lmbang.com")) && (!detail.isLoading)){
	                    					// The request is keyed by replyId; a non-null result
	                    					// is shown at once, otherwise defalt is shown.
	                    					Bitmap bitmap = MainTab.getSessionHelper(detail.getApplicationContext()).loadBitmap(face, replyId, new FaceCallback(this),false);
	                    					if(bitmap!=null){
	                    						faces.setImageBitmap(bitmap);
	                    					}else{
	                    						faces.setImageResource(R.drawable.defalt);
	                    					}
	                    				}else{
	                    					faces.setImageResource(R.drawable.defalt);
	                    				}
	                        			// The picture key is the URL plus bangId; the same key is
	                        			// used for the failed-load check and for loadBitmap.
	                        			picture.setTag(pic + detail.bangId);
	                        			// A key already marked as failed clears the image instead
	                        			// of requesting it again.
	                        			if (MainTab.getSessionHelper(detail.getApplicationContext()).
	                                            isLoadFailed(pic + detail.bangId) == false) {                                        
	                                        Bitmap bm = MainTab.getSessionHelper(detail.getApplicationContext()).loadBitmap(pic, pic + detail.bangId,
	                                                new PicCallback(this), true);
	                                        if (bm == null) {
	                                            picture.setImageDrawable(null);
	                                        } else {
	                                            picture.setImageBitmap(bm);
	                                        }
	                                        
	                                    } else {
	                                        picture.setImageDrawable(null);
	                                    }
	                        		}
	                    		}
	                    	}
	                    }
	                } catch(OutOfMemoryError e){
                		// On OutOfMemoryError this row is skipped and a collection is requested;
                		// the loop goes on with the next row.
                		System.gc();
                		
                	}
				catch (Exception e) {
	                    e.printStackTrace();
	               }
			}
		}
		// More replies are loaded when the last row is visible, fewer replies are held than
		// commentCount, no load is running and currentPage < maxPage. loadingMore is set before
		// the thread starts, so later scroll events cannot start a second load.
		if (detail.detailAdapter != null && view.getLastVisiblePosition() == view.getCount() - 1
                && detail.replyItems.size() < detail.commentCount && !detail.loadingMore) {
            if(detail.currentPage<detail.maxPage){
	            detail.loadingMore = true;
	            new Thread(new LoadMoreRunnable(this)).start();
            }
        }
	}
}
