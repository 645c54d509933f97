/*
 * Keeps private chat messages in one SQLite table, one row per message, scoped by owner, the
 * logged-in uid, and gid. saveMessage maps StatusDetail getters to columns, and query maps the
 * columns back to setters in the same order, so the two must change together. All public methods
 * are synchronized on the helper, so calls from different threads run one at a time.
 */
package com.lanravo.chat.sender;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanravo.model.StatusDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信聊天记录的本地存储(SQLite)。一行一条消息，按登录用户(owner)和会话(gid，对方的uid)分开。
 * 记录是StatusDetail：statusId=附加内容JSON(图片/语音的fname、rt、t、w、h)，thumbnailPic=类型，
 * bmiddlePic=文字，originalPic=发送者uid，repostCount=头像，commentCount=昵称，source=发送状态(0失败 1成功 2发送中)，
 * text=本地文件路径，user=gid，geo=cid(毫秒时间)，mid=服务器消息id，favorited=语音已读("0"未读)，createdAt=行id。
 */
public final class ChatSender extends SQLiteOpenHelper {
	/** 一页的条数 */
	public static final int PAGE = 15;
	/**
	 * Column order fixes the cursor indexes used in query; owner is filtered on but never read
	 * back.
	 */
	static final String[] COLS = { "_id", "content", "mtype", "text", "uid", "face", "nickname", "state", "path", "gid", "cid", "mid", "flag" };

	public ChatSender(Context context) {
		// Database file chat.db at version 1; onUpgrade does nothing, so raising the version would
		// keep the old table unchanged.
		super(context, "chat.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE chat (_id INTEGER PRIMARY KEY AUTOINCREMENT, owner TEXT, content TEXT, mtype TEXT, text TEXT,"
				+ " uid TEXT, face TEXT, nickname TEXT, state TEXT, path TEXT, gid TEXT, cid TEXT, mid TEXT, flag TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public synchronized void saveMessage(StatusDetail d, String loginUid) {
		ContentValues v = new ContentValues();
		v.put("owner", loginUid);
		v.put("content", d.getStatusId());
		v.put("mtype", d.getThumbnailPic());
		v.put("text", d.getBmiddlePic());
		v.put("uid", d.getOriginalPic());
		v.put("face", d.getRepostCount());
		v.put("nickname", d.getCommentCount());
		v.put("state", d.getSource());
		v.put("path", d.getText());
		v.put("gid", d.getUser());
		v.put("cid", d.getGeo());
		v.put("mid", d.getMid());
		v.put("flag", d.getFavorited());
		// The row id returned by insert is dropped, so d gets no createdAt value from this call.
		getWritableDatabase().insert("chat", null, v);
	}

	/** 按本地文件路径改发送状态 */
	public synchronized boolean updateSendState(String loginUid, String localPath, String state) {
		ContentValues v = new ContentValues();
		v.put("state", state);
		// Every row with this owner and path is updated; returns true when at least one matched.
		return getWritableDatabase().update("chat", v, "owner=? AND path=?", new String[] { loginUid, localPath }) > 0;
	}

	/** 服务器确认收到：状态1并记下服务器消息id；content不为null时一并更新(上传后的fname) */
	public synchronized boolean markSent(String loginUid, String cid, String mid, String content) {
		ContentValues v = new ContentValues();
		v.put("state", "1");
		v.put("mid", mid);
		if (content != null)
			v.put("content", content);
		// uid must also equal the login uid, so only messages the user sent are confirmed.
		return getWritableDatabase().update("chat", v, "owner=? AND cid=? AND uid=?", new String[] { loginUid, cid, loginUid }) > 0;
	}

	/** 第page页(从0开始)，新的在前 */
	public synchronized List<StatusDetail> queryMessages(String loginUid, int page, String gid) {
		// The limit is offset,count: page 2 gives "30,15", rows 31 to 45 counting from the newest.
		return query("owner=? AND gid=?", new String[] { loginUid, gid }, "_id DESC", page * PAGE + "," + PAGE);
	}

	/** 最新的count条(至少一页)，新的在前 */
	public synchronized List<StatusDetail> loadMessages(String loginUid, int count, String gid) {
		// count 5 still returns 15 rows; count 40 returns 40.
		return query("owner=? AND gid=?", new String[] { loginUid, gid }, "_id DESC", String.valueOf(Math.max(count, PAGE)));
	}

	/** 会话里的图片，旧的在前 */
	public synchronized List<StatusDetail> loadSecretMessages(String loginUid, String gid) {
		// No limit: every image message of the conversation is returned.
		return query("owner=? AND gid=? AND mtype='101'", new String[] { loginUid, gid }, "_id", null);
	}

	/** 是否有这个发送状态的消息 */
	public synchronized boolean hasMessages(String loginUid, String gid, String state) {
		// Limit 1 reads at most one row to answer.
		return !query("owner=? AND gid=? AND state=?", new String[] { loginUid, gid, state }, null, "1").isEmpty();
	}

	/** 是否已存了这条服务器消息 */
	public synchronized boolean hasServerMessage(String loginUid, String mid) {
		return !query("owner=? AND mid=?", new String[] { loginUid, mid }, null, "1").isEmpty();
	}

	/** 按行id删；刚发的消息还没有行id，用它的cid */
	public synchronized void deleteMessage(String key) {
		// Matches any owner and conversation; a key equal to both a row id and a cid removes both
		// rows.
		getWritableDatabase().delete("chat", "_id=? OR cid=?", new String[] { key, key });
	}

	public synchronized boolean clearMessages(String loginUid, String gid) {
		getWritableDatabase().delete("chat", "owner=? AND gid=?", new String[] { loginUid, gid });
		// Returns true however many rows were deleted, including none.
		return true;
	}

	/** 语音标为已读，返回改动的行数 */
	public synchronized int markVoiceRead(String id) {
		ContentValues v = new ContentValues();
		v.put("flag", "1");
		// Returns 0 when no row has this id.
		return getWritableDatabase().update("chat", v, "_id=?", new String[] { id });
	}

	private List<StatusDetail> query(String where, String[] args, String order, String limit) {
		List<StatusDetail> list = new ArrayList<StatusDetail>();
		// Closed in finally so the cursor is released even if building a record throws.
		Cursor c = getReadableDatabase().query("chat", COLS, where, args, null, null, order, limit);
		try {
			while (c.moveToNext()) {
				StatusDetail d = new StatusDetail();
				d.setCreatedAt(c.getString(0));
				d.setStatusId(c.getString(1));
				d.setThumbnailPic(c.getString(2));
				d.setBmiddlePic(c.getString(3));
				d.setOriginalPic(c.getString(4));
				d.setRepostCount(c.getString(5));
				d.setCommentCount(c.getString(6));
				d.setSource(c.getString(7));
				d.setText(c.getString(8));
				d.setUser(c.getString(9));
				d.setGeo(c.getString(10));
				d.setMid(c.getString(11));
				d.setFavorited(c.getString(12));
				list.add(d);
			}
		} finally {
			c.close();
		}
		return list;
	}
}
