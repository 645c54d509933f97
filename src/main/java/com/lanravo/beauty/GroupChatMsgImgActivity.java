/*
 * onCreate reads the three extras, wires the gallery, page counter, close button and save menu to
 * listener classes that hold this activity, and then starts GroupChatLoadThread. addMessages turns
 * StatusDetail rows into groupChatMsgs and records where the opened image sits. onClick handles
 * close, save and cancel. save writes the bitmap held by loadedBitmap as a JPEG. The one
 * ChatSender opened in onCreate is closed in onDestroy.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.lanravo.chat.sender.ChatSender;
import com.lanravo.model.StatusDetail;
import com.lanravo.model.UserProfile;
import com.lanravo.utils.AppUtils;
import com.lanravo.widget.GroupChatPhotoGallery;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 会话里的图片：从本地记录读出这个会话的所有图片，从点开的那张开始左右翻看(i/N)，双指或双击缩放，长按保存，单击关闭。
 * extras: flag(来自哪里), databaseId(点开的消息的行id), myGid(会话)
 */
public class GroupChatMsgImgActivity extends BaseActivity {
	List<UserProfile> groupChatMsgs = new ArrayList<UserProfile>();
	List messageList = new ArrayList();
	String fromType, gid, databaseId;
	/**
	 * Both fields point to one ChatSender, which is closed once in onDestroy.
	 */
	ChatSender secretSmsDao, groupChatDao;
	GroupChatImgHandler handler;
	GroupChatPhotoGallery gallery;
	TextView pageCounter;
	View closeButton, menuLayout;
	/**
	 * currentIndex is the position of the opened image in groupChatMsgs.
	 */
	int currentIndex, selectedIndex, longClickPosition;
	/** 最近读出的图片: 弱引用之外留一个强引用，免得显示和保存之前就被回收 */
	private Bitmap lastBitmap;
	/**
	 * loadBitmap replaces bitmapRef on each call, while save reads loadedBitmap.
	 */
	WeakReference<Bitmap> bitmapRef = new WeakReference<Bitmap>(null), loadedBitmap = new WeakReference<Bitmap>(null);
	f_2 imageLoader;
	d_2 displayOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_chat_msg_picture_list);
		fromType = getIntent().getStringExtra("flag");
		databaseId = getIntent().getStringExtra("databaseId");
		gid = getIntent().getStringExtra("myGid");
		secretSmsDao = new ChatSender(this);
		groupChatDao = secretSmsDao;
		imageLoader = f_2.a();
		displayOptions = ((App) getApplication()).displayOptions;
		handler = new GroupChatImgHandler(this);
		pageCounter = (TextView) findViewById(R.id.group_chat_msg_pic_num_tv);
		gallery = (GroupChatPhotoGallery) findViewById(R.id.group_chat_msg_pic_gy);
		gallery.setOnItemClickListener(new GroupChatItemClickListener(this));
		gallery.setOnItemLongClickListener(new GroupChatItemLongClickListener(this));
		gallery.setOnItemSelectedListener(new GroupChatItemSelectedListener(this));
		closeButton = findViewById(R.id.close);
		closeButton.setOnClickListener(this);
		menuLayout = findViewById(R.id.save_pic_ll);
		menuLayout.setOnTouchListener(new GroupChatTouchListener(this));
		findViewById(R.id.save_btn).setOnClickListener(this);
		findViewById(R.id.cancel_btn).setOnClickListener(this);
		// The load thread starts last, after all views and listeners are set up.
		new GroupChatLoadThread(this).start();
	}

	/** 本地记录转成图片列表，记下点开的那张的位置 */
	void addMessages(List list) {
		for (Object o : list) {
			StatusDetail d = (StatusDetail) o;
			// The row's getCreatedAt value is compared with the databaseId extra.
			if (d.getCreatedAt().equals(databaseId))
				currentIndex = groupChatMsgs.size();
			// Each row is converted by SendSecretSmsNew.toMessage, in list order.
			groupChatMsgs.add(SendSecretSmsNew.toMessage(d));
		}
	}

	/** 读本地图片(缩小到 1024 以内)，放进bitmapRef */
	void loadBitmap(String path) {
		// RGB_565 uses two bytes per pixel, half of what ARGB_8888 uses.
		lastBitmap = AppUtils.decodeSampledBitmap(path, Bitmap.Config.RGB_565);
		// lastBitmap keeps the bitmap strongly reachable. With only the weak reference it could be
		// collected at any time.
		bitmapRef = new WeakReference<Bitmap>(lastBitmap);
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			finish();
		} else if (v.getId() == R.id.save_btn) {
			menuLayout.setVisibility(View.GONE);
			save();
		} else if (v.getId() == R.id.cancel_btn) {
			menuLayout.setVisibility(View.GONE);
		}
	}

	/** 把加载好的图片存到/beauty/save/ */
	void save() {
		Bitmap bitmap = loadedBitmap.get();
		// The reference is null when nothing was loaded or the bitmap has been collected. In that
		// case the user is told to wait.
		if (bitmap == null) {
			Toast.makeText(this, "图片还没有加载完", Toast.LENGTH_SHORT).show();
			return;
		}
		// The file is named after the current time to the second and placed under beauty/save on
		// external storage.
		File file = AppUtils.prepareFile(Environment.getExternalStorageDirectory() + "/beauty/save/"
				+ new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
		// try-with-resources closes the stream on both success and failure.
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 100 is the highest JPEG quality.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			Toast.makeText(this, "图片已保存到" + file.getPath(), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics session tracking, paired with the call in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// The ChatSender is closed before super.onDestroy, while this activity is still in
		// BaseActivity's list.
		secretSmsDao.close();
		super.onDestroy();
	}
}
