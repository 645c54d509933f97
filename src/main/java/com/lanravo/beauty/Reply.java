package com.lanravo.beauty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.analytics.tracking.AnalyticsAgent;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.DrawableCache;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for replying to thread tid, optionally to comment cid and floor. It offers an emoji panel
 * with five tabs, voice input and one attached picture. It listens to its own pagers, its clicks
 * and the recognizer dialog.
 */
public class Reply extends Activity implements OnPageChangeListener,
		OnClickListener, RecognizerDialogListener {

	int imageSize;
	EditText contentEdit;
	private EditText titleEdit;
	private ImageView pictureView;
	private Button sendButton;
	private ImageView emojiButton;
	LinearLayout emojiPanel;
	private LinearLayout indicators0, indicators1, indicators2, indicators3,
			indicators4;
	private ViewPager pager0, pager1, pager2, pager3, pager4;
	private Button tabButton0, tabButton1, tabButton2, tabButton3, tabButton4;
	private String threadId;
	private String commentId;
	RecognizerDialog recognizerDialog;
	private String className = "Reply";
	private String floor;
	private CharSequence title;
	LinearLayout loadingLayout;
	private String picturePath;
	private Button cameraButton, galleryButton, panelCloseButton;
	LinearLayout menuPanel;
	private List panelViews;
	private ReplyPagerAdapter pagerAdapter0, pagerAdapter1, pagerAdapter2,
			pagerAdapter3, pagerAdapter4;
	/**
	 * This field is static, so every Reply instance shares it and it outlives the activity.
	 * onPageSelected reads it to choose which indicator row follows the page.
	 */
	private static int currentPanel = 0;
	private int[] currentIds = null;
	private RelativeLayout containerLayout;
	private Button closeButton, backspaceButton;
	/**
	 * Zero means nothing has been sent yet. Otherwise it holds the time stamped on the send
	 * carrying the current text.
	 */
	private long lastSendTime = 0;
	private String previousText;
	Boolean isTourist;
	InputMethodManager inputMethodManager;
	private ImageView voiceButton;
	private SharedPreferences preferences;
	static int[] emojiIds0 = { 2130837667, 2130837669, 2130838134, 2130837668,
			2130837670, 2130837671, 2130837672, 2130837673, 2130837674,
			2130838136, 2130838137, 2130837678, 2130837679, 2130838138,
			2130837675, 2130837677, 2130837683, 2130837676, 2130837680,
			2130837684, 2130837689 };
	static int[] emojiIds1 = { 2130837690, 2130837692, 2130837691, 2130837697,
			2130837686, 2130837687, 2130838139, 2130837682, 2130838140,
			2130838141, 2130837688, 2130837694, 2130837695, 2130837696,
			2130838142, 2130837685, 2130838143, 2130838144, 2130837698,
			2130838145, 2130838146 };
	static int[] emojiIds2 = { 2130838147, 2130837693, 2130838148, 2130838149,
			2130838150, 2130838151, 2130837699, 2130838152, 2130838153,
			2130838154, 2130838155, 2130838156, 2130838157, 2130838158,
			2130837681, 2130838159, 2130837762, 2130837763, 2130837765,
			2130837764, 2130837768 };
	static int[] emojiIds3 = { 2130837758, 2130837754, 2130837755, 2130837757,
			2130837756, 2130837760, 2130837759, 2130837761, 2130837766,
			2130837767, 2130838160, 2130838161, 2130838162, 2130838163,
			2130838164, 2130838165, 2130838166, 2130838167, 2130838168,
			2130838169, 2130838170 };
	static int[] emojiIds4 = { 2130838171, 2130838172, 2130838173, 2130837769,
			2130837700, 2130837721, 2130837720, 2130837710, 2130837711,
			2130838175, 2130838176, 2130837712, 2130837717, 2130838177,
			2130837715, 2130837716, 2130837773, 2130837774, 2130837775,
			2130838178, 2130837772 };
	static int[] emojiIds5 = { 2130837722, 2130837723, 2130837724, 2130837725,
			2130837726, 2130837727, 2130837728, 2130837729, 2130837730,
			2130837731, 2130837732, 2130837733, 2130837734, 2130837735,
			2130837736, 2130837737, 2130837738, 2130837739, 2130837740,
			2130837741, 2130837743 };
	static int[] emojiIds6 = { 2130837742, 2130838183, 2130838184, 2130838185,
			2130837749, 2130837750, 2130837744, 2130837745, 2130837746,
			2130837747, 2130838186, 2130837751, 2130837752, 2130837753,
			2130838187, 2130838188, 2130838189, 2130837748, 2130837870,
			2130837871, 2130837872 };
	static int[] emojiIds7 = { 2130837860, 2130838190, 2130837861, 2130837862,
			2130837863, 2130837864, 2130837865, 2130838191, 2130837866,
			2130838192, 2130838193, 2130837867, 2130837868, 2130837874,
			2130837875, 2130838194, 2130838195, 2130838196, 2130837869,
			2130837873, 2130837876 };
	static int[] emojiIds8 = { 2130837701, 2130837702, 2130837703, 2130837705,
			2130837706, 2130837707, 2130837704, 2130837708, 2130838198,
			2130838199, 2130838200, 2130837709, 2130838201, 2130837771,
			2130837877, 2130837878, 2130838202, 2130838203, 2130838204,
			2130837770, 2130838205 };
	static int[] emojiIds9 = { 2130837920, 2130837924, 2130837919, 2130837921,
			2130837922, 2130837923, 2130837925, 2130837926, 2130837927,
			2130837928, 2130837929, 2130838206, 2130837930, 2130837931,
			2130837932, 2130837933, 2130837934, 2130837937, 2130837938,
			2130838207, 2130837943 };
	static int[] emojiIds10 = { 2130837940, 2130837941, 2130838208, 2130838209,
			2130837942, 2130837939, 2130838210, 2130837944, 2130838211,
			2130838212, 2130838213, 2130838214, 2130837945, 2130837963,
			2130837946, 2130837947, 2130837949, 2130837948, 2130838215,
			2130838216, 2130838217 };
	static int[] emojiIds11 = { 2130838218, 2130838219, 2130838220, 2130838221,
			2130838222, 2130837935, 2130838223, 2130838224, 2130838225,
			2130838226, 2130838227, 2130838228, 2130838229, 2130838230,
			2130838231, 2130837936, 2130838232, 2130838233, 2130838234,
			2130838235, 2130838236 };
	static int[] emojiIds12 = { 2130837950, 2130837951, 2130837952, 2130837953,
			2130837954, 2130837955, 2130837956, 2130837957, 2130837958,
			2130837959, 2130838237, 2130837962, 2130838238, 2130837961,
			2130837960, 2130838239, 2130838240, 2130838241, 2130838242,
			2130838243, 2130838244 };
	static int[] emojiIds13 = { 2130838245, 2130838246, 2130838247, 2130838248,
			2130838249, 2130838250, 2130838251, 2130838252, 2130838253,
			2130838254, 2130838255, 2130838256, 2130838257, 2130837915,
			2130838258, 2130838259, 2130838260, 2130838261, 2130838262,
			2130838263, 2130838610 };
	static int[] emojiIds14 = { 2130837911, 2130838611, 2130837913, 2130837916,
			2130837912, 2130838612, 2130837914, 2130837917, 2130838272,
			2130838090, 2130837918 };
	static int[] emojiIds15 = { 2130837776, 2130837777, 2130837778, 2130837779,
			2130837780, 2130837781, 2130837782, 2130837783, 2130837784,
			2130837785, 2130837786, 2130837787, 2130837788, 2130837789,
			2130837790, 2130838273, 2130837792, 2130838274, 2130837793,
			2130838123, 2130838275 };
	static int[] emojiIds16 = { 2130837797, 2130837796, 2130838276, 2130837804,
			2130837794, 2130837795, 2130837803, 2130838277, 2130837798,
			2130837800, 2130837802, 2130838279, 2130838280, 2130837801,
			2130837809, 2130837799, 2130837808, 2130837805, 2130838281,
			2130838282, 2130838283 };
	static int[] emojiIds17 = { 2130837791, 2130838284, 2130837806, 2130837807,
			2130838613, 2130838614, 2130838615, 2130838616, 2130837812,
			2130837813, 2130838289, 2130838290, 2130837814, 2130838291,
			2130837817, 2130838292, 2130838293, 2130838294, 2130838295,
			2130838296, 2130837811 };
	static int[] emojiIds18 = { 2130838297, 2130837822, 2130838298, 2130837823,
			2130838299, 2130838300, 2130837816, 2130838301, 2130837827,
			2130837828, 2130837829, 2130838302, 2130837830, 2130837831,
			2130837825, 2130838303, 2130838304, 2130838305, 2130838306,
			2130838307, 2130838308 };
	static int[] emojiIds19 = { 2130837818, 2130838309, 2130838310, 2130838311,
			2130838617, 2130837819, 2130838313, 2130838314, 2130837820,
			2130838315, 2130838316, 2130838317, 2130837821, 2130838318,
			2130837851, 2130838319, 2130838320, 2130838321, 2130838322,
			2130838323, 2130838324 };
	static int[] emojiIds20 = { 2130838325, 2130838326, 2130838327, 2130838328,
			2130838329, 2130838330, 2130838331, 2130837815, 2130838333,
			2130838334, 2130838618, 2130838619, 2130838337, 2130838338,
			2130838339, 2130838340, 2130838341, 2130838342, 2130838343,
			2130838344, 2130838345 };
	static int[] emojiIds21 = { 2130838346, 2130837852, 2130838347, 2130838348,
			2130838349, 2130838350, 2130838351, 2130837853, 2130837850,
			2130837854, 2130837855, 2130838352, 2130837719, 2130837718,
			2130838353, 2130838354, 2130837856, 2130837857, 2130837858,
			2130837847, 2130838355 };
	static int[] emojiIds22 = { 2130838356, 2130838357, 2130837849, 2130838358,
			2130837848, 2130837832, 2130837833, 2130837834, 2130837835,
			2130837836, 2130837838, 2130838361, 2130838362, 2130837837,
			2130838364, 2130838365, 2130838122, 2130838366, 2130837846,
			2130837841, 2130838367 };
	static int[] emojiIds23 = { 2130837839, 2130837840, 2130838368, 2130837879,
			2130837880, 2130837884, 2130838370, 2130837881, 2130837882,
			2130837883, 2130838371, 2130838372, 2130837885, 2130838373,
			2130837886, 2130837887, 2130838374, 2130838375, 2130837888,
			2130837889, 2130838376 };
	static int[] emojiIds24 = { 2130837890, 2130837891, 2130838377, 2130837892,
			2130837893, 2130837894, 2130837895, 2130837896, 2130837899,
			2130837900, 2130837898, 2130837897, 2130838378, 2130838379,
			2130837901, 2130838380, 2130837902, 2130837903, 2130837904,
			2130838381, 2130838382 };
	static int[] emojiIds25 = { 2130838383, 2130838384, 2130838385, 2130837905,
			2130838386, 2130837906, 2130838387, 2130838388, 2130838389,
			2130837907, 2130837908, 2130838390, 2130838391, 2130838392,
			2130838393, 2130838394, 2130838395, 2130837909, 2130837910,
			2130838396 };
	static int[] emojiIds26 = { 2130838065, 2130838397, 2130838066, 2130838067,
			2130838068, 2130838069, 2130838070, 2130838071, 2130838072,
			2130838073, 2130838074, 2130838075, 2130838076, 2130838399,
			2130838077, 2130838078, 2130838080, 2130838081, 2130838082,
			2130838083, 2130838084 };
	static int[] emojiIds27 = { 2130838401, 2130838085, 2130838086, 2130838087,
			2130838088, 2130838089, 2130838402, 2130838403, 2130838091,
			2130838092, 2130838093, 2130838094, 2130838096, 2130838095,
			2130838406, 2130838620, 2130838098, 2130838097, 2130837824,
			2130838409, 2130838410 };
	static int[] emojiIds28 = { 2130838411, 2130838109, 2130838656, 2130838413,
			2130838110, 2130838111, 2130838414, 2130838013, 2130838415,
			2130838416, 2130838108, 2130838412, 2130838103, 2130838418,
			2130838100, 2130838419, 2130838101, 2130838102, 2130838420,
			2130838421, 2130838107 };
	static int[] emojiIds29 = { 2130838422, 2130838104, 2130838423, 2130838105,
			2130838106, 2130838424, 2130838099, 2130838425, 2130838426,
			2130838427, 2130838428, 2130838120, 2130838119, 2130838112,
			2130838429, 2130838114, 2130838115, 2130838116, 2130838117,
			2130838113, 2130838432 };
	static int[] emojiIds30 = { 2130838118, 2130838121, 2130838434, 2130838435,
			2130838436, 2130838437, 2130838438, 2130838124, 2130838125,
			2130838133, 2130838126, 2130838127, 2130838128, 2130838129,
			2130838130, 2130838131, 2130838132 };
	static int[] emojiIds31 = { 2130837964, 2130837965, 2130837966, 2130837967,
			2130837968, 2130837969, 2130837970, 2130837971, 2130837972,
			2130837973, 2130838469, 2130838470, 2130837974, 2130838472,
			2130837975, 2130837976, 2130837977, 2130837978, 2130838477,
			2130838478, 2130838479 };
	static int[] emojiIds32 = { 2130837979, 2130837980, 2130837981, 2130837982,
			2130838621, 2130838622, 2130838486, 2130837983, 2130837984,
			2130838489, 2130838490, 2130838623, 2130838624, 2130838625,
			2130837985, 2130837986, 2130838626, 2130838627, 2130838628,
			2130838629, 2130837987 };
	static int[] emojiIds33 = { 2130838500, 2130838501, 2130838502, 2130837988,
			2130837990, 2130837991, 2130838503, 2130838504, 2130837994,
			2130837992, 2130837993, 2130837999, 2130837996, 2130837995,
			2130838505, 2130838506, 2130837997, 2130837998, 2130838000,
			2130838001, 2130838002 };
	static int[] emojiIds34 = { 2130838006, 2130838007, 2130838008, 2130838009,
			2130838014, 2130838507, 2130838508, 2130838011, 2130838012,
			2130838010, 2130838003, 2130838004, 2130838005, 2130838630,
			2130838511, 2130838512, 2130838513, 2130838514, 2130838515,
			2130838015, 2130838016 };
	static int[] emojiIds35 = { 2130838518, 2130838519, 2130838018, 2130838520,
			2130838017, 2130838521, 2130838522, 2130838523, 2130838524,
			2130838525, 2130838526, 2130838631, 2130838019, 2130838632,
			2130838633, 2130838634, 2130838020, 2130838021, 2130838022,
			2130838023, 2130838024 };
	static int[] emojiIds36 = { 2130838041, 2130838042, 2130838043, 2130838044,
			2130838533, 2130837810, 2130838635, 2130838027, 2130838028,
			2130838029, 2130838030, 2130838031, 2130838032, 2130838033,
			2130838034, 2130838035, 2130838036, 2130838037, 2130838038,
			2130838039, 2130838040 };
	static int[] emojiIds37 = { 2130838079, 2130838025, 2130838549, 2130838026,
			2130838062, 2130838063, 2130838064, 2130837859, 2130838636,
			2130837989, 2130838559, 2130838560, 2130838561, 2130838562,
			2130838061, 2130838060, 2130838637, 2130838638, 2130837713,
			2130837714, 2130838563 };
	static int[] emojiIds38 = { 2130838048, 2130838564, 2130838049, 2130838565,
			2130838050, 2130838566, 2130838051, 2130838567, 2130838052,
			2130838568, 2130838053, 2130838569, 2130838054, 2130838055,
			2130838056, 2130838057, 2130838058, 2130838059, 2130838570,
			2130838571, 2130838572 };
	static int[] emojiIds39 = { 2130838573, 2130838574, 2130838575, 2130838639,
			2130838640, 2130838641, 2130838642, 2130837842, 2130837843,
			2130837844, 2130837845, 2130838584, 2130838585, 2130838643,
			2130838644, 2130838588, 2130838589, 2130838645, 2130837826,
			2130838045, 2130838047 };
	static int[] emojiIds40 = { 2130838646, 2130838647, 2130838648, 2130838649,
			2130838650, 2130838651, 2130838599, 2130838652, 2130838653,
			2130838654, 2130838655, 2130838046, 2130838602, 2130838603,
			2130838606, 2130838607, 2130838608, 2130838609 };

	Handler resultHandler = new ReplyResultHandler(this);

	/**
	 * This runs on the worker thread started by the send button, so every UI change goes through
	 * runOnUiThread. It returns true only when the server answers ret "0".
	 */
	Boolean sendReplyToServer(Context context) {
		try {
			// A SocketException from the network check is only logged, and the request is still
			// attempted.
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkTask2(this));
				return false;
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}

		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost httpRequest = new HttpPost("https://api.reply.example/topic/comment/new");
		// Both the read and connect timeouts are 60000 ms, one minute each. A connect timeout gets
		// its own message below.
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			MultipartEntity multipartEntity = new MultipartEntity();
			multipartEntity.addPart("tid", new StringBody(threadId));

			// cid and floor are optional and sent only when non-empty, while tid is always sent.
			if (commentId != null && commentId.length() > 0) {
				multipartEntity.addPart("cid", new StringBody(commentId));
			}

			if (floor != null && floor.length() > 0) {
				multipartEntity.addPart("floor", new StringBody(floor));
			}

			// Resending text equal to previousText keeps the earlier client_time. A first send or
			// edited text stamps the current time, so the same content keeps one timestamp across
			// resends.
			if (lastSendTime > 0) {
				if (previousText.equals(contentEdit.getText().toString())) {
					multipartEntity.addPart("client_time", new StringBody(
							String.valueOf(lastSendTime)));
				} else {
					Date date = new Date();
					lastSendTime = date.getTime();
					multipartEntity.addPart("client_time", new StringBody(
							String.valueOf(lastSendTime)));
				}
			} else {
				Date date = new Date();
				lastSendTime = date.getTime();
				multipartEntity.addPart("client_time",
						new StringBody(String.valueOf(lastSendTime)));
			}
			previousText = contentEdit.getText().toString();

			// Only the content part names UTF-8. The other text parts use StringBody's default
			// charset.
			multipartEntity.addPart(
					"content",
					new StringBody(contentEdit.getText().toString(), Charset
							.forName("UTF-8")));
			String filepath = "filepath" + picturePath;
			// A picture is attached whenever picturePath is set, even if its preview failed to
			// decode.
			if (picturePath != null) {
				multipartEntity.addPart("picture",
						new FileBody(new File(picturePath)));
				multipartEntity.addPart("thumb", new StringBody("1"));
			}

			httpRequest.setEntity(multipartEntity);

			// Cookies come from Login, so the post carries the user's session.
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(httpRequest);
			String entity = EntityUtils.toString(response.getEntity());
			String postpic = "postpic" + entity;
			JSONObject jo;
			try {
				// A body that is not JSON shows the busy message and ends the send without a
				// retry.
				jo = new JSONObject(entity);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyTask3(this));
				return false;
			}
			// The "msg" key is read before the status is checked. A response without it throws
			// here, even when ret is "0", and ends in the generic error branch below.
			String status = jo.getString("ret");
			String msg = jo.getString("msg");

			// "0" means success. "100001" closes this screen and opens Login. Any other code shows
			// the server's msg.
			if (status.equalsIgnoreCase("0")) {
				runOnUiThread(new ReplySuccessTask(this, context));
				return true;
			}

			if (status.equals("100001")) {
				runOnUiThread(new NotLoggedInTask2(this));
				// The activity is finished before Login starts, so leaving Login does not return
				// to this reply.
				finish();
				startActivity(new Intent(this, Login.class));
				return false;
			}

			runOnUiThread(new ReplyMessageTask(this, context, msg));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ReplyTimeoutTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ReplyErrorTask(this, e));
		}

		return false;
	}

	/**
	 * Each view's background drawable is detached so it no longer calls back into the view. The
	 * walk is depth first, and each group is emptied after its children. Exceptions during
	 * teardown are ignored.
	 */
	private void releaseView(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				// Children are released before removeAllViews, which would otherwise make them
				// unreachable from here.
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
					releaseView(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {

		}
	}

	// Inserts the face tag at the cursor and renders it as an image span.
	void insertSmilyToEditTextView(EditText editText, int resId) {
		int start = editText.getSelectionStart();
		// getResourceName returns "package:type/entry". The part after the slash is the entry name
		// used in the tag.
		String faceName = getResources().getResourceName(resId).split("/")[1];
		// The tag text itself goes into the field, so the sent content carries "<name>". The image
		// span only changes how that text looks.
		Spannable spannable = editText.getText().insert(start,
				"<" + faceName + ">");
		MainTab.initEmojis(getApplicationContext());
		// The drawable is used without a null check, so the cache must hold one for resId once
		// initEmojis has run.
		Drawable drawable = DrawableCache.getDrawable(resId);
		// Left and top are 3, so the face is drawn imageSize - 3 wide and high. With imageSize 40
		// the face is 37 by 37.
		drawable.setBounds(3, 3, imageSize, imageSize);
		// Alignment 1 is ALIGN_BASELINE and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Text typed at
		// either edge of the tag therefore stays outside the span.
		spannable.setSpan(new ImageSpan(drawable, faceName + ".gif", 1),
				start, ("<" + faceName + ">").length() + start, 33);
	}

	void finishLoading() {
		// A zero delay still defers the task until the current message on this thread's looper has
		// finished.
		new Handler().postDelayed(new HideLoadingTask(this), 0L);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 is the gallery pick and request 5 is the camera capture, both started from
		// onClick.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();

				try {
					// The picked image is copied to the temp file, and the preview is decoded from
					// that copy rather than from the uri. A null result also drops any picture
					// chosen earlier, so nothing is uploaded.
					picturePath = AppUtils
							.saveImageFromUri(this, StoragePaths.tempPicFile, uri);
					if (picturePath != null) {

						FileInputStream fis = null;
						try {
							fis = new FileInputStream(new File(
									StoragePaths.tempPicFile));
							BitmapFactory.Options opt = new BitmapFactory.Options();

							// The first pass only reads width and height, and no pixels are
							// allocated.
							opt.inJustDecodeBounds = true;
							BitmapFactory.decodeFile(
									StoragePaths.tempPicFile, opt);

							opt.inSampleSize = AppUtils.calculateInSampleSize(opt.outWidth,
									opt.outHeight);
							opt.inJustDecodeBounds = false;

							Bitmap btp = BitmapFactory.decodeStream(fis, null,
									opt);
							if (btp != null) {
								pictureView.setBackgroundDrawable(new BitmapDrawable(
										btp));
							}

						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (OutOfMemoryError e) {
						} finally {
							if (fis != null) {
								try {
									fis.close();
								} catch (IOException e) {
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 5:
			if (resultCode == RESULT_OK) {
				// The camera wrote to the temp file named in the "output" extra. A null result
				// here drops any earlier picture, and then neither a preview nor an upload
				// happens.
				picturePath = AppUtils.prepareCapturedImage(StoragePaths.tempPicFile);
				if (picturePath != null) {

					FileInputStream fis = null;
					try {
						fis = new FileInputStream(new File(
								StoragePaths.tempPicFile));
						BitmapFactory.Options opt = new BitmapFactory.Options();

						opt.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(StoragePaths.tempPicFile, opt);

						opt.inSampleSize = AppUtils.calculateInSampleSize(opt.outWidth,
								opt.outHeight);
						opt.inJustDecodeBounds = false;

						Bitmap btp = BitmapFactory.decodeStream(fis, null, opt);

						if (btp != null) {
							pictureView.setBackgroundDrawable(new BitmapDrawable(
									btp));
						}
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (OutOfMemoryError e) {
					} finally {
						if (fis != null) {
							try {
								fis.close();
							} catch (IOException e) {
							}
						}
					}
				}
			}
			break;
		}
	}

	@Override
	public void onClick(View view) {
		if (view == sendButton) {
			// Only non-empty text is sent. A picture alone is not enough.
			if (contentEdit.getText().toString() != null
					&& contentEdit.getText().toString().length() > 0) {
				if (emojiPanel != null) {
					emojiPanel.setVisibility(View.GONE);
				}

				InputMethodManager inputMethodManager = (InputMethodManager) view
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(
						view.getApplicationWindowToken(), 0);
				// The loading overlay is shown before the worker thread starts.
				loadingLayout.setVisibility(View.VISIBLE);
				new Thread(new ReplySendTask(this)).start();
			} else {
				// Duration 0 is LENGTH_SHORT. The message says the reply content cannot be empty.
				Toast.makeText(this, "回复内容不能为空", 0).show();
			}

		} else if (view == pictureView) {
			emojiPanel.setVisibility(View.GONE);
			// The keyboard is hidden only while the input method reports itself active.
			if (((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.isActive() && getCurrentFocus() != null) {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(getCurrentFocus()
								.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
			}
			menuPanel.setVisibility(View.VISIBLE);
		} else if (view == panelCloseButton) {
			menuPanel.setVisibility(View.GONE);
		} else if (view == galleryButton) {
			startActivityForResult(
					new Intent(
							Intent.ACTION_PICK,
							android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
					1);
			menuPanel.setVisibility(View.GONE);
		} else if (view == cameraButton) {
			// The capture is written to the temp file named in "output", and case 5 of
			// onActivityResult reads it back from there.
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

			intent.putExtra("scale", true);
			intent.putExtra("noFaceDetection", true);
			intent.putExtra("output", Uri.fromFile(new File(
					StoragePaths.tempPicFile)));

			startActivityForResult(intent, 5);
			menuPanel.setVisibility(View.GONE);
		} else if (view == voiceButton) {
			// The dialog is built once and reused. The engine and the 16 kHz sample rate are set
			// again before every show.
			if (recognizerDialog == null) {
				recognizerDialog = new RecognizerDialog(this,
						"appid=YOUR_APP_ID");
				recognizerDialog.setListener(this);
			}
			recognizerDialog.setEngine("sms", null, null);
			recognizerDialog.setSampleRate(SpeechConfig.RATE.rate16k);
			recognizerDialog.show();
		} else if (view == emojiButton) {
			menuPanel.setVisibility(View.GONE);
			emojiPanel.setVisibility(View.GONE);
			if (getCurrentFocus() != null)
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(
								getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
			// ShowViewTask runs 150 ms after the keyboard hide request, while the first tab's
			// pages are built right away.
			Handler handler = new Handler();
			handler.postDelayed(new ShowViewTask(this), 150);
			tabButton0.performClick();
		} else if (view == tabButton0) {
			// Every adapter is given this same panelViews list. Clearing and refilling it here
			// also changes what any earlier adapter holds.
			panelViews.clear();
			currentPanel = 0;
			tabButton0.setBackgroundResource(2130838899);
			tabButton1.setBackgroundResource(2130838672);
			tabButton2.setBackgroundResource(2130837522);
			tabButton3.setBackgroundResource(2130837601);
			tabButton4.setBackgroundResource(2130838838);
			indicators0.setVisibility(View.VISIBLE);
			int count1 = indicators0.getChildCount();
			for (int i = 0; i < count1; i++) {
				ImageView imageView = (ImageView) indicators0.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			indicators1.setVisibility(View.GONE);
			indicators2.setVisibility(View.GONE);
			indicators3.setVisibility(View.GONE);
			indicators4.setVisibility(View.GONE);

			// This builds nine pages from emojiIds0 to emojiIds8, with 21 entries each.
			// indicators0 needs at least nine children, because onPageSelected highlights the
			// child whose index equals the page.
			for (int i = 0; i < 9; ++i) {
				List Lists = new ArrayList();
				HashMap Item = null;
				View panelView = LayoutInflater.from(getApplicationContext())
						.inflate(2130903052, null);
				GridView gridView = (GridView) panelView
						.findViewById(R.id.smallGrid);
				// Every i below the loop bound needs a case here. A missing case leaves currentIds
				// on the previous page's array and repeats that page.
				switch (i) {
				case 0:
					currentIds = emojiIds0;
					break;
				case 1:
					currentIds = emojiIds1;
					break;
				case 2:
					currentIds = emojiIds2;
					break;
				case 3:
					currentIds = emojiIds3;
					break;
				case 4:
					currentIds = emojiIds4;
					break;
				case 5:
					currentIds = emojiIds5;
					break;
				case 6:
					currentIds = emojiIds6;
					break;
				case 7:
					currentIds = emojiIds7;
					break;
				case 8:
					currentIds = emojiIds8;
					break;
				}
				// The click listener needs its own reference because currentIds is overwritten on
				// every pass of this loop. Reading the field at click time would give the last
				// page's array.
				int[] temp = currentIds;
				for (int j = 0; j < currentIds.length; j++) {
					Item = new HashMap();
					// SimpleAdapter binds an Integer value to an ImageView as an image resource,
					// so each entry appears through R.id.smail.
					Item.put("smail", currentIds[j]);
					Lists.add(Item);
				}

				gridView.setAdapter(new SimpleAdapter(this, Lists,
						2130903051, new String[] { "smail" },
						new int[] { R.id.smail }));
				gridView.setOnItemClickListener(new FaceItemClickListener(this,
						temp));
				panelViews.add(panelView);
			}
			pagerAdapter0 = new ReplyPagerAdapter(this, panelViews);
			pager0.setAdapter(pagerAdapter0);

			pager0.setVisibility(View.VISIBLE);
			pager1.setVisibility(View.GONE);
			pager2.setVisibility(View.GONE);
			pager3.setVisibility(View.GONE);
			pager4.setVisibility(View.GONE);
		} else if (view == tabButton1) {
			tabButton0.setBackgroundResource(2130838898);
			tabButton1.setBackgroundResource(2130838673);
			tabButton2.setBackgroundResource(2130837522);
			tabButton3.setBackgroundResource(2130837601);
			tabButton4.setBackgroundResource(2130838838);
			panelViews.clear();
			currentPanel = 1;
			indicators0.setVisibility(View.GONE);
			indicators1.setVisibility(View.VISIBLE);

			int count1 = indicators1.getChildCount();
			for (int i = 0; i < count1; i++) {
				ImageView imageView = (ImageView) indicators1.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}

			indicators2.setVisibility(View.GONE);
			indicators3.setVisibility(View.GONE);
			indicators4.setVisibility(View.GONE);

			// This builds six pages from emojiIds9 to emojiIds14. The last page holds 11 entries
			// and the others 21.
			for (int i = 0; i < 6; ++i) {
				List Lists = new ArrayList();
				HashMap Item = null;
				View panelView = LayoutInflater.from(getApplicationContext())
						.inflate(2130903052, null);
				GridView gridView = (GridView) panelView
						.findViewById(R.id.smallGrid);
				switch (i) {
				case 0:
					currentIds = emojiIds9;
					break;
				case 1:
					currentIds = emojiIds10;
					break;
				case 2:
					currentIds = emojiIds11;
					break;
				case 3:
					currentIds = emojiIds12;
					break;
				case 4:
					currentIds = emojiIds13;
					break;
				case 5:
					currentIds = emojiIds14;
					break;
				}
				for (int j = 0; j < currentIds.length; j++) {
					Item = new HashMap();
					Item.put("smail", currentIds[j]);
					Lists.add(Item);
				}
				gridView.setAdapter(new SimpleAdapter(this, Lists,
						2130903051, new String[] { "smail" },
						new int[] { R.id.smail }));
				final int[] temp = currentIds;
				gridView.setOnItemClickListener(new FaceGridClickListener(this,
						temp));
				panelViews.add(panelView);

			}
			pagerAdapter1 = new ReplyPagerAdapter(this, panelViews);
			pager1.setAdapter(pagerAdapter1);

			pager0.setVisibility(View.GONE);
			pager1.setVisibility(View.VISIBLE);
			pager2.setVisibility(View.GONE);
			pager3.setVisibility(View.GONE);
			pager4.setVisibility(View.GONE);
		} else if (view == tabButton2) {
			tabButton0.setBackgroundResource(2130838898);
			tabButton1.setBackgroundResource(2130838672);
			tabButton2.setBackgroundResource(2130837523);
			tabButton3.setBackgroundResource(2130837601);
			tabButton4.setBackgroundResource(2130838838);
			panelViews.clear();
			currentPanel = 2;
			indicators0.setVisibility(View.GONE);
			indicators1.setVisibility(View.GONE);
			indicators2.setVisibility(View.VISIBLE);

			int count1 = indicators2.getChildCount();
			for (int i = 0; i < count1; i++) {
				ImageView imageView = (ImageView) indicators2.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			indicators3.setVisibility(View.GONE);
			indicators4.setVisibility(View.GONE);

			// This builds eleven pages from emojiIds15 to emojiIds25. The last page holds 20
			// entries.
			for (int i = 0; i < 11; ++i) {
				List Lists = new ArrayList();
				HashMap Item = null;
				View panelView = LayoutInflater.from(getApplicationContext())
						.inflate(2130903052, null);
				GridView gridView = (GridView) panelView
						.findViewById(R.id.smallGrid);
				switch (i) {
				case 0:
					currentIds = emojiIds15;
					break;
				case 1:
					currentIds = emojiIds16;
					break;
				case 2:
					currentIds = emojiIds17;
					break;
				case 3:
					currentIds = emojiIds18;
					break;
				case 4:
					currentIds = emojiIds19;
					break;
				case 5:
					currentIds = emojiIds20;
					break;
				case 6:
					currentIds = emojiIds21;
					break;
				case 7:
					currentIds = emojiIds22;
					break;
				case 8:
					currentIds = emojiIds23;
					break;
				case 9:
					currentIds = emojiIds24;
					break;
				case 10:
					currentIds = emojiIds25;
					break;
				}
				for (int j = 0; j < currentIds.length; j++) {
					Item = new HashMap();
					Item.put("smail", currentIds[j]);
					Lists.add(Item);
				}
				gridView.setAdapter(new SimpleAdapter(this, Lists,
						2130903051, new String[] { "smail" },
						new int[] { R.id.smail }));
				final int[] temp = currentIds;
				gridView.setOnItemClickListener(new FaceListClickListener(this,
						temp));
				panelViews.add(panelView);
			}
			pagerAdapter2 = new ReplyPagerAdapter(this, panelViews);
			pager2.setAdapter(pagerAdapter2);

			pager0.setVisibility(View.GONE);
			pager1.setVisibility(View.GONE);
			pager2.setVisibility(View.VISIBLE);
			pager3.setVisibility(View.GONE);
			pager4.setVisibility(View.GONE);
		} else if (view == tabButton4) {
			tabButton0.setBackgroundResource(2130838898);
			tabButton1.setBackgroundResource(2130838672);
			tabButton2.setBackgroundResource(2130837522);
			tabButton3.setBackgroundResource(2130837601);
			tabButton4.setBackgroundResource(2130838839);
			panelViews.clear();
			currentPanel = 4;
			indicators0.setVisibility(View.GONE);
			indicators1.setVisibility(View.GONE);
			indicators2.setVisibility(View.GONE);
			indicators3.setVisibility(View.GONE);
			indicators4.setVisibility(View.VISIBLE);

			int count1 = indicators4.getChildCount();
			for (int i = 0; i < count1; i++) {
				ImageView imageView = (ImageView) indicators4.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}

			// This builds ten pages from emojiIds31 to emojiIds40. The last page holds 18 entries.
			for (int i = 0; i < 10; ++i) {
				List Lists = new ArrayList();
				HashMap Item = null;
				View panelView = LayoutInflater.from(getApplicationContext())
						.inflate(2130903052, null);
				GridView gridView = (GridView) panelView
						.findViewById(R.id.smallGrid);
				switch (i) {
				case 0:
					currentIds = emojiIds31;
					break;
				case 1:
					currentIds = emojiIds32;
					break;
				case 2:
					currentIds = emojiIds33;
					break;
				case 3:
					currentIds = emojiIds34;
					break;
				case 4:
					currentIds = emojiIds35;
					break;
				case 5:
					currentIds = emojiIds36;
					break;
				case 6:
					currentIds = emojiIds37;
					break;
				case 7:
					currentIds = emojiIds38;
					break;
				case 8:
					currentIds = emojiIds39;
					break;
				case 9:
					currentIds = emojiIds40;
					break;
				}
				for (int j = 0; j < currentIds.length; j++) {
					Item = new HashMap();
					Item.put("smail", currentIds[j]);
					Lists.add(Item);
				}
				gridView.setAdapter(new SimpleAdapter(this, Lists,
						2130903051, new String[] { "smail" },
						new int[] { R.id.smail }));
				final int[] temp = currentIds;
				gridView.setOnItemClickListener(new EmojiItemClickListener(this,
						temp));
				panelViews.add(panelView);
			}
			// Panel 4's pages go into pager3, and the block below makes pager3 the visible pager.
			// In onPageSelected, currentPanel picks the indicator row, not which pager fired.
			pagerAdapter4 = new ReplyPagerAdapter(this, panelViews);
			pager3.setAdapter(pagerAdapter4);

			pager0.setVisibility(View.GONE);
			pager1.setVisibility(View.GONE);
			pager2.setVisibility(View.GONE);
			pager3.setVisibility(View.VISIBLE);
			pager4.setVisibility(View.GONE);
		} else if (view == tabButton3) {
			tabButton0.setBackgroundResource(2130838898);
			tabButton1.setBackgroundResource(2130838672);
			tabButton2.setBackgroundResource(2130837522);
			tabButton3.setBackgroundResource(2130837602);
			tabButton4.setBackgroundResource(2130838838);
			panelViews.clear();
			currentPanel = 3;
			indicators0.setVisibility(View.GONE);
			indicators1.setVisibility(View.GONE);
			indicators2.setVisibility(View.GONE);
			indicators3.setVisibility(View.VISIBLE);

			int count1 = indicators3.getChildCount();
			for (int i = 0; i < count1; i++) {
				ImageView imageView = (ImageView) indicators3.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			indicators4.setVisibility(View.GONE);

			// This builds five pages from emojiIds26 to emojiIds30. The last page holds 17
			// entries.
			for (int i = 0; i < 5; ++i) {
				List Lists = new ArrayList();
				HashMap Item = null;
				View panelView = LayoutInflater.from(getApplicationContext())
						.inflate(2130903052, null);
				GridView gridView = (GridView) panelView
						.findViewById(R.id.smallGrid);
				switch (i) {
				case 0:
					currentIds = emojiIds26;
					break;
				case 1:
					currentIds = emojiIds27;
					break;
				case 2:
					currentIds = emojiIds28;
					break;
				case 3:
					currentIds = emojiIds29;
					break;
				case 4:
					currentIds = emojiIds30;
					break;
				}
				for (int j = 0; j < currentIds.length; j++) {
					Item = new HashMap();
					Item.put("smail", currentIds[j]);
					Lists.add(Item);
				}
				gridView.setAdapter(new SimpleAdapter(this, Lists,
						2130903051, new String[] { "smail" },
						new int[] { R.id.smail }));
				final int[] temp = currentIds;
				gridView.setOnItemClickListener(new EmojiGridClickListener(
						this, temp));
				panelViews.add(panelView);
			}
			// Panel 3's pages go into pager4, which the block below makes visible.
			pagerAdapter3 = new ReplyPagerAdapter(this, panelViews);
			pager4.setAdapter(pagerAdapter3);

			pager0.setVisibility(View.GONE);
			pager1.setVisibility(View.GONE);
			pager2.setVisibility(View.GONE);
			pager3.setVisibility(View.GONE);
			pager4.setVisibility(View.VISIBLE);
		} else if (view == closeButton) {
			if (((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.isActive() && getCurrentFocus() != null) {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(getCurrentFocus()
								.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
			}
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = className;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903104);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The preference is read once here, so later changes do not reach an open screen.
		isTourist = preferences.getBoolean("tourist_binding", false);
		panelCloseButton = (Button) findViewById(R.id.close_button);
		panelCloseButton.setOnClickListener(this);
		galleryButton = (Button) findViewById(R.id.gallery_button);
		galleryButton.setOnClickListener(this);
		cameraButton = (Button) findViewById(R.id.camera_button);
		cameraButton.setOnClickListener(this);
		menuPanel = (LinearLayout) findViewById(R.id.menu_layout);
		menuPanel.setOnTouchListener(new ConsumeTouchListener6(this));

		// imageSize sets the span bounds used in insertSmilyToEditTextView.
		imageSize = AppUtils.dipToPx(this, 20.0f);
		pager0 = (ViewPager) findViewById(R.id.vp_contains0);
		pager1 = (ViewPager) findViewById(R.id.vp_contains1);
		pager2 = (ViewPager) findViewById(R.id.vp_contains2);
		pager3 = (ViewPager) findViewById(R.id.vp_contains3);
		pager4 = (ViewPager) findViewById(R.id.vp_contains4);
		indicators0 = (LinearLayout) findViewById(R.id.iv_image0);
		indicators1 = (LinearLayout) findViewById(R.id.iv_image1);
		indicators2 = (LinearLayout) findViewById(R.id.iv_image2);
		indicators3 = (LinearLayout) findViewById(R.id.iv_image3);
		indicators4 = (LinearLayout) findViewById(R.id.iv_image4);
		containerLayout = (RelativeLayout) findViewById(R.id.shadow);
		closeButton = (Button) findViewById(R.id.sendCloseButton);
		closeButton.setOnClickListener(this);
		tabButton0 = (Button) findViewById(R.id.tab0);
		tabButton0.setOnClickListener(this);
		tabButton1 = (Button) findViewById(R.id.tab1);
		tabButton1.setOnClickListener(this);
		tabButton2 = (Button) findViewById(R.id.tab2);
		tabButton2.setOnClickListener(this);
		tabButton4 = (Button) findViewById(R.id.tab4);
		tabButton4.setOnClickListener(this);
		tabButton3 = (Button) findViewById(R.id.tab3);
		tabButton3.setOnClickListener(this);
		backspaceButton = (Button) findViewById(R.id.backspace_button);
		backspaceButton.setOnClickListener(new BackspaceClickListener(this));
		// The list is created once here, and every tab handler clears and refills it.
		panelViews = new ArrayList();
		pager0.setOnPageChangeListener(this);
		pager1.setOnPageChangeListener(this);
		pager2.setOnPageChangeListener(this);
		pager3.setOnPageChangeListener(this);
		pager4.setOnPageChangeListener(this);

		emojiButton = (ImageView) findViewById(R.id.emojiButton);
		emojiPanel = (LinearLayout) findViewById(R.id.viewPagerPanel);
		// The emoji panel starts hidden, and its pages are built only when a tab is clicked.
		emojiPanel.setVisibility(View.GONE);
		emojiButton.setOnClickListener(this);
		voiceButton = (ImageView) findViewById(R.id.voiceButton);
		voiceButton.setOnClickListener(this);
		AppUtils
				.setBackgroundImage(this,
						2130838950,
						(RelativeLayout) findViewById(2131427333));
		contentEdit = (EditText) findViewById(R.id.contentEdit);
		contentEdit.addTextChangedListener(new EmptyTextWatcher(this));
		contentEdit
				.setOnClickListener(new HidePanelsClickListener(this));
		pictureView = (ImageView) findViewById(R.id.pictureView);
		sendButton = (Button) findViewById(R.id.newsend_button);
		sendButton.setOnClickListener(this);
		pictureView.setOnClickListener(this);
		// tid, cid and floor come from the starting intent, and cid and floor may be absent.
		threadId = getIntent().getStringExtra("tid");
		commentId = getIntent().getStringExtra("cid");
		floor = getIntent().getStringExtra("floor");
		loadingLayout = (LinearLayout) findViewById(R.id.loading);
		loadingLayout.setOnTouchListener(new BlockTouchListener(this));
		titleEdit = (EditText) findViewById(R.id.titleEdit);
		// A null key listener stops keyboard editing while the field still shows the passed title.
		titleEdit.setKeyListener(null);
		title = getIntent().getCharSequenceExtra("title");
		titleEdit.setText(title);
	}

	@Override
	protected void onDestroy() {

		// The shared session helper is released, then the view tree is detached. System.gc is only
		// a request.
		super.onDestroy();
		if (MainTab.sessionHelper != null) {
			MainTab.sessionHelper.clearCache();
		}
		releaseView(findViewById(R.id.rootview));
		System.gc();
	}

	@Override
	public void onEnd(SpeechError error) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// Key code 4 is BACK and visibility 0 is VISIBLE. Back first closes an open emoji panel
		// and leaves the screen only on a later press.
		if (event.getKeyCode() == 4 && emojiPanel.getVisibility() == 0) {
			emojiPanel.setVisibility(View.GONE);
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int i, float f, int j) {

	}

	@Override
	public void onPageSelected(int position) {
		// position is the page index in the pager that fired. The matching child gets the same
		// resource the tab handlers give child 0, and all others get the plain one. An indicator
		// row shorter than the page count leaves later pages without a highlight.
		switch (currentPanel) {
		case 0:
			int count0 = indicators0.getChildCount();
			for (int i = 0; i < count0; i++) {
				ImageView imageView = (ImageView) indicators0.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			break;
		case 1:
			int count1 = indicators1.getChildCount();
			for (int i = 0; i < count1; i++) {
				ImageView imageView = (ImageView) indicators1.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			break;
		case 2:
			int count2 = indicators2.getChildCount();
			for (int i = 0; i < count2; i++) {
				ImageView imageView = (ImageView) indicators2.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			break;
		case 3:
			int count3 = indicators3.getChildCount();
			for (int i = 0; i < count3; i++) {
				ImageView imageView = (ImageView) indicators3.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			break;
		case 4:
			int count4 = indicators4.getChildCount();
			for (int i = 0; i < count4; i++) {
				ImageView imageView = (ImageView) indicators4.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResults(ArrayList result, boolean end) {
		// Recognized segments are joined and appended without checking the end flag, so each
		// callback adds its text at the end and the cursor follows it.
		StringBuilder sb = new StringBuilder();
		for (RecognizerResult r : (ArrayList<RecognizerResult>) result) {
			sb.append(r.text);
		}
		contentEdit.append(sb);
		contentEdit.setSelection(contentEdit.length());
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = className;
		AnalyticsAgent.startTracking(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AnalyticsAgent.stopTracking(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag;
		// A press that no view consumes hides the keyboard. The checks skip this when nothing has
		// focus or the focused view has no window token.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			System.out.println("down");
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}

		}
		flag = super.onTouchEvent(event);
		return flag;
	}
}
