/*
 * Click handler on a voice message row that toggles playback and keeps at most one clip playing
 * across the list. State shared on the chat adapter records which row plays (selectedPosition),
 * whether a new clip may start (loadingEnabled), which side the playing icon is on (autoPlay), the
 * running bubble animation and the player (eventListener). A click first stops any other playing
 * row, then either starts this row or, if it was already playing, stops it. Starting fetches the
 * file into /beauty/voice/ on a background thread when it is not cached there, then posts playback
 * to the UI thread.
 */
package com.lanravo.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.lanravo.beauty.Login;
import com.lanravo.beauty.R;
import com.lanravo.model.UserProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class VoicePlayClickListener implements View.OnClickListener {

	/**
	 * position2 counts from the newest message and is mirrored as size - 1 - position to reach the
	 * adapter's message list; listView is used to find other rows' views.
	 */
	VoicePlayClickListener(ChatMessageAdapter owner,int position2, String user_id, UserProfile message,
			ViewHolder holder, ViewGroup listView,String fileName2) {
		adapter = owner;
		this.position = position2;
		this.user_id = user_id;
		this.message = message;
		this.holder = holder;
		this.listView = listView;
		this.fileName = fileName2;
	}
	@Override
	public void onClick(View v) {


		// The three nested ifs must all hold: a message from someone else, gender "0", and a voice
		// row view. Then the row is hidden, the list entry's gender becomes "1" so this runs once,
		// and VoiceDownloadThread reports it.
		if (!this.user_id.equals(Login.getUid(adapter.context)))
			if (("0".equals(this.message.getGender())))
				if (this.holder.voiceRowLayout != null) {
					this.holder.voiceRowLayout
							.setVisibility(View.GONE);
					String mgidDebugString = "groupChatMsg.getDatabaseId()"
							+ message.getUid();
						((UserProfile) adapter.messages
								.get(adapter.messages.size() - 1 - position))
								.setGender("1");
					new VoiceDownloadThread(this, message).start();
				}
		// A click on the row that already plays falls through to the toggle below; a click on
		// another row first stops the playing one.
		if (adapter.selectedPosition >= 0) {
			if (adapter.selectedPosition == position)
				;
			else {
				// autoPlay was set when that row started: true means it was the user's own,
				// right-side bubble.
				if (adapter.autoPlay) {
					try {
							// If that row is scrolled out of view, getChildAt returns null and the
							// exception is only logged, but the state is still reset below.
							holder.playingIcon = (ImageView) listView
									.getChildAt(childIndex(adapter.selectedPosition))
									.findViewById(R.id.voice_imgview);

						holder.playingIcon
								.setImageResource(R.drawable.img_play_right_voice);
					} catch (Exception e) {
						e.printStackTrace();
					}
					adapter.loadingEnabled = true;
					if ((adapter.animation != null)
							&& (adapter.animation.isRunning()))
						adapter.animation.stop();
				} else {
					try {
							holder.playingIcon = (ImageView) listView
									.getChildAt(childIndex(adapter.selectedPosition))
									.findViewById(R.id.left_voice_imgview);
						holder.playingIcon
								.setImageResource(R.drawable.img_play_left_voice);
					} catch (Exception e) {
						e.printStackTrace();
					}
					adapter.loadingEnabled = true;
					if ((adapter.animation != null)
							&& (adapter.animation.isRunning()))
						adapter.animation.stop();
				}
				adapter.selectedPosition = -1;
				try {
					adapter.eventListener.stop();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// loadingEnabled is true when nothing plays, either idle or just stopped above, so this
		// click starts a clip. Trace: row 3 idle starts and sets selected 3; a second click on row
		// 3 skips the stop above, finds loadingEnabled false and stops; a click on row 5 stops 3,
		// then starts 5.
		if (adapter.loadingEnabled) {
			adapter.selectedPosition = position;

			// Cleared before the download starts, so a second click on this row stops it instead
			// of starting it twice.
			adapter.loadingEnabled = false;
				// The download is network work, so it runs on its own thread; the clip then plays
				// on the UI thread, unless this row was stopped meanwhile.
				new Thread() {
				public void run() {
				try {
					// When the message's phone is "lm", fileName is used as the URL as it is;
					// otherwise it is a key under the qiniuDomain host.
					String voiceUrl = "lm".equals(message.getPhone()) ? fileName
							: "http://" + ChatMessageAdapter.qiniuDomain + "/" + fileName;
					// 本地没有缓存时先下载语音文件
					if (!new File(Environment.getExternalStorageDirectory()
							.getAbsolutePath() + "/beauty/voice/" + fileName)
							.exists()) {
						if (((fileName == null) || ("".equals(fileName)))) {
							
						} else {
							try {
								File voiceDir = new File(Environment
										.getExternalStorageDirectory()
										.getAbsolutePath()
										+ "/beauty/voice/");
								// Canonical paths reject names that resolve outside the voice
								// folder, such as "../x"; the IOException is caught below, nothing
								// is written, and playback is still posted.
								if (!isInsideDir(voiceDir, new File(voiceDir, fileName))) {
									throw new IOException("Invalid voice file name: " + fileName);
								}
								URL url = new URL(
										voiceUrl);
								HttpURLConnection connection = (HttpURLConnection) url
										.openConnection();
								connection.connect();
								int contentLength = connection
										.getContentLength();
								InputStream inputStream = connection
										.getInputStream();
								File localFile = null;
								FileOutputStream fileOutputStream = null;
								boolean complete = false;
								try {

								String path = Environment
										.getExternalStorageDirectory()
										.getAbsolutePath()
										+ "/beauty/voice/";
								File fff2 = new File(path);
								if (!fff2.exists())
									fff2.mkdir();
								path = Environment
										.getExternalStorageDirectory()
										.getAbsolutePath()
										+ "/beauty/voice/"
										+ fileName;
								localFile = new File(path);
								fileOutputStream = new FileOutputStream(
										localFile);
								byte[] buffer = new byte[1024];

								int read;
								// Copies in 1 KB chunks until read reports the end of the stream.
								while ((read = inputStream.read(buffer)) > 0) {
									fileOutputStream.write(buffer, 0, read);
								}
								fileOutputStream.close();
								// Set only after close succeeds; on any earlier failure the
								// finally block deletes the partial file, so the exists check
								// above will not treat a truncated file as cached.
								complete = true;
								} finally {
									if (!complete && fileOutputStream != null) {
										try {
											fileOutputStream.close();
										} catch (IOException ignored) {
										}
										localFile.delete();
									}
									// The input stream and connection are closed whether or not
									// the copy finished.
									inputStream.close();
									connection.disconnect();
								}

							} catch (MalformedURLException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					// Posted even when the download failed or was skipped, so a missing file
					// surfaces as a logged player error.
					listView.post(new Runnable() {
					public void run() {
					try {
					// This also drops the clip when another row was started meanwhile.
					if (adapter.selectedPosition != position)
						return;
					// In effect only names with no dot at all get ".amr" appended: "v123" plays as
					// "v123.amr", while "v123.aac" plays unchanged.
					if ((!fileName.contains(".mp3"))
							&& (!fileName.contains(".aac"))
							&& (!fileName.contains(".amr"))
							&& (!fileName.contains(".")))
						adapter.eventListener.playFile(0f,
								fileName + ".amr");
					else
						adapter.eventListener.playFile(0f,
								fileName);
					} catch (Exception e) {
						e.printStackTrace();
					}
					}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
				}
				}.start();
			// The user's own messages use the right bubble; autoPlay records the side so a later
			// click on another row resets the right icon.
			if (this.user_id.equals(Login.getUid(adapter.context))) {
				adapter.autoPlay = true;
				this.holder.rightVoiceIcon
						.setImageResource(R.anim.bubble_right_anim);
				// The animation is kept on the adapter so that a click on any row can stop it.
				adapter.animation = ((AnimationDrawable) holder.rightVoiceIcon
						.getDrawable());
				adapter.animation.start();
			} else {
				adapter.autoPlay = false;
				this.holder.leftVoiceIcon
						.setImageResource(R.anim.bubble_left_anim);
				adapter.animation = ((AnimationDrawable) holder.leftVoiceIcon
						.getDrawable());
				adapter.animation.start();
			}
		} else {
			// Stops this row: clears the selection, allows the next start, stops the animation,
			// resets this row's play icon and stops the player.
			adapter.selectedPosition = -1;
			adapter.loadingEnabled = true;
			if ((adapter.animation != null) && (adapter.animation.isRunning()))
				adapter.animation.stop();
			if (this.user_id.equals(Login.getUid(adapter.context)))
				this.holder.rightVoiceIcon
						.setImageResource(R.drawable.img_play_right_voice);
			else
				this.holder.leftVoiceIcon
						.setImageResource(R.drawable.img_play_left_voice);
			try {
				adapter.eventListener.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Turns an adapter position into a child index of listView: it adds 1, then subtracts the
	 * first visible position when listView is an AdapterView. Position 7 with first visible 5
	 * gives child 3.
	 */
	private int childIndex(int adapterPosition) {
		int index = adapterPosition + 1;
		if (listView instanceof AdapterView)
			index -= ((AdapterView<?>) listView).getFirstVisiblePosition();
		return index;
	}

	private static boolean isInsideDir(File dir, File file) throws IOException {
		// The trailing separator keeps a sibling such as /beauty/voice2/x from passing as inside
		// /beauty/voice.
		String base = dir.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}

	final ChatMessageAdapter adapter;
	private final String fileName;
	private final UserProfile message;
	private final String user_id;
	private final int position;
	private final ViewGroup listView;
	private final ViewHolder holder;
}
