/*
 * Drives press-to-talk voice recording from touch events on the record button, keeping all state
 * in fields of the shared activity. A press starts the recorder and a repeating timer and shows
 * the recording panel. Moving above the view's top edge switches the hints to cancel mode. A
 * release stops recording and, unless the finger is above the view or the clip is under one
 * second, adds an entry to the on-screen list and saves a matching record on a background thread.
 * Press and release need fanFlag "1" and mounted external storage, else they show a toast; a
 * system cancel only cleans up.
 */
package com.lanravo.beauty;

import android.os.Environment;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Toast;

import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import com.lanravo.adapter.ChatMessageAdapter;
import com.lanravo.model.StatusDetail;
import com.lanravo.model.UserProfile;
import com.lanravo.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class RecordTouchListener implements OnTouchListener
{
	final SendSecretSmsNew    activity;

	RecordTouchListener( SendSecretSmsNew activity )
	{
		this.activity = activity;
	}

	@Override
	public boolean onTouch( View v, MotionEvent event )
	{
		switch ( event.getAction() )
		{
			case MotionEvent.ACTION_DOWN:
				// Only fanFlag equal to "1" may record; null or any other value shows the toast
				// instead.
				if ( "1".equals( activity.fanFlag ) )
				{
					if ( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED ) )
					{
						activity.recordTimer = new Timer();
						TimerTask task = new RecordTickTask( this );
						// The tick task first runs 60 s after the press and then every 60 s,
						// posting to recordTickHandler, until release or cancel stops the timer.
						activity.recordTimer.schedule( task, 60000, 60000 );
						// Kept so the release branch can compute the clip's duration.
						activity.recordStartTime = System.currentTimeMillis();
						activity.recordPanel.setVisibility( View.VISIBLE );
						activity.slideUpHint.setVisibility( View.GONE );
						activity.recordHintNormal.setVisibility( View.VISIBLE );
						activity.recordHintHold.setVisibility( View.VISIBLE );
						activity.recordHintCancel.setVisibility( View.GONE );
						activity.recordHintDone.setVisibility( View.GONE );
						activity.recordTipText.setVisibility( View.VISIBLE );
						activity.recordTipText.setText( activity.getResources().getString( R.string.chat_hint_record_length_max ) );
						activity.recordButton.setText( "松开    结束" );
						activity.recordButton.setBackgroundResource( R.drawable.record_button_down );
						activity.recorder.reset();
						// The name is the local date and time to the second, with hours on a
						// 24-hour clock.
						SimpleDateFormat sdf = new SimpleDateFormat( "yyyyMMdd_HHmmss" );
						activity.recordFileName = new StringBuilder( String.valueOf( sdf.format( new Date( System.currentTimeMillis() ) ) ) ).toString();
						// recording is set before the recorder starts, so a later ACTION_CANCEL
						// knows there is a recording to clean up.
						activity.recording = true;
						activity.onRecordStart();
						activity.recorder.startRecording( activity.recordFileName, ".amr", false, -1L );
						activity.onRecordStarted();
					}
					else
					{
						Toast.makeText( activity, "SD卡不存在，请插入SD卡", Toast.LENGTH_LONG ).show();
					}
				}
				else
				{
					Toast.makeText( activity, "非粉丝,不能发语音！", Toast.LENGTH_LONG ).show();
				}
				break;
			case MotionEvent.ACTION_UP:
				if ( "1".equals( activity.fanFlag ) )
				{
					if ( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED ) )
					{
						if ( !activity.recordPending )
						{
							activity.recordPending = true;
							return false;
						}
						// 1 when the network is available (or the check failed), else 0
						int networkType = 1;
						try
						{
							// If the check throws SocketException, networkType stays 1, as if the
							// network were up.
							if ( !AppUtils.isNetworkAvailable( activity ) )
							{
								networkType = 0;
							}
						}
						catch ( SocketException e )
						{
							e.printStackTrace();
						}
						try
						{
							// The timer is cancelled and nulled here, so the cancel branch finds
							// no timer left to stop.
							if ( activity.recordTimer != null )
							{
								activity.recordTimer.cancel();
								activity.recordTimer = null;
							}
						}
						catch ( Exception e )
						{
							e.printStackTrace();
						}
						// The idle panel, hints and button text are restored before deciding
						// whether the clip is kept.
						activity.recordPanel.setVisibility( View.GONE );
						activity.slideUpHint.setVisibility( View.GONE );
						activity.recordHintNormal.setVisibility( View.VISIBLE );
						activity.recordHintHold.setVisibility( View.VISIBLE );
						activity.recordHintCancel.setVisibility( View.GONE );
						activity.recordHintDone.setVisibility( View.GONE );
						activity.recordTipText.setVisibility( View.VISIBLE );
						activity.recordTipText.setText( activity.getResources().getString( R.string.chat_hint_record_length_max ) );
						activity.recordButton.setText( "按住    说话" );
						activity.recordButton.setBackgroundResource( R.drawable.record_button );
						activity.onRecordStop();
						activity.onRecordStopped();
						// Order is callbacks first, then recorder.stop, then resetRecordView, then
						// recording cleared.
						activity.recorder.stop();
						activity.resetRecordView();
						activity.recording = false;
						// Releasing above the view's top edge discards the clip: nothing is added
						// to the list or saved.
						if ( event.getY() < 0 )
						{
							activity.recordSent = false;
							return false;
						}
						// Elapsed milliseconds divided by 1000; e.g. a release 800 ms after the
						// press gives less than 1 and takes the too-short path, while 2500 ms
						// passes.
						activity.recordSeconds = ( System.currentTimeMillis() - activity.recordStartTime ) / 1000;
						if ( activity.recordSeconds < 1.0F )
						{
							activity.recordSent = false;
							// Too short: the panel is shown again with the too-short text instead
							// of adding a message.
							activity.recordPanel.setVisibility( View.VISIBLE );
							activity.slideUpHint.setVisibility( View.VISIBLE );
							activity.recordHintNormal.setVisibility( View.GONE );
							activity.recordHintHold.setVisibility( View.GONE );
							activity.recordHintCancel.setVisibility( View.GONE );
							activity.recordHintDone.setVisibility( View.GONE );
							activity.recordTipText.setVisibility( View.VISIBLE );
							activity.recordTipText.setText( activity.getResources().getString( R.string.chat_hint_record_too_short ) );
							activity.recordButton.setText( "按住    说话" );
							// Any earlier hint timer is cancelled first so only one runs; the new
							// one fires after 1 s and then every 1 s, posting to
							// recordHintHandler.
							if ( activity.hintTimer != null )
							{
								activity.hintTimer.cancel();
							}
							activity.hintTimer = new Timer();
							TimerTask task = new RecordHintTask( this );
							activity.hintTimer.schedule( task, 1000, 1000 );
							return false;
						}
						activity.recordSent = true;
						// chatId is the current time in milliseconds as text and is written into
						// both the list entry and the saved record.
						activity.chatId = new StringBuilder( String.valueOf( System.currentTimeMillis() ) ).toString();
						// The list entry carries the duration, file name, chatId, sender uid,
						// nickname and face, with latitude and longitude set to 0.
						UserProfile userProfile = new UserProfile();
						userProfile.setPhone( "qn" );
						userProfile.setStatuses( new StringBuilder( String.valueOf( activity.recordSeconds ) ).toString() );
						userProfile.setFriends( "102" );
						userProfile.setName( "" );
						userProfile.setAvatarUrl( "" );
						userProfile.setCreatedAt( Login.getUid( activity ) );
						userProfile.setLocation( activity.recordFileName );
						userProfile.setTimezone( activity.chatId );
						userProfile.setLanguage( Login.getNickname( activity ) );
						userProfile.setLatitude( 0.0 );
						userProfile.setLongitude( 0.0 );
						userProfile.setWebsite( "" );
						userProfile.setCountry( activity.chatId );
						// The network flag is written as "2" or "0", and the same value goes into
						// the saved record's source.
						if ( networkType != 0 )
						{
							userProfile.setCity( "2" );
						}
						else
						{
							userProfile.setCity( "0" );
						}
						userProfile.setFollowers( Login.getFace( activity ) );
						userProfile.setGender( "1" );
						// The new entry goes in at index 0, and the selection is then set to the
						// list size.
						activity.messageList.add( 0, userProfile );
						// The first message builds an adapter over messageList; later ones only
						// notify the existing adapter, and nothing is refreshed if it is null.
						if ( activity.firstLoad )
						{
							activity.firstLoad = false;
							activity.chatAdapter = new ChatMessageAdapter( activity, activity.messageList, activity.imageGetter, activity.recorder, activity, activity.chatClient, activity.groupId,
									activity.chatDb, activity.socketClient );
							activity.messageListView.setAdapter( activity.chatAdapter );
							activity.messageListView.setSelection( activity.messageList.size() );
						}
						else if ( activity.chatAdapter != null )
						{
							activity.chatAdapter.notifyDataSetChanged();
							activity.messageListView.setSelection( activity.messageList.size() );
						}
						// The JSON holds the file name, duration and a type key and becomes the
						// saved record's statusId; a JSONException is only printed and leaves the
						// keys added so far.
						JSONObject recordParam = new JSONObject();
						try
						{
							recordParam.put( "fname", activity.recordFileName );
							recordParam.put( "rt", new StringBuilder( String.valueOf( activity.recordSeconds ) ).toString() );
							recordParam.put( "t", "qn" );
						}
						catch ( JSONException e )
						{
							e.printStackTrace();
						}
						// The stored record carries the JSON, sender uid, face, nickname, file
						// name, groupId and chatId.
						StatusDetail sd = new StatusDetail();
						sd.setStatusId( recordParam.toString() );
						sd.setThumbnailPic( "102" );
						sd.setBmiddlePic( "" );
						sd.setOriginalPic( Login.getUid( activity ) );
						sd.setRepostCount( Login.getFace( activity ) );
						sd.setCommentCount( Login.getNickname( activity ) );
						if ( networkType != 0 )
						{
							sd.setSource( "2" );
						}
						else
						{
							sd.setSource( "0" );
						}
						sd.setText( activity.recordFileName );
						sd.setUser( activity.groupId );
						sd.setGeo( activity.chatId );
						sd.setMid( "" );
						sd.setFavorited( "1" );
						( new UploadThread2( this, sd ) ).start();
						// Message 333 is sent right after the save thread starts, without waiting
						// for the save to finish.
						Message msg = Message.obtain();
						msg.what = 333;
						activity.handler.sendMessage( msg );
					}
					else
					{
						Toast.makeText( activity, "SD卡不存在，请插入SD卡", Toast.LENGTH_LONG ).show();
					}
				}
				else
				{
					Toast.makeText( activity, "非粉丝,不能发语音！", Toast.LENGTH_LONG ).show();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if ( "1".equals( activity.fanFlag ) )
				{
					if ( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED ) )
					{
						// While moving, the hints follow the finger: above the top edge they show
						// the cancel hints, back inside they restore the normal hints and length
						// text. Without fanFlag "1" a move does nothing and shows no toast.
						if ( event.getY() < 0 )
						{
							activity.slideUpHint.setVisibility( View.GONE );
							activity.recordHintNormal.setVisibility( View.GONE );
							activity.recordHintHold.setVisibility( View.GONE );
							activity.recordHintCancel.setVisibility( View.VISIBLE );
							activity.recordHintDone.setVisibility( View.VISIBLE );
							activity.recordTipText.setVisibility( View.GONE );
						}
						else
						{
							activity.slideUpHint.setVisibility( View.GONE );
							activity.recordHintNormal.setVisibility( View.VISIBLE );
							activity.recordHintHold.setVisibility( View.VISIBLE );
							activity.recordHintCancel.setVisibility( View.GONE );
							activity.recordHintDone.setVisibility( View.GONE );
							activity.recordTipText.setVisibility( View.VISIBLE );
							activity.recordTipText.setText( activity.getResources().getString( R.string.chat_hint_record_length_max ) );
						}
					}
					else
					{
						Toast.makeText( activity, "SD卡不存在，请插入SD卡", Toast.LENGTH_LONG ).show();
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				// A system cancel skips the fanFlag and storage checks; it stops the timer and, if
				// recording, resets the voice input and record view and marks the clip unsent.
				if ( activity.recordTimer != null )
				{
					activity.recordTimer.cancel();
					activity.recordTimer = null;
				}
				if ( activity.recording )
				{
					activity.resetVoiceInput();
					activity.onRecordStopped();
					activity.resetRecordView();
					activity.recordSent = false;
				}
				break;
		}
		// false is returned for every action, so the view's own touch handling also runs.
		return false;
	}
}
