package com.lanravo.beauty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.analytics.session.AnalyticsAgent;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialogListener;
import com.umeng.analytics.MobclickAgent;
import com.lanravo.adapter.SecretSmsDetailAdapter;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.CrashHandler;
import com.lanravo.utils.HtmlUtils;
import com.lanravo.utils.HttpClientFactory;
import com.lanravo.utils.DrawableCache;
import com.lanravo.utils.StoragePaths;
import com.lanravo.widget.KeyboardLayout;
import com.lanravo.widget.PullToRefreshListView;

import java.io.File;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendSecretSms extends Activity implements ViewPager.OnPageChangeListener,
		View.OnClickListener, RecognizerDialogListener {
	public static int pickImageRequest = 991;
	public static int captureImageRequest = 993;
	static int readingCount = 0;
	private static int currentTab = 0;
	static Boolean hasMore = false;
	LinearLayout emojiPanel;
	private ViewPager emojiPager1;
	private ViewPager emojiPager2;
	private ViewPager emojiPager3;
	private ViewPager emojiPager4;
	private ViewPager emojiPager5;
	private ViewPagerAdapter emojiAdapter1;
	private ViewPagerAdapter emojiAdapter2;
	private ViewPagerAdapter emojiAdapter3;
	private ViewPagerAdapter emojiAdapter4;
	private ViewPagerAdapter emojiAdapter5;
	private List pageViews;
	Button tabButton1;
	private Button tabButton2;
	private Button tabButton3;
	private Button tabButton4;
	private Button tabButton5;
	private Button deleteKeyButton;
	int emojiSize;
	private LinearLayout dotsLayout1;
	private LinearLayout dotsLayout2;
	private LinearLayout dotsLayout3;
	private LinearLayout dotsLayout4;
	private LinearLayout dotsLayout5;
	private KeyboardLayout keyboardLayout;
	private Button backButton;
	PopupWindow popupWindow;
	private RelativeLayout titleBar;
	private RelativeLayout inputPanel;
	private Button keyboardButton;
	private Button toggleButton;
	private LinearLayout moreLayout;
	private TextView moreText;
	private Button moreButton;
	private ImageView moreIcon1;
	private ImageView moreIcon2;
	private ImageView moreIcon3;
	private ImageView moreIcon4;
	private Button refreshButton;
	private Button pickImageButton;
	private Button captureImageButton;
	private Button cancelPanelButton;
	LinearLayout attachPanel;
	private MessageListHandler handler;
	RelativeLayout inputBar;
	InputMethodManager imm;
	PullToRefreshListView listView;
	private Button sendTextButton;
	private Button emojiToggleButton;
	private Button textModeButton;
	private View headerView;
	private Button headerButton;
	private ProgressBar headerProgress;
	SecretSmsDetailAdapter detailAdapter;
	LinearLayout loadingLayout;
	EditText inputEdit;
	private TextView titleView;
	int inset;
	private String tag = "SendSecretSms";
	Boolean isLoading = false;
	String targetUid = "";
	String pmid = "";
	private String nickname = "";
	ArrayList messages = new ArrayList();
	private int[] currentSmileIds = null;
	private boolean visible = true;
	boolean keyboardShown = false;
	boolean panelShown = false;
	private int[] smileGroup1 = { 2130837667, 2130837669, 2130838134, 2130837668, 2130837670, 2130837671, 2130837672,
			2130837673, 2130837674, 2130838136, 2130838137, 2130837678, 2130837679, 2130838138, 2130837675, 2130837677,
			2130837683, 2130837676, 2130837680, 2130837684, 2130837689 };
	private int[] smileGroup2 = { 2130837690, 2130837692, 2130837691, 2130837697, 2130837686, 2130837687, 2130838139,
			2130837682, 2130838140, 2130838141, 2130837688, 2130837694, 2130837695, 2130837696, 2130838142, 2130837685,
			2130838143, 2130838144, 2130837698, 2130838145, 2130838146 };
	private int[] smileGroup3 = { 2130838147, 2130837693, 2130838148, 2130838149, 2130838150, 2130838151, 2130837699,
			2130838152, 2130838153, 2130838154, 2130838155, 2130838156, 2130838157, 2130838158, 2130837681, 2130838159,
			2130837762, 2130837763, 2130837765, 2130837764, 2130837768 };
	private int[] smileGroup4 = { 2130837758, 2130837754, 2130837755, 2130837757, 2130837756, 2130837760, 2130837759,
			2130837761, 2130837766, 2130837767, 2130838160, 2130838161, 2130838162, 2130838163, 2130838164, 2130838165,
			2130838166, 2130838167, 2130838168, 2130838169, 2130838170 };
	private int[] smileGroup5 = { 2130838171, 2130838172, 2130838173, 2130837769, 2130837700, 2130837721, 2130837720,
			2130837710, 2130837711, 2130838175, 2130838176, 2130837712, 2130837717, 2130838177, 2130837715, 2130837716,
			2130837773, 2130837774, 2130837775, 2130838178, 2130837772 };
	private int[] smileGroup6 = { 2130837722, 2130837723, 2130837724, 2130837725, 2130837726, 2130837727, 2130837728,
			2130837729, 2130837730, 2130837731, 2130837732, 2130837733, 2130837734, 2130837735, 2130837736, 2130837737,
			2130837738, 2130837739, 2130837740, 2130837741, 2130837743 };
	private int[] smileGroup7 = { 2130837742, 2130838183, 2130838184, 2130838185, 2130837749, 2130837750, 2130837744,
			2130837745, 2130837746, 2130837747, 2130838186, 2130837751, 2130837752, 2130837753, 2130838187, 2130838188,
			2130838189, 2130837748, 2130837870, 2130837871, 2130837872 };
	private int[] smileGroup8 = { 2130837860, 2130838190, 2130837861, 2130837862, 2130837863, 2130837864, 2130837865,
			2130838191, 2130837866, 2130838192, 2130838193, 2130837867, 2130837868, 2130837874, 2130837875, 2130838194,
			2130838195, 2130838196, 2130837869, 2130837873, 2130837876 };
	private int[] smileGroup9 = { 2130837701, 2130837702, 2130837703, 2130837705, 2130837706, 2130837707, 2130837704,
			2130837708, 2130838198, 2130838199, 2130838200, 2130837709, 2130838201, 2130837771, 2130837877, 2130837878,
			2130838202, 2130838203, 2130838204, 2130837770, 2130838205 };
	private int[] smileGroup10 = { 2130837920, 2130837924, 2130837919, 2130837921, 2130837922, 2130837923, 2130837925,
			2130837926, 2130837927, 2130837928, 2130837929, 2130838206, 2130837930, 2130837931, 2130837932, 2130837933,
			2130837934, 2130837937, 2130837938, 2130838207, 2130837943 };
	private int[] smileGroup11 = { 2130837940, 2130837941, 2130838208, 2130838209, 2130837942, 2130837939, 2130838210,
			2130837944, 2130838211, 2130838212, 2130838213, 2130838214, 2130837945, 2130837963, 2130837946, 2130837947,
			2130837949, 2130837948, 2130838215, 2130838216, 2130838217 };
	private int[] smileGroup12 = { 2130838218, 2130838219, 2130838220, 2130838221, 2130838222, 2130837935, 2130838223,
			2130838224, 2130838225, 2130838226, 2130838227, 2130838228, 2130838229, 2130838230, 2130838231, 2130837936,
			2130838232, 2130838233, 2130838234, 2130838235, 2130838236 };
	private int[] smileGroup13 = { 2130837950, 2130837951, 2130837952, 2130837953, 2130837954, 2130837955, 2130837956,
			2130837957, 2130837958, 2130837959, 2130838237, 2130837962, 2130838238, 2130837961, 2130837960, 2130838239,
			2130838240, 2130838241, 2130838242, 2130838243, 2130838244 };
	private int[] smileGroup14 = { 2130838245, 2130838246, 2130838247, 2130838248, 2130838249, 2130838250, 2130838251,
			2130838252, 2130838253, 2130838254, 2130838255, 2130838256, 2130838257, 2130837915, 2130838258, 2130838259,
			2130838260, 2130838261, 2130838262, 2130838263, 2130838610 };
	private int[] smileGroup15 = { 2130837911, 2130838611, 2130837913, 2130837916, 2130837912, 2130838612, 2130837914,
			2130837917, 2130838272, 2130838090, 2130837918 };
	private int[] smileGroup16 = { 2130837776, 2130837777, 2130837778, 2130837779, 2130837780, 2130837781, 2130837782,
			2130837783, 2130837784, 2130837785, 2130837786, 2130837787, 2130837788, 2130837789, 2130837790, 2130838273,
			2130837792, 2130838274, 2130837793, 2130838123, 2130838275 };
	private int[] smileGroup17 = { 2130837797, 2130837796, 2130838276, 2130837804, 2130837794, 2130837795, 2130837803,
			2130838277, 2130837798, 2130837800, 2130837802, 2130838279, 2130838280, 2130837801, 2130837809, 2130837799,
			2130837808, 2130837805, 2130838281, 2130838282, 2130838283 };
	private int[] smileGroup18 = { 2130837791, 2130838284, 2130837806, 2130837807, 2130838613, 2130838614, 2130838615,
			2130838616, 2130837812, 2130837813, 2130838289, 2130838290, 2130837814, 2130838291, 2130837817, 2130838292,
			2130838293, 2130838294, 2130838295, 2130838296, 2130837811 };
	private int[] smileGroup19 = { 2130838297, 2130837822, 2130838298, 2130837823, 2130838299, 2130838300, 2130837816,
			2130838301, 2130837827, 2130837828, 2130837829, 2130838302, 2130837830, 2130837831, 2130837825, 2130838303,
			2130838304, 2130838305, 2130838306, 2130838307, 2130838308 };
	private int[] smileGroup20 = { 2130837818, 2130838309, 2130838310, 2130838311, 2130838617, 2130837819, 2130838313,
			2130838314, 2130837820, 2130838315, 2130838316, 2130838317, 2130837821, 2130838318, 2130837851, 2130838319,
			2130838320, 2130838321, 2130838322, 2130838323, 2130838324 };
	private int[] smileGroup21 = { 2130838325, 2130838326, 2130838327, 2130838328, 2130838329, 2130838330, 2130838331,
			2130837815, 2130838333, 2130838334, 2130838618, 2130838619, 2130838337, 2130838338, 2130838339, 2130838340,
			2130838341, 2130838342, 2130838343, 2130838344, 2130838345 };
	private int[] smileGroup22 = { 2130838346, 2130837852, 2130838347, 2130838348, 2130838349, 2130838350, 2130838351,
			2130837853, 2130837850, 2130837854, 2130837855, 2130838352, 2130837719, 2130837718, 2130838353, 2130838354,
			2130837856, 2130837857, 2130837858, 2130837847, 2130838355 };
	private int[] smileGroup23 = { 2130838356, 2130838357, 2130837849, 2130838358, 2130837848, 2130837832, 2130837833,
			2130837834, 2130837835, 2130837836, 2130837838, 2130838361, 2130838362, 2130837837, 2130838364, 2130838365,
			2130838122, 2130838366, 2130837846, 2130837841, 2130838367 };
	private int[] smileGroup24 = { 2130837839, 2130837840, 2130838368, 2130837879, 2130837880, 2130837884, 2130838370,
			2130837881, 2130837882, 2130837883, 2130838371, 2130838372, 2130837885, 2130838373, 2130837886, 2130837887,
			2130838374, 2130838375, 2130837888, 2130837889, 2130838376 };
	private int[] smileGroup25 = { 2130837890, 2130837891, 2130838377, 2130837892, 2130837893, 2130837894, 2130837895,
			2130837896, 2130837899, 2130837900, 2130837898, 2130837897, 2130838378, 2130838379, 2130837901, 2130838380,
			2130837902, 2130837903, 2130837904, 2130838381, 2130838382 };
	private int[] smileGroup26 = { 2130838383, 2130838384, 2130838385, 2130837905, 2130838386, 2130837906, 2130838387,
			2130838388, 2130838389, 2130837907, 2130837908, 2130838390, 2130838391, 2130838392, 2130838393, 2130838394,
			2130838395, 2130837909, 2130837910, 2130838396 };
	private int[] smileGroup27 = { 2130838065, 2130838397, 2130838066, 2130838067, 2130838068, 2130838069, 2130838070,
			2130838071, 2130838072, 2130838073, 2130838074, 2130838075, 2130838076, 2130838399, 2130838077, 2130838078,
			2130838080, 2130838081, 2130838082, 2130838083, 2130838084 };
	private int[] smileGroup28 = { 2130838401, 2130838085, 2130838086, 2130838087, 2130838088, 2130838089, 2130838402,
			2130838403, 2130838091, 2130838092, 2130838093, 2130838094, 2130838096, 2130838095, 2130838406, 2130838620,
			2130838098, 2130838097, 2130837824, 2130838409, 2130838410 };
	private int[] smileGroup29 = { 2130838411, 2130838109, 2130838656, 2130838413, 2130838110, 2130838111, 2130838414,
			2130838013, 2130838415, 2130838416, 2130838108, 2130838412, 2130838103, 2130838418, 2130838100, 2130838419,
			2130838101, 2130838102, 2130838420, 2130838421, 2130838107 };
	private int[] smileGroup30 = { 2130838422, 2130838104, 2130838423, 2130838105, 2130838106, 2130838424, 2130838099,
			2130838425, 2130838426, 2130838427, 2130838428, 2130838120, 2130838119, 2130838112, 2130838429, 2130838114,
			2130838115, 2130838116, 2130838117, 2130838113, 2130838432 };
	private int[] smileGroup31 = { 2130838118, 2130838121, 2130838434, 2130838435, 2130838436, 2130838437, 2130838438,
			2130838124, 2130838125, 2130838133, 2130838126, 2130838127, 2130838128, 2130838129, 2130838130, 2130838131,
			2130838132 };
	private int[] smileGroup32 = { 2130837964, 2130837965, 2130837966, 2130837967, 2130837968, 2130837969, 2130837970,
			2130837971, 2130837972, 2130837973, 2130838469, 2130838470, 2130837974, 2130838472, 2130837975, 2130837976,
			2130837977, 2130837978, 2130838477, 2130838478, 2130838479 };
	private int[] smileGroup33 = { 2130837979, 2130837980, 2130837981, 2130837982, 2130838621, 2130838622, 2130838486,
			2130837983, 2130837984, 2130838489, 2130838490, 2130838623, 2130838624, 2130838625, 2130837985, 2130837986,
			2130838626, 2130838627, 2130838628, 2130838629, 2130837987 };
	private int[] smileGroup34 = { 2130838500, 2130838501, 2130838502, 2130837988, 2130837990, 2130837991, 2130838503,
			2130838504, 2130837994, 2130837992, 2130837993, 2130837999, 2130837996, 2130837995, 2130838505, 2130838506,
			2130837997, 2130837998, 2130838000, 2130838001, 2130838002 };
	private int[] smileGroup35 = { 2130838006, 2130838007, 2130838008, 2130838009, 2130838014, 2130838507, 2130838508,
			2130838011, 2130838012, 2130838010, 2130838003, 2130838004, 2130838005, 2130838630, 2130838511, 2130838512,
			2130838513, 2130838514, 2130838515, 2130838015, 2130838016 };
	private int[] smileGroup36 = { 2130838518, 2130838519, 2130838018, 2130838520, 2130838017, 2130838521, 2130838522,
			2130838523, 2130838524, 2130838525, 2130838526, 2130838631, 2130838019, 2130838632, 2130838633, 2130838634,
			2130838020, 2130838021, 2130838022, 2130838023, 2130838024 };
	private int[] smileGroup37 = { 2130838041, 2130838042, 2130838043, 2130838044, 2130838533, 2130837810, 2130838635,
			2130838027, 2130838028, 2130838029, 2130838030, 2130838031, 2130838032, 2130838033, 2130838034, 2130838035,
			2130838036, 2130838037, 2130838038, 2130838039, 2130838040 };
	private int[] smileGroup38 = { 2130838079, 2130838025, 2130838549, 2130838026, 2130838062, 2130838063, 2130838064,
			2130837859, 2130838636, 2130837989, 2130838559, 2130838560, 2130838561, 2130838562, 2130838061, 2130838060,
			2130838637, 2130838638, 2130837713, 2130837714, 2130838563 };
	private int[] smileGroup39 = { 2130838048, 2130838564, 2130838049, 2130838565, 2130838050, 2130838566, 2130838051,
			2130838567, 2130838052, 2130838568, 2130838053, 2130838569, 2130838054, 2130838055, 2130838056, 2130838057,
			2130838058, 2130838059, 2130838570, 2130838571, 2130838572 };
	private int[] smileGroup40 = { 2130838573, 2130838574, 2130838575, 2130838639, 2130838640, 2130838641, 2130838642,
			2130837842, 2130837843, 2130837844, 2130837845, 2130838584, 2130838585, 2130838643, 2130838644, 2130838588,
			2130838589, 2130838645, 2130837826, 2130838045, 2130838047 };
	private int[] smileGroup41 = { 2130838646, 2130838647, 2130838648, 2130838649, 2130838650, 2130838651, 2130838599,
			2130838652, 2130838653, 2130838654, 2130838655, 2130838046, 2130838602, 2130838603, 2130838606, 2130838607,
			2130838608, 2130838609 };
	private Html.ImageGetter imageGetter = new SecretImageGetter(this);

	static Boolean runDeleteMessage(SendSecretSms activity, int index, String id) {
		return activity.deleteMessage(index, id);
	}

	static Boolean runLoadMessages(SendSecretSms activity, String uid, Boolean append) {
		return activity.loadMessages(uid, append);
	}

	static Boolean runSendMessage(SendSecretSms activity, String uid, String content) {
		return activity.sendMessage(uid, content);
	}

	private Boolean loadMessages(String uid, Boolean append) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkErrorToastTask(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		int listCount = 0;
		if (this.messages != null) {
			listCount = this.messages.size();
		}
		if (append) {
			listCount = 0;
		}
		if (!hasMore && !append) {
			runOnUiThread(new NoDataToastTask(this));
			return true;
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost postMethod = new HttpPost("http://api.messages.example/msg/read");
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 60000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("pmid", ""));
			pairs.add(new BasicNameValuePair("uid", uid));
			pairs.add(new BasicNameValuePair("p", (listCount / 25 + 1)
					+ ""));
			pairs.add(new BasicNameValuePair("ps", "25"));
			UrlEncodedFormEntity postData = new UrlEncodedFormEntity(
					pairs, "UTF-8");
			postMethod.setEntity(postData);
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			String httpResponseString = EntityUtils.toString(httpClient
					.execute(postMethod).getEntity());
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(httpResponseString);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyToastTask4(this));
				return false;
			}
			String errCode = jsonObject.getString("ret");
			String message = jsonObject.getString("msg");
			if (errCode.equalsIgnoreCase("0")) {
				readingCount = jsonObject.getJSONObject("data").getInt(
						"reading_count");
				try {
					JSONArray readingListArray = jsonObject
							.getJSONObject("data").getJSONArray(
									"reading_list");
					ArrayList localMessages = new ArrayList();
					for (int i = readingListArray.length() - 1; i >= 0; i--) {
						JSONObject msgObject = readingListArray
								.getJSONObject(i);
						String id = msgObject.getString("id");
						String messagePmid = msgObject
								.getString("pmid");
						String fuid = msgObject.getString("fuid");
						String touid = msgObject.getString("touid");
						Spanned spanned = Html.fromHtml(HtmlUtils
								.formatHtml(msgObject.getString("content")),
								imageGetter, null);
						String pdatetime = msgObject
								.getString("dateline");
						String smsUid = msgObject.getString("uid");
						String nickname = msgObject
								.getString("nickname");
						String face = msgObject.getString("face");
						String original = msgObject
								.getString("original");
						String picture = msgObject
								.getString("picture");
						int width = msgObject.getInt("width");
						int height = msgObject.getInt("height");
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("width", width);
						map.put("height", height);
						map.put("original", original);
						map.put("picture", picture);
						map.put("id", id);
						map.put("pmid", messagePmid);
						map.put("fuid", fuid);
						map.put("touid", touid);
						map.put("content", spanned);
						map.put("dateline", pdatetime);
						map.put("sms_uid", smsUid);
						map.put("nickname", nickname);
						map.put("face", face);
						if (smsUid.equals(uid)) {
							map.put("isMe", false);
						} else {
							map.put("isMe", true);
						}
						localMessages.add(map);
					}
					refreshUnread();
					handler.obtainMessage(append ? 1 : 0, localMessages)
							.sendToTarget();
					sendBroadcast(new Intent("refresh_doing"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (errCode.equals("100001")) { // 100001代表未登录
				runOnUiThread(new NotLoggedInToastTask5(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new MessageToastTask4(this, message));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutToastTask5(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RefreshFailureToastTask(this, e));
		}
		return false;
	}

	private void recycleViews(View v) {
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		try {
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					recycleViews(((ViewGroup) v).getChildAt(i));
				}
				((ViewGroup) v).removeAllViews();
			}
		} catch (Exception ignored) {
		}
	}

	// Inserts the smiley's tag at the cursor and shows it as its image
	static void insertSmiley(SendSecretSms activity, EditText editText, int smileId) {
		int selectionStart = editText.getSelectionStart();
		String smileName = activity.getResources().getResourceName(smileId).split("/")[1];
		Spannable spannable = editText.getText().insert(selectionStart, "<" + smileName + ">");
		MainTab.initEmojis(activity.getApplicationContext());
		Drawable drawable = DrawableCache.getDrawable(smileId);
		drawable.setBounds(3, 3, activity.emojiSize, activity.emojiSize);
		spannable.setSpan(new ImageSpan(drawable, smileName + ".gif", ImageSpan.ALIGN_BASELINE),
				selectionStart, ("<" + smileName + ">").length() + selectionStart,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	private Boolean deleteMessage(int index, String id) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkRetryRunnable2(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost postMethod = new HttpPost("http://api.messages.example/msg/del");
		httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("msgid", id));
			pairs.add(new BasicNameValuePair("pmid", pmid));
			UrlEncodedFormEntity postData = new UrlEncodedFormEntity(pairs,
					"UTF-8");
			postMethod.setEntity(postData);
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			String httpResponseString = EntityUtils.toString(httpClient
					.execute(postMethod).getEntity());
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(httpResponseString);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyRetryRunnable2(this));
				return false;
			}
			String errCode = jsonObject.getString("ret");
			String message = jsonObject.getString("msg");
			if (errCode.equalsIgnoreCase("0")) {
				runOnUiThread(new DeleteItemRunnable(this, index));
			} else if (errCode.equals("100001")) { // 100001代表未登录
				runOnUiThread(new NotLoggedInRetryRunnable(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new ErrorToastRetryRunnable(this, message));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TimeoutRetryRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RefreshFailedRunnable2(this, e));
		}
		return false;
	}

	private Boolean sendMessage(String uid, String content) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new WeakNetworkToastTask(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost postMethod = new HttpPost("http://api.messages.example/msg/write");
		httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("uid", uid));
			pairs.add(new BasicNameValuePair("content", content));
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs,
					"UTF-8");
			postMethod.setEntity(entity);
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			String httpResponseString = EntityUtils.toString(httpClient
					.execute(postMethod).getEntity());
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(httpResponseString);
			} catch (JSONException e) {
				runOnUiThread(new WeakNetworkRetryToastTask(this));
				return false;
			}
			String errCode = jsonObject.getString("ret");
			String message = jsonObject.getString("msg");
			if (errCode.equalsIgnoreCase("0")) {
				loadMessages(uid, true);
				sendBroadcast(new Intent("refresh_letter_list"));
			} else if (errCode.equals("100001")) { // 100001代表未登录
				runOnUiThread(new NotLoggedInToastTaskB(this));
				this.finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new MessageToastTaskB(this, message));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutToastTaskB(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailureToastTask(this, e));
		}
		return false;
	}

	final Boolean sendImageMessage(String uid, String path) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkErrorToastTaskC(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost postMethod = new HttpPost("http://api.messages.example/msg/write");
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 60000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			MultipartEntity multipartEntity = new MultipartEntity();
			multipartEntity.addPart("file", new FileBody(new File(path)));
			multipartEntity.addPart("uid", new StringBody(uid, Charset
					.forName("UTF-8")));
			postMethod.setEntity(multipartEntity);
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			String httpResponseString = EntityUtils.toString(httpClient
					.execute(postMethod).getEntity());
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(httpResponseString);
			} catch (JSONException e) {
				runOnUiThread(new WeakNetworkToastTaskC(this));
				return false;
			}
			String errCode = jsonObject.getString("ret");
			String message = jsonObject.getString("msg");
			if (errCode.equalsIgnoreCase("0")) {
				loadMessages(uid, true);
			} else if (errCode.equals("100001")) { // 100001代表未登录
				runOnUiThread(new NotLoggedInToastTaskC(this));
				this.finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new MessageToastTaskC(this, message));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new RequestTimeoutToastTaskC(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new RequestFailureToastTaskB(this, e));
		}
		return false;
	}

	final void refreshUnread() {
		runOnUiThread(new DelayedHideTask5(this));
	}

	static void startReload(SendSecretSms activity) {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new LoadHistoryDoneTask(activity)).start();
	}

	final Boolean reportMessage(String pmid, String id, String uid) {
		try {
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkToastRunnable2(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost postMethod = new HttpPost("http://api.messages.example/msg/report");
		httpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT,
				60000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("pmid", pmid));
			pairs.add(new BasicNameValuePair("msgid", id));
			pairs.add(new BasicNameValuePair("uid", uid));
			UrlEncodedFormEntity postData = new UrlEncodedFormEntity(pairs,
					"UTF-8");
			postMethod.setEntity(postData);
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			String httpResponseString = EntityUtils.toString(httpClient
					.execute(postMethod).getEntity());
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(httpResponseString);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyToastRunnable2(this));
				return false;
			}
			String errCode = jsonObject.getString("ret");
			String message = jsonObject.getString("msg");
			if (errCode.equalsIgnoreCase("0")) {
				refreshUnread();
			} else if (errCode.equals("100001")) { // 100001代表未登录
				runOnUiThread(new NotLoggedInToastRunnable3(this));
				finish();
				startActivity(new Intent(this, Login.class));
			} else {
				runOnUiThread(new ErrorMessageToastRunnable(this, message));
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new TimeoutToastRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ExceptionToastRunnable2(this, e));
		}
		return false;
	}

	protected final void startLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new SyncRunnable(this)).start();
	}

	public final void showDeleteDialog(int index, String id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("删除");
		builder.setMessage("您确定删除此私信");
		builder.setPositiveButton(2131099655,
				new ConfirmDeleteClickListener(this, index, id));
		builder.setNegativeButton(2131099656, null);
		builder.create().show();
	}

	public final void startSendTask(String uid, String contentString) {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new SendSmsRunnable(this, uid, contentString)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		if (resultCode == RESULT_OK && requestCode == pickImageRequest) {
			Uri selectedImage = imageReturnedIntent.getData();
			try {
				String path = AppUtils.saveImageFromUri(this, StoragePaths.tempPicFile, selectedImage);
				if (path != null) {
					loadingLayout.setVisibility(View.VISIBLE);
					new Thread(new SendMessageTask(this, path)).start();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (resultCode == RESULT_OK && requestCode == captureImageRequest
				&& AppUtils.getExistingFile(StoragePaths.tempPicFile) != null) {
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new SendDefaultMessageTask(this)).start();
		}
	}

	@Override
	public void onClick(View arg0) {
		if (arg0 == sendTextButton) {
			String contentString = inputEdit.getText().toString();
			if (contentString != null && contentString.length() > 0) {
				loadingLayout.setVisibility(View.VISIBLE);
				new Thread(new SaveAndClearRunnable(this, contentString)).start();
			}
		} else if (arg0 == toggleButton) {

		} else if (arg0 == refreshButton) {
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new ShowProgressRunnable(this)).start();
		} else if (arg0 == keyboardButton) {
			if (emojiPanel.getVisibility() == View.VISIBLE) {
				emojiPanel.setVisibility(View.GONE);
			}
			inputBar.setVisibility(View.VISIBLE);
			inputPanel.setVisibility(View.GONE);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					InputMethodManager.HIDE_IMPLICIT_ONLY);
		} else if (arg0 == textModeButton) {
			inputPanel.setVisibility(View.VISIBLE);
			inputBar.setVisibility(View.GONE);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
			AppUtils.hideKeyboard(this);
			if (emojiPanel.getVisibility() == View.VISIBLE) {
				emojiPanel.setVisibility(View.GONE);
			}
		} else if (arg0 == emojiToggleButton) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
			if (emojiPanel.getVisibility() == View.VISIBLE
					|| attachPanel.getVisibility() == View.VISIBLE) {
				emojiPanel.setVisibility(View.GONE);
				attachPanel.setVisibility(View.GONE);
			} else {
				Handler handler = new Handler();
				handler.postDelayed(new ShowPopupMenuRunnable(this), 200);
			}
		} else if (arg0 == tabButton1) {
			pageViews.clear();
			currentTab = 0;
			tabButton1.setBackgroundResource(2130838899);
			tabButton2.setBackgroundResource(2130838672);
			tabButton3.setBackgroundResource(2130837522);
			tabButton5.setBackgroundResource(2130837601);
			tabButton4.setBackgroundResource(2130838838);
			dotsLayout1.setVisibility(View.VISIBLE);
			int dot1Count = dotsLayout1.getChildCount();
			for (int i = 0; i < dot1Count; i++) {
				ImageView imageView = (ImageView) dotsLayout1.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			dotsLayout2.setVisibility(View.GONE);
			dotsLayout3.setVisibility(View.GONE);
			dotsLayout4.setVisibility(View.GONE);
			dotsLayout5.setVisibility(View.GONE);
			for (int i = 0; i < 9; i++) {
				ArrayList<HashMap<String, Object>> tempList = new ArrayList<HashMap<String, Object>>();
				View pageView = LayoutInflater
						.from(getApplicationContext()).inflate(
								2130903052, null);
				GridView gridView = (GridView) pageView
						.findViewById(R.id.smallGrid);
				int[] smileIds = null;
				switch (i) {
				case 0:
					currentSmileIds = smileGroup1;
					break;
				case 1:
					currentSmileIds = smileGroup2;
					break;
				case 2:
					currentSmileIds = smileGroup3;
					break;
				case 3:
					currentSmileIds = smileGroup4;
					break;
				case 4:
					currentSmileIds = smileGroup5;
					break;
				case 5:
					currentSmileIds = smileGroup6;
					break;
				case 6:
					currentSmileIds = smileGroup7;
					break;
				case 7:
					currentSmileIds = smileGroup8;
					break;
				case 8:
					currentSmileIds = smileGroup9;
					break;
				}
				smileIds = currentSmileIds;
				for (int index = 0; index < currentSmileIds.length; index++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("smail", currentSmileIds[index]);
					tempList.add(map);
				}
				gridView.setAdapter(new SimpleAdapter(this, tempList,
						2130903051, new String[] { "smail" },
						new int[] { R.id.smail }));
				gridView.setOnItemClickListener(new SecretSmsItemClickListener(
						this, smileIds));
				pageViews.add(pageView);
			}
			emojiAdapter1 = new ViewPagerAdapter(this, pageViews);
			emojiPager1.setAdapter(emojiAdapter1);
			emojiPager1.setVisibility(View.VISIBLE);
			emojiPager2.setVisibility(View.GONE);
			emojiPager3.setVisibility(View.GONE);
			emojiPager4.setVisibility(View.GONE);
			emojiPager5.setVisibility(View.GONE);
		} else if (arg0 == tabButton2) {
			tabButton1.setBackgroundResource(2130838898);
			tabButton2.setBackgroundResource(2130838673);
			tabButton3.setBackgroundResource(2130837522);
			tabButton5.setBackgroundResource(2130837601);
			tabButton4.setBackgroundResource(2130838838);
			pageViews.clear();
			currentTab = 1;
			dotsLayout1.setVisibility(View.GONE);
			dotsLayout2.setVisibility(View.VISIBLE);
			int dot2Count = dotsLayout2.getChildCount();
			for (int i = 0; i < dot2Count; i++) {
				ImageView imageView = (ImageView) dotsLayout2.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			dotsLayout3.setVisibility(View.GONE);
			dotsLayout4.setVisibility(View.GONE);
			dotsLayout5.setVisibility(View.GONE);
			for (int i = 0; i < 6; i++) {
				ArrayList<HashMap<String, Object>> tempList = new ArrayList<HashMap<String, Object>>();
				View pageView = LayoutInflater
						.from(getApplicationContext()).inflate(
								2130903052, null);
				GridView gridView = (GridView) pageView
						.findViewById(R.id.smallGrid);
				int[] smileIds = null;
				switch (i) {
				case 0:
					currentSmileIds = smileGroup10;
					break;
				case 1:
					currentSmileIds = smileGroup11;
					break;
				case 2:
					currentSmileIds = smileGroup12;
					break;
				case 3:
					currentSmileIds = smileGroup13;
					break;
				case 4:
					currentSmileIds = smileGroup14;
					break;
				case 5:
					currentSmileIds = smileGroup15;
					break;
				}
				for (int index = 0; index < currentSmileIds.length; index++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("smail", currentSmileIds[index]);
					tempList.add(map);
				}
				gridView.setAdapter(new SimpleAdapter(this, tempList,
						2130903051, new String[] { "smail" },
						new int[] { R.id.smail }));
				smileIds = currentSmileIds;
				gridView.setOnItemClickListener(new SecretSmsEmojiClickListener(
						this, smileIds));
				pageViews.add(pageView);
			}
			emojiAdapter2 = new ViewPagerAdapter(this, pageViews);
			emojiPager2.setAdapter(emojiAdapter2);
			emojiPager1.setVisibility(View.GONE);
			emojiPager2.setVisibility(View.VISIBLE);
			emojiPager3.setVisibility(View.GONE);
			emojiPager4.setVisibility(View.GONE);
			emojiPager5.setVisibility(View.GONE);
		} else if (arg0 == tabButton3) {
			tabButton1.setBackgroundResource(2130838898);
			tabButton2.setBackgroundResource(2130838672);
			tabButton3.setBackgroundResource(2130837523);
			tabButton5.setBackgroundResource(2130837601);
			tabButton4.setBackgroundResource(2130838838);
			pageViews.clear();
			currentTab = 2;
			dotsLayout1.setVisibility(View.GONE);
			dotsLayout2.setVisibility(View.GONE);
			dotsLayout3.setVisibility(View.VISIBLE);
			int dot3Count = dotsLayout3.getChildCount();
			for (int i = 0; i < dot3Count; i++) {
				ImageView imageView = (ImageView) dotsLayout3.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			dotsLayout4.setVisibility(View.GONE);
			dotsLayout5.setVisibility(View.GONE);
			for (int i = 0; i < 11; i++) {
				ArrayList<HashMap<String, Object>> tempList = new ArrayList<HashMap<String, Object>>();
				View pageView = LayoutInflater
						.from(getApplicationContext()).inflate(
								2130903052, null);
				GridView gridView = (GridView) pageView
						.findViewById(R.id.smallGrid);
				int[] smileIds = null;
				switch (i) {
				case 0:
					currentSmileIds = smileGroup16;
					break;
				case 1:
					currentSmileIds = smileGroup17;
					break;
				case 2:
					currentSmileIds = smileGroup18;
					break;
				case 3:
					currentSmileIds = smileGroup19;
					break;
				case 4:
					currentSmileIds = smileGroup20;
					break;
				case 5:
					currentSmileIds = smileGroup21;
					break;
				case 6:
					currentSmileIds = smileGroup22;
					break;
				case 7:
					currentSmileIds = smileGroup23;
					break;
				case 8:
					currentSmileIds = smileGroup24;
					break;
				case 9:
					currentSmileIds = smileGroup25;
					break;
				case 10:
					currentSmileIds = smileGroup26;
					break;
				}
				for (int index = 0; index < currentSmileIds.length; index++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("smail", currentSmileIds[index]);
					tempList.add(map);
				}
				gridView.setAdapter(new SimpleAdapter(this, tempList,
						2130903051, new String[] { "smail" },
						new int[] { R.id.smail }));
				smileIds = currentSmileIds;
				gridView
						.setOnItemClickListener(new SecretSmsTemplateClickListener(
								this, smileIds));
				pageViews.add(pageView);
			}
			emojiAdapter3 = new ViewPagerAdapter(this, pageViews);
			emojiPager3.setAdapter(emojiAdapter3);
			emojiPager1.setVisibility(View.GONE);
			emojiPager2.setVisibility(View.GONE);
			emojiPager3.setVisibility(View.VISIBLE);
			emojiPager4.setVisibility(View.GONE);
			emojiPager5.setVisibility(View.GONE);
		} else if (arg0 == tabButton4) {
			tabButton1.setBackgroundResource(2130838898);
			tabButton2.setBackgroundResource(2130838672);
			tabButton3.setBackgroundResource(2130837522);
			tabButton5.setBackgroundResource(2130837601);
			tabButton4.setBackgroundResource(2130838839);
			pageViews.clear();
			currentTab = 4;
			dotsLayout1.setVisibility(View.GONE);
			dotsLayout2.setVisibility(View.GONE);
			dotsLayout3.setVisibility(View.GONE);
			dotsLayout4.setVisibility(View.GONE);
			dotsLayout5.setVisibility(View.VISIBLE);
			int dot5Count = dotsLayout5.getChildCount();
			for (int i = 0; i < dot5Count; i++) {
				ImageView imageView = (ImageView) dotsLayout5.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			for (int i = 0; i < 10; i++) {
				ArrayList<HashMap<String, Object>> tempList = new ArrayList<HashMap<String, Object>>();
				View pageView = LayoutInflater
						.from(getApplicationContext()).inflate(
								2130903052, null);
				GridView gridView = (GridView) pageView
						.findViewById(R.id.smallGrid);
				int[] smileIds = null;
				switch (i) {
				case 0:
					currentSmileIds = smileGroup32;
					break;
				case 1:
					currentSmileIds = smileGroup33;
					break;
				case 2:
					currentSmileIds = smileGroup34;
					break;
				case 3:
					currentSmileIds = smileGroup35;
					break;
				case 4:
					currentSmileIds = smileGroup36;
					break;
				case 5:
					currentSmileIds = smileGroup37;
					break;
				case 6:
					currentSmileIds = smileGroup38;
					break;
				case 7:
					currentSmileIds = smileGroup39;
					break;
				case 8:
					currentSmileIds = smileGroup40;
					break;
				case 9:
					currentSmileIds = smileGroup41;
					break;
				}
				for (int index = 0; index < currentSmileIds.length; index++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("smail", currentSmileIds[index]);
					tempList.add(map);
				}
				gridView.setAdapter(new SimpleAdapter(this, tempList,
						2130903051, new String[] { "smail" },
						new int[] { R.id.smail }));
				smileIds = currentSmileIds;
				gridView
						.setOnItemClickListener(new SecretSmsSmileyClickListener(
								this, smileIds));
				pageViews.add(pageView);
			}
			emojiAdapter4 = new ViewPagerAdapter(this, pageViews);
			emojiPager4.setAdapter(emojiAdapter4);
			emojiPager1.setVisibility(View.GONE);
			emojiPager2.setVisibility(View.GONE);
			emojiPager3.setVisibility(View.GONE);
			emojiPager4.setVisibility(View.VISIBLE);
			emojiPager5.setVisibility(View.GONE);
		} else if (arg0 == tabButton5) {
			tabButton1.setBackgroundResource(2130838898);
			tabButton2.setBackgroundResource(2130838672);
			tabButton3.setBackgroundResource(2130837522);
			tabButton5.setBackgroundResource(2130837602);
			tabButton4.setBackgroundResource(2130838838);
			pageViews.clear();
			currentTab = 3;
			dotsLayout1.setVisibility(View.GONE);
			dotsLayout2.setVisibility(View.GONE);
			dotsLayout3.setVisibility(View.GONE);
			dotsLayout4.setVisibility(View.VISIBLE);
			int dot4Count = dotsLayout4.getChildCount();
			for (int i = 0; i < dot4Count; i++) {
				ImageView imageView = (ImageView) dotsLayout4.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			dotsLayout5.setVisibility(View.GONE);
			for (int i = 0; i < 5; i++) {
				ArrayList<HashMap<String, Object>> tempList = new ArrayList<HashMap<String, Object>>();
				View pageView = LayoutInflater
						.from(getApplicationContext()).inflate(
								2130903052, null);
				GridView gridView = (GridView) pageView
						.findViewById(R.id.smallGrid);
				int[] smileIds = null;
				switch (i) {
				case 0:
					currentSmileIds = smileGroup27;
					break;
				case 1:
					currentSmileIds = smileGroup28;
					break;
				case 2:
					currentSmileIds = smileGroup29;
					break;
				case 3:
					currentSmileIds = smileGroup30;
					break;
				case 4:
					currentSmileIds = smileGroup31;
					break;
				}
				for (int index = 0; index < currentSmileIds.length; index++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("smail", currentSmileIds[index]);
					tempList.add(map);
				}
				gridView.setAdapter(new SimpleAdapter(this, tempList,
						2130903051, new String[] { "smail" },
						new int[] { R.id.smail }));
				smileIds = currentSmileIds;
				gridView
						.setOnItemClickListener(new SecretSmsPickClickListener(
								this, smileIds));
				pageViews.add(pageView);
			}
			emojiAdapter5 = new ViewPagerAdapter(this, pageViews);
			emojiPager5.setAdapter(emojiAdapter5);
			emojiPager1.setVisibility(View.GONE);
			emojiPager2.setVisibility(View.GONE);
			emojiPager3.setVisibility(View.GONE);
			emojiPager4.setVisibility(View.GONE);
			emojiPager5.setVisibility(View.VISIBLE);
		} else if (arg0 == backButton) {
			finish();
		} else if (arg0 == inputEdit) {
			emojiPanel.setVisibility(View.GONE);
			attachPanel.setVisibility(View.GONE);
			Handler handler = new Handler();
			handler.postDelayed(new ScrollToBottomTask(this), 1000);
		} else if (arg0 == pickImageButton) {
			attachPanel.setVisibility(View.GONE);
			Intent it = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(it, pickImageRequest);
		} else if (arg0 == captureImageButton) {
			attachPanel.setVisibility(View.GONE);
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra("scale", true);
			cameraIntent.putExtra("noFaceDetection", true);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(StoragePaths.tempPicFile)));
			startActivityForResult(cameraIntent, captureImageRequest);
		} else if (arg0 == cancelPanelButton) {
			attachPanel.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = tag;
		inset = AppUtils.dipToPx(this, 20.0F);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903116);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		handler = new MessageListHandler(this);
		inputBar = (RelativeLayout) findViewById(R.id.inputBar);
		backButton = (Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		refreshButton = (Button) findViewById(R.id.refreshButton);
		refreshButton.setOnClickListener(this);
		emojiSize = AppUtils.dipToPx(this, 20.0F);
		emojiPager1 = (ViewPager) findViewById(R.id.emojiPager1);
		emojiPager2 = (ViewPager) findViewById(R.id.emojiPager2);
		emojiPager3 = (ViewPager) findViewById(R.id.emojiPager3);
		emojiPager4 = (ViewPager) findViewById(R.id.emojiPager4);
		emojiPager5 = (ViewPager) findViewById(R.id.emojiPager5);
		dotsLayout1 = (LinearLayout) findViewById(R.id.dotsLayout1);
		dotsLayout2 = (LinearLayout) findViewById(R.id.dotsLayout2);
		dotsLayout3 = (LinearLayout) findViewById(R.id.dotsLayout3);
		dotsLayout4 = (LinearLayout) findViewById(R.id.dotsLayout4);
		dotsLayout5 = (LinearLayout) findViewById(R.id.dotsLayout5);
		cancelPanelButton = (Button) findViewById(R.id.cancelPanelButton);
		pickImageButton = (Button) findViewById(R.id.pickImageButton);
		captureImageButton = (Button) findViewById(R.id.captureImageButton);
		attachPanel = (LinearLayout) findViewById(R.id.attachPanel);
		cancelPanelButton.setOnClickListener(this);
		pickImageButton.setOnClickListener(this);
		captureImageButton.setOnClickListener(this);
		keyboardLayout = (KeyboardLayout) findViewById(R.id.keyboardLayout);
		keyboardLayout.setOnkbdStateListener(new PanelStateListener(this));
		titleBar = (RelativeLayout) findViewById(R.id.titleBar);
		AppUtils.setBackgroundImage(this, 2130838950,
				titleBar);
		tabButton1 = (Button) findViewById(R.id.tabButton1);
		tabButton1.setOnClickListener(this);
		tabButton2 = (Button) findViewById(R.id.tabButton2);
		tabButton2.setOnClickListener(this);
		tabButton3 = (Button) findViewById(R.id.tabButton3);
		tabButton3.setOnClickListener(this);
		tabButton4 = (Button) findViewById(R.id.tabButton4);
		tabButton4.setOnClickListener(this);
		tabButton5 = (Button) findViewById(R.id.tabButton5);
		tabButton5.setOnClickListener(this);
		pageViews = new ArrayList();
		emojiPager1.setOnPageChangeListener(this);
		emojiPager2.setOnPageChangeListener(this);
		emojiPager3.setOnPageChangeListener(this);
		emojiPager4.setOnPageChangeListener(this);
		emojiPager5.setOnPageChangeListener(this);
		emojiPanel = (LinearLayout) findViewById(R.id.emojiPanel);
		emojiPanel.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.messageHistoryTextView);
		inputEdit = (EditText) findViewById(R.id.inputEdit);
		inputEdit.setOnClickListener(this);
		deleteKeyButton = (Button) findViewById(R.id.deleteKeyButton);
		deleteKeyButton.setOnClickListener(new DeleteKeyClickListener(this));
		listView = (PullToRefreshListView) findViewById(2131427336);
		listView.setonRefreshListener(new RefreshCallback(this));
		listView.setDownStr("下拉加载更早私信");
		listView.setReleaseStr("松开加载");
		listView.setOnTouchListener(new HideKeyboardTouchListener(this));
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new ConsumeTouchListener7(this));
		targetUid = getIntent().getStringExtra("uid");
		nickname = getIntent().getStringExtra("nickname");
		pmid = getIntent().getStringExtra("pmid");
		titleView.setText(nickname);
		headerView = LayoutInflater.from(this).inflate(
				2130903059, null);
		headerButton = (Button) headerView
				.findViewById(R.id.loadMoreButton);
		headerProgress = (ProgressBar) headerView
				.findViewById(R.id.loadMoreProgress);
		headerButton.setOnClickListener(new RefreshClickListener2(this));
		new Thread(new LoadHistoryTask(this)).start();
		sendTextButton = (Button) findViewById(R.id.sendTextButton);
		sendTextButton.setOnClickListener(this);
		emojiToggleButton = (Button) findViewById(R.id.emojiToggleButton);
		emojiToggleButton.setOnClickListener(this);
		textModeButton = (Button) findViewById(R.id.textModeButton);
		textModeButton.setOnClickListener(this);
		inputPanel = (RelativeLayout) findViewById(R.id.inputPanel);
		keyboardButton = (Button) findViewById(R.id.keyboardButton);
		keyboardButton.setOnClickListener(this);
		toggleButton = (Button) findViewById(R.id.toggleButton);
		toggleButton.setOnClickListener(this);
		moreLayout = (LinearLayout) findViewById(R.id.moreLayout);
		moreText = (TextView) findViewById(R.id.moreText);
		moreButton = (Button) findViewById(R.id.moreButton);
		moreIcon1 = (ImageView) findViewById(R.id.moreIcon1);
		moreIcon2 = (ImageView) findViewById(R.id.moreIcon2);
		moreIcon3 = (ImageView) findViewById(R.id.moreIcon3);
		moreIcon4 = (ImageView) findViewById(R.id.moreIcon4);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (MainTab.sessionHelper != null) {
			MainTab.sessionHelper.clearCache();
		}
		View view = findViewById(R.id.secretSmsMainLayout);
		recycleViews(view);
		System.gc();
	}

	@Override
	public void onEnd(SpeechError e) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (emojiPanel.getVisibility() == View.VISIBLE || attachPanel.getVisibility() == View.VISIBLE) {
				emojiPanel.setVisibility(View.GONE);
				attachPanel.setVisibility(View.GONE);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		switch (currentTab) {
		case 0:
			int dot1Count = dotsLayout1.getChildCount();
			for (int i = 0; i < dot1Count; i++) {
				ImageView imageView = (ImageView) dotsLayout1.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			break;
		case 1:
			int dot2Count = dotsLayout2.getChildCount();
			for (int i = 0; i < dot2Count; i++) {
				ImageView imageView = (ImageView) dotsLayout2.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			break;
		case 2:
			int dot3Count = dotsLayout3.getChildCount();
			for (int i = 0; i < dot3Count; i++) {
				ImageView imageView = (ImageView) dotsLayout3.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			break;
		case 3:
			int dot4Count = dotsLayout4.getChildCount();
			for (int i = 0; i < dot4Count; i++) {
				ImageView imageView = (ImageView) dotsLayout4.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(2130837605);
				} else {
					imageView.setImageResource(2130837604);
				}
			}
			break;
		case 4:
			int dot5Count = dotsLayout5.getChildCount();
			for (int i = 0; i < dot5Count; i++) {
				ImageView imageView = (ImageView) dotsLayout5.getChildAt(i);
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
	public void onResults(ArrayList<RecognizerResult> results,
			boolean isLast) {
		StringBuilder builder = new StringBuilder();
		for (RecognizerResult result : results) {
			builder.append(result.text);
		}
		inputEdit.append(builder);
		inputEdit.setSelection(inputEdit.length());
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		CrashHandler.className = tag;
		AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AnalyticsAgent.onStop(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			System.out.println("down");
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
}
