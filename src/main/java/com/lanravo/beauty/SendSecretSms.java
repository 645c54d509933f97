/*
 * Drives a private-message conversation screen. It loads the message history one page at a time
 * over HTTP, sends text and image messages, deletes or reports a single message, and offers a
 * tabbed emoji keyboard that inserts tagged image spans into the input box. The request methods
 * block on the network, so they are started on worker threads by the click handlers and by
 * onCreate. Loaded pages reach the list as MessageListHandler messages (what 0 or 1), and every
 * toast or UI change goes through runOnUiThread runnables. Each request reuses the cookie store
 * from Login; a "ret" of "0" means success, and "100001" closes the screen and opens Login. The
 * tab buttons and onPageSelected share the pageViews list and the static currentTab.
 */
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

/**
 * One activity instance serves as the listener for pager page changes, for every button click it
 * registers, and for speech recognizer callbacks. It also holds the state that those callbacks and
 * the worker-thread helper classes read and write.
 */
public class SendSecretSms extends Activity implements ViewPager.OnPageChangeListener,
		View.OnClickListener, RecognizerDialogListener {
	/**
	 * Request code passed to startActivityForResult when picking from the gallery;
	 * onActivityResult compares against it to route the returned image. It is a public static
	 * non-final int, so code elsewhere can read or reassign it.
	 */
	public static int pickImageRequest = 991;
	/**
	 * Request code for the camera capture intent. A result with this code is acted on only when
	 * the temp picture file exists afterwards.
	 */
	public static int captureImageRequest = 993;
	/**
	 * Overwritten from data.reading_count on every successful history load. Because it is static,
	 * the last value is visible process-wide, not per screen instance.
	 */
	static int readingCount = 0;
	/**
	 * Selects which dots layout onPageSelected updates. The value is not the tab button number:
	 * tabButton1 sets 0 (dotsLayout1), tabButton2 sets 1, tabButton3 sets 2, tabButton5 sets 3
	 * (dotsLayout4) and tabButton4 sets 4 (dotsLayout5). Because it is static, it survives across
	 * instances of this activity.
	 */
	private static int currentTab = 0;
	/**
	 * Gate for non-append loads. While it is false, loadMessages with append=false shows a no-data
	 * toast and returns true without sending any request.
	 */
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
	/**
	 * Shared scratch list of emoji grid pages. Every tab click clears it, refills it with that
	 * tab's pages and hands it to the tab's new ViewPagerAdapter.
	 */
	private List pageViews;
	Button tabButton1;
	private Button tabButton2;
	private Button tabButton3;
	private Button tabButton4;
	private Button tabButton5;
	private Button deleteKeyButton;
	/**
	 * Pixel size of an inserted emoji image, computed once in onCreate from 20dip. insertSmiley
	 * uses it as the right and bottom bounds of the drawable.
	 */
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
	/**
	 * Also 20dip converted to pixels in onCreate, so it currently equals emojiSize.
	 */
	int inset;
	/**
	 * Written into CrashHandler.className in onCreate and again in onResume.
	 */
	private String tag = "SendSecretSms";
	Boolean isLoading = false;
	/**
	 * Conversation partner id taken from the "uid" intent extra. It replaces this empty default
	 * with null when the extra is absent.
	 */
	String targetUid = "";
	/**
	 * Conversation id from the "pmid" intent extra. deleteMessage sends it with every delete
	 * request.
	 */
	String pmid = "";
	private String nickname = "";
	/**
	 * Loaded conversation items. Only its size is read here, to work out which page to request
	 * next.
	 */
	ArrayList messages = new ArrayList();
	/**
	 * Reassigned once per page while a tab's pages are built. After the loop it holds the last
	 * page's array; each page keeps its own array through its click listener.
	 */
	private int[] currentSmileIds = null;
	private boolean visible = true;
	boolean keyboardShown = false;
	boolean panelShown = false;
	/**
	 * Groups 1 to 9 feed the nine pages of the first tab, one group per page. Each array is one
	 * grid page in on-screen cell order, and the same array is handed to that page's click
	 * listener, so grid position and array index line up. Most groups hold 21 ids.
	 */
	private int[] smileGroup1 = { R.drawable.ef0000ef, R.drawable.ef0002ef, R.drawable.ef0467ef, R.drawable.ef0001ef, R.drawable.ef0003ef, R.drawable.ef0004ef, R.drawable.ef0005ef,
			R.drawable.ef0006ef, R.drawable.ef0007ef, R.drawable.ef0469ef, R.drawable.ef0470ef, R.drawable.ef0011ef, R.drawable.ef0012ef, R.drawable.ef0471ef, R.drawable.ef0008ef, R.drawable.ef0010ef,
			R.drawable.ef0016ef, R.drawable.ef0009ef, R.drawable.ef0013ef, R.drawable.ef0017ef, R.drawable.ef0022ef };
	private int[] smileGroup2 = { R.drawable.ef0023ef, R.drawable.ef0025ef, R.drawable.ef0024ef, R.drawable.ef0030ef, R.drawable.ef0019ef, R.drawable.ef0020ef, R.drawable.ef0472ef,
			R.drawable.ef0015ef, R.drawable.ef0473ef, R.drawable.ef0474ef, R.drawable.ef0021ef, R.drawable.ef0027ef, R.drawable.ef0028ef, R.drawable.ef0029ef, R.drawable.ef0475ef, R.drawable.ef0018ef,
			R.drawable.ef0476ef, R.drawable.ef0477ef, R.drawable.ef0031ef, R.drawable.ef0478ef, R.drawable.ef0479ef };
	private int[] smileGroup3 = { R.drawable.ef0480ef, R.drawable.ef0026ef, R.drawable.ef0481ef, R.drawable.ef0482ef, R.drawable.ef0483ef, R.drawable.ef0484ef, R.drawable.ef0032ef,
			R.drawable.ef0485ef, R.drawable.ef0486ef, R.drawable.ef0487ef, R.drawable.ef0488ef, R.drawable.ef0489ef, R.drawable.ef0490ef, R.drawable.ef0491ef, R.drawable.ef0014ef, R.drawable.ef0492ef,
			R.drawable.ef0095ef, R.drawable.ef0096ef, R.drawable.ef0098ef, R.drawable.ef0097ef, R.drawable.ef0101ef };
	private int[] smileGroup4 = { R.drawable.ef0091ef, R.drawable.ef0087ef, R.drawable.ef0088ef, R.drawable.ef0090ef, R.drawable.ef0089ef, R.drawable.ef0093ef, R.drawable.ef0092ef,
			R.drawable.ef0094ef, R.drawable.ef0099ef, R.drawable.ef0100ef, R.drawable.ef0493ef, R.drawable.ef0494ef, R.drawable.ef0495ef, R.drawable.ef0496ef, R.drawable.ef0497ef, R.drawable.ef0498ef,
			R.drawable.ef0499ef, R.drawable.ef0500ef, R.drawable.ef0501ef, R.drawable.ef0502ef, R.drawable.ef0503ef };
	private int[] smileGroup5 = { R.drawable.ef0504ef, R.drawable.ef0505ef, R.drawable.ef0506ef, R.drawable.ef0102ef, R.drawable.ef0033ef, R.drawable.ef0054ef, R.drawable.ef0053ef,
			R.drawable.ef0043ef, R.drawable.ef0044ef, R.drawable.ef0508ef, R.drawable.ef0509ef, R.drawable.ef0045ef, R.drawable.ef0050ef, R.drawable.ef0510ef, R.drawable.ef0048ef, R.drawable.ef0049ef,
			R.drawable.ef0106ef, R.drawable.ef0107ef, R.drawable.ef0108ef, R.drawable.ef0511ef, R.drawable.ef0105ef };
	private int[] smileGroup6 = { R.drawable.ef0055ef, R.drawable.ef0056ef, R.drawable.ef0057ef, R.drawable.ef0058ef, R.drawable.ef0059ef, R.drawable.ef0060ef, R.drawable.ef0061ef,
			R.drawable.ef0062ef, R.drawable.ef0063ef, R.drawable.ef0064ef, R.drawable.ef0065ef, R.drawable.ef0066ef, R.drawable.ef0067ef, R.drawable.ef0068ef, R.drawable.ef0069ef, R.drawable.ef0070ef,
			R.drawable.ef0071ef, R.drawable.ef0072ef, R.drawable.ef0073ef, R.drawable.ef0074ef, R.drawable.ef0076ef };
	private int[] smileGroup7 = { R.drawable.ef0075ef, R.drawable.ef0516ef, R.drawable.ef0517ef, R.drawable.ef0518ef, R.drawable.ef0082ef, R.drawable.ef0083ef, R.drawable.ef0077ef,
			R.drawable.ef0078ef, R.drawable.ef0079ef, R.drawable.ef0080ef, R.drawable.ef0519ef, R.drawable.ef0084ef, R.drawable.ef0085ef, R.drawable.ef0086ef, R.drawable.ef0520ef, R.drawable.ef0521ef,
			R.drawable.ef0522ef, R.drawable.ef0081ef, R.drawable.ef0203ef, R.drawable.ef0204ef, R.drawable.ef0205ef };
	private int[] smileGroup8 = { R.drawable.ef0193ef, R.drawable.ef0523ef, R.drawable.ef0194ef, R.drawable.ef0195ef, R.drawable.ef0196ef, R.drawable.ef0197ef, R.drawable.ef0198ef,
			R.drawable.ef0524ef, R.drawable.ef0199ef, R.drawable.ef0525ef, R.drawable.ef0526ef, R.drawable.ef0200ef, R.drawable.ef0201ef, R.drawable.ef0207ef, R.drawable.ef0208ef, R.drawable.ef0527ef,
			R.drawable.ef0528ef, R.drawable.ef0529ef, R.drawable.ef0202ef, R.drawable.ef0206ef, R.drawable.ef0209ef };
	private int[] smileGroup9 = { R.drawable.ef0034ef, R.drawable.ef0035ef, R.drawable.ef0036ef, R.drawable.ef0038ef, R.drawable.ef0039ef, R.drawable.ef0040ef, R.drawable.ef0037ef,
			R.drawable.ef0041ef, R.drawable.ef0531ef, R.drawable.ef0532ef, R.drawable.ef0533ef, R.drawable.ef0042ef, R.drawable.ef0534ef, R.drawable.ef0104ef, R.drawable.ef0210ef, R.drawable.ef0211ef,
			R.drawable.ef0535ef, R.drawable.ef0536ef, R.drawable.ef0537ef, R.drawable.ef0103ef, R.drawable.ef0538ef };
	/**
	 * Groups 10 to 15 feed the six pages of tabButton2, in the same one-group-per-page layout.
	 */
	private int[] smileGroup10 = { R.drawable.ef0253ef, R.drawable.ef0257ef, R.drawable.ef0252ef, R.drawable.ef0254ef, R.drawable.ef0255ef, R.drawable.ef0256ef, R.drawable.ef0258ef,
			R.drawable.ef0259ef, R.drawable.ef0260ef, R.drawable.ef0261ef, R.drawable.ef0262ef, R.drawable.ef0539ef, R.drawable.ef0263ef, R.drawable.ef0264ef, R.drawable.ef0265ef, R.drawable.ef0266ef,
			R.drawable.ef0267ef, R.drawable.ef0270ef, R.drawable.ef0271ef, R.drawable.ef0540ef, R.drawable.ef0276ef };
	private int[] smileGroup11 = { R.drawable.ef0273ef, R.drawable.ef0274ef, R.drawable.ef0541ef, R.drawable.ef0542ef, R.drawable.ef0275ef, R.drawable.ef0272ef, R.drawable.ef0543ef,
			R.drawable.ef0277ef, R.drawable.ef0544ef, R.drawable.ef0545ef, R.drawable.ef0546ef, R.drawable.ef0547ef, R.drawable.ef0278ef, R.drawable.ef0296ef, R.drawable.ef0279ef, R.drawable.ef0280ef,
			R.drawable.ef0282ef, R.drawable.ef0281ef, R.drawable.ef0548ef, R.drawable.ef0549ef, R.drawable.ef0550ef };
	private int[] smileGroup12 = { R.drawable.ef0551ef, R.drawable.ef0552ef, R.drawable.ef0553ef, R.drawable.ef0554ef, R.drawable.ef0555ef, R.drawable.ef0268ef, R.drawable.ef0556ef,
			R.drawable.ef0557ef, R.drawable.ef0558ef, R.drawable.ef0559ef, R.drawable.ef0560ef, R.drawable.ef0561ef, R.drawable.ef0562ef, R.drawable.ef0563ef, R.drawable.ef0564ef, R.drawable.ef0269ef,
			R.drawable.ef0565ef, R.drawable.ef0566ef, R.drawable.ef0567ef, R.drawable.ef0568ef, R.drawable.ef0569ef };
	private int[] smileGroup13 = { R.drawable.ef0283ef, R.drawable.ef0284ef, R.drawable.ef0285ef, R.drawable.ef0286ef, R.drawable.ef0287ef, R.drawable.ef0288ef, R.drawable.ef0289ef,
			R.drawable.ef0290ef, R.drawable.ef0291ef, R.drawable.ef0292ef, R.drawable.ef0570ef, R.drawable.ef0295ef, R.drawable.ef0571ef, R.drawable.ef0294ef, R.drawable.ef0293ef, R.drawable.ef0572ef,
			R.drawable.ef0573ef, R.drawable.ef0574ef, R.drawable.ef0575ef, R.drawable.ef0576ef, R.drawable.ef0577ef };
	private int[] smileGroup14 = { R.drawable.ef0578ef, R.drawable.ef0579ef, R.drawable.ef0580ef, R.drawable.ef0581ef, R.drawable.ef0582ef, R.drawable.ef0583ef, R.drawable.ef0584ef,
			R.drawable.ef0585ef, R.drawable.ef0586ef, R.drawable.ef0587ef, R.drawable.ef0588ef, R.drawable.ef0589ef, R.drawable.ef0590ef, R.drawable.ef0248ef, R.drawable.ef0591ef, R.drawable.ef0592ef,
			R.drawable.ef0593ef, R.drawable.ef0594ef, R.drawable.ef0595ef, R.drawable.ef0596ef, R.drawable.ef0943ef };
	/**
	 * Last page of tabButton2 and the shortest group, with 11 ids, so that page shows a partly
	 * filled grid.
	 */
	private int[] smileGroup15 = { R.drawable.ef0244ef, R.drawable.ef0944ef, R.drawable.ef0246ef, R.drawable.ef0249ef, R.drawable.ef0245ef, R.drawable.ef0945ef, R.drawable.ef0247ef,
			R.drawable.ef0250ef, R.drawable.ef0605ef, R.drawable.ef0423ef, R.drawable.ef0251ef };
	/**
	 * Groups 16 to 26 feed the eleven pages of tabButton3. Group 26 holds 20 ids.
	 */
	private int[] smileGroup16 = { R.drawable.ef0109ef, R.drawable.ef0110ef, R.drawable.ef0111ef, R.drawable.ef0112ef, R.drawable.ef0113ef, R.drawable.ef0114ef, R.drawable.ef0115ef,
			R.drawable.ef0116ef, R.drawable.ef0117ef, R.drawable.ef0118ef, R.drawable.ef0119ef, R.drawable.ef0120ef, R.drawable.ef0121ef, R.drawable.ef0122ef, R.drawable.ef0123ef, R.drawable.ef0606ef,
			R.drawable.ef0125ef, R.drawable.ef0607ef, R.drawable.ef0126ef, R.drawable.ef0456ef, R.drawable.ef0608ef };
	private int[] smileGroup17 = { R.drawable.ef0130ef, R.drawable.ef0129ef, R.drawable.ef0609ef, R.drawable.ef0137ef, R.drawable.ef0127ef, R.drawable.ef0128ef, R.drawable.ef0136ef,
			R.drawable.ef0610ef, R.drawable.ef0131ef, R.drawable.ef0133ef, R.drawable.ef0135ef, R.drawable.ef0612ef, R.drawable.ef0613ef, R.drawable.ef0134ef, R.drawable.ef0142ef, R.drawable.ef0132ef,
			R.drawable.ef0141ef, R.drawable.ef0138ef, R.drawable.ef0614ef, R.drawable.ef0615ef, R.drawable.ef0616ef };
	private int[] smileGroup18 = { R.drawable.ef0124ef, R.drawable.ef0617ef, R.drawable.ef0139ef, R.drawable.ef0140ef, R.drawable.ef0946ef, R.drawable.ef0947ef, R.drawable.ef0948ef,
			R.drawable.ef0949ef, R.drawable.ef0145ef, R.drawable.ef0146ef, R.drawable.ef0622ef, R.drawable.ef0623ef, R.drawable.ef0147ef, R.drawable.ef0624ef, R.drawable.ef0150ef, R.drawable.ef0625ef,
			R.drawable.ef0626ef, R.drawable.ef0627ef, R.drawable.ef0628ef, R.drawable.ef0629ef, R.drawable.ef0144ef };
	private int[] smileGroup19 = { R.drawable.ef0630ef, R.drawable.ef0155ef, R.drawable.ef0631ef, R.drawable.ef0156ef, R.drawable.ef0632ef, R.drawable.ef0633ef, R.drawable.ef0149ef,
			R.drawable.ef0634ef, R.drawable.ef0160ef, R.drawable.ef0161ef, R.drawable.ef0162ef, R.drawable.ef0635ef, R.drawable.ef0163ef, R.drawable.ef0164ef, R.drawable.ef0158ef, R.drawable.ef0636ef,
			R.drawable.ef0637ef, R.drawable.ef0638ef, R.drawable.ef0639ef, R.drawable.ef0640ef, R.drawable.ef0641ef };
	private int[] smileGroup20 = { R.drawable.ef0151ef, R.drawable.ef0642ef, R.drawable.ef0643ef, R.drawable.ef0644ef, R.drawable.ef0950ef, R.drawable.ef0152ef, R.drawable.ef0646ef,
			R.drawable.ef0647ef, R.drawable.ef0153ef, R.drawable.ef0648ef, R.drawable.ef0649ef, R.drawable.ef0650ef, R.drawable.ef0154ef, R.drawable.ef0651ef, R.drawable.ef0184ef, R.drawable.ef0652ef,
			R.drawable.ef0653ef, R.drawable.ef0654ef, R.drawable.ef0655ef, R.drawable.ef0656ef, R.drawable.ef0657ef };
	private int[] smileGroup21 = { R.drawable.ef0658ef, R.drawable.ef0659ef, R.drawable.ef0660ef, R.drawable.ef0661ef, R.drawable.ef0662ef, R.drawable.ef0663ef, R.drawable.ef0664ef,
			R.drawable.ef0148ef, R.drawable.ef0666ef, R.drawable.ef0667ef, R.drawable.ef0951ef, R.drawable.ef0952ef, R.drawable.ef0670ef, R.drawable.ef0671ef, R.drawable.ef0672ef, R.drawable.ef0673ef,
			R.drawable.ef0674ef, R.drawable.ef0675ef, R.drawable.ef0676ef, R.drawable.ef0677ef, R.drawable.ef0678ef };
	private int[] smileGroup22 = { R.drawable.ef0679ef, R.drawable.ef0185ef, R.drawable.ef0680ef, R.drawable.ef0681ef, R.drawable.ef0682ef, R.drawable.ef0683ef, R.drawable.ef0684ef,
			R.drawable.ef0186ef, R.drawable.ef0183ef, R.drawable.ef0187ef, R.drawable.ef0188ef, R.drawable.ef0685ef, R.drawable.ef0052ef, R.drawable.ef0051ef, R.drawable.ef0686ef, R.drawable.ef0687ef,
			R.drawable.ef0189ef, R.drawable.ef0190ef, R.drawable.ef0191ef, R.drawable.ef0180ef, R.drawable.ef0688ef };
	private int[] smileGroup23 = { R.drawable.ef0689ef, R.drawable.ef0690ef, R.drawable.ef0182ef, R.drawable.ef0691ef, R.drawable.ef0181ef, R.drawable.ef0165ef, R.drawable.ef0166ef,
			R.drawable.ef0167ef, R.drawable.ef0168ef, R.drawable.ef0169ef, R.drawable.ef0171ef, R.drawable.ef0694ef, R.drawable.ef0695ef, R.drawable.ef0170ef, R.drawable.ef0697ef, R.drawable.ef0698ef,
			R.drawable.ef0455ef, R.drawable.ef0699ef, R.drawable.ef0179ef, R.drawable.ef0174ef, R.drawable.ef0700ef };
	private int[] smileGroup24 = { R.drawable.ef0172ef, R.drawable.ef0173ef, R.drawable.ef0701ef, R.drawable.ef0212ef, R.drawable.ef0213ef, R.drawable.ef0217ef, R.drawable.ef0703ef,
			R.drawable.ef0214ef, R.drawable.ef0215ef, R.drawable.ef0216ef, R.drawable.ef0704ef, R.drawable.ef0705ef, R.drawable.ef0218ef, R.drawable.ef0706ef, R.drawable.ef0219ef, R.drawable.ef0220ef,
			R.drawable.ef0707ef, R.drawable.ef0708ef, R.drawable.ef0221ef, R.drawable.ef0222ef, R.drawable.ef0709ef };
	private int[] smileGroup25 = { R.drawable.ef0223ef, R.drawable.ef0224ef, R.drawable.ef0710ef, R.drawable.ef0225ef, R.drawable.ef0226ef, R.drawable.ef0227ef, R.drawable.ef0228ef,
			R.drawable.ef0229ef, R.drawable.ef0232ef, R.drawable.ef0233ef, R.drawable.ef0231ef, R.drawable.ef0230ef, R.drawable.ef0711ef, R.drawable.ef0712ef, R.drawable.ef0234ef, R.drawable.ef0713ef,
			R.drawable.ef0235ef, R.drawable.ef0236ef, R.drawable.ef0237ef, R.drawable.ef0714ef, R.drawable.ef0715ef };
	private int[] smileGroup26 = { R.drawable.ef0716ef, R.drawable.ef0717ef, R.drawable.ef0718ef, R.drawable.ef0238ef, R.drawable.ef0719ef, R.drawable.ef0239ef, R.drawable.ef0720ef,
			R.drawable.ef0721ef, R.drawable.ef0722ef, R.drawable.ef0240ef, R.drawable.ef0241ef, R.drawable.ef0723ef, R.drawable.ef0724ef, R.drawable.ef0725ef, R.drawable.ef0726ef, R.drawable.ef0727ef,
			R.drawable.ef0728ef, R.drawable.ef0242ef, R.drawable.ef0243ef, R.drawable.ef0729ef };
	/**
	 * Groups 27 to 31 feed the five pages of tabButton5, not tabButton4. Group 31 holds 17 ids.
	 */
	private int[] smileGroup27 = { R.drawable.ef0398ef, R.drawable.ef0730ef, R.drawable.ef0399ef, R.drawable.ef0400ef, R.drawable.ef0401ef, R.drawable.ef0402ef, R.drawable.ef0403ef,
			R.drawable.ef0404ef, R.drawable.ef0405ef, R.drawable.ef0406ef, R.drawable.ef0407ef, R.drawable.ef0408ef, R.drawable.ef0409ef, R.drawable.ef0732ef, R.drawable.ef0410ef, R.drawable.ef0411ef,
			R.drawable.ef0413ef, R.drawable.ef0414ef, R.drawable.ef0415ef, R.drawable.ef0416ef, R.drawable.ef0417ef };
	private int[] smileGroup28 = { R.drawable.ef0734ef, R.drawable.ef0418ef, R.drawable.ef0419ef, R.drawable.ef0420ef, R.drawable.ef0421ef, R.drawable.ef0422ef, R.drawable.ef0735ef,
			R.drawable.ef0736ef, R.drawable.ef0424ef, R.drawable.ef0425ef, R.drawable.ef0426ef, R.drawable.ef0427ef, R.drawable.ef0429ef, R.drawable.ef0428ef, R.drawable.ef0739ef, R.drawable.ef0953ef,
			R.drawable.ef0431ef, R.drawable.ef0430ef, R.drawable.ef0157ef, R.drawable.ef0742ef, R.drawable.ef0743ef };
	private int[] smileGroup29 = { R.drawable.ef0744ef, R.drawable.ef0442ef, R.drawable.ef0989ef, R.drawable.ef0746ef, R.drawable.ef0443ef, R.drawable.ef0444ef, R.drawable.ef0747ef,
			R.drawable.ef0346ef, R.drawable.ef0748ef, R.drawable.ef0749ef, R.drawable.ef0441ef, R.drawable.ef0745ef, R.drawable.ef0436ef, R.drawable.ef0751ef, R.drawable.ef0433ef, R.drawable.ef0752ef,
			R.drawable.ef0434ef, R.drawable.ef0435ef, R.drawable.ef0753ef, R.drawable.ef0754ef, R.drawable.ef0440ef };
	private int[] smileGroup30 = { R.drawable.ef0755ef, R.drawable.ef0437ef, R.drawable.ef0756ef, R.drawable.ef0438ef, R.drawable.ef0439ef, R.drawable.ef0757ef, R.drawable.ef0432ef,
			R.drawable.ef0758ef, R.drawable.ef0759ef, R.drawable.ef0760ef, R.drawable.ef0761ef, R.drawable.ef0453ef, R.drawable.ef0452ef, R.drawable.ef0445ef, R.drawable.ef0762ef, R.drawable.ef0447ef,
			R.drawable.ef0448ef, R.drawable.ef0449ef, R.drawable.ef0450ef, R.drawable.ef0446ef, R.drawable.ef0765ef };
	private int[] smileGroup31 = { R.drawable.ef0451ef, R.drawable.ef0454ef, R.drawable.ef0767ef, R.drawable.ef0768ef, R.drawable.ef0769ef, R.drawable.ef0770ef, R.drawable.ef0771ef,
			R.drawable.ef0457ef, R.drawable.ef0458ef, R.drawable.ef0466ef, R.drawable.ef0459ef, R.drawable.ef0460ef, R.drawable.ef0461ef, R.drawable.ef0462ef, R.drawable.ef0463ef, R.drawable.ef0464ef,
			R.drawable.ef0465ef };
	/**
	 * Groups 32 to 41 feed the ten pages of tabButton4. Group 41 holds 18 ids.
	 */
	private int[] smileGroup32 = { R.drawable.ef0297ef, R.drawable.ef0298ef, R.drawable.ef0299ef, R.drawable.ef0300ef, R.drawable.ef0301ef, R.drawable.ef0302ef, R.drawable.ef0303ef,
			R.drawable.ef0304ef, R.drawable.ef0305ef, R.drawable.ef0306ef, R.drawable.ef0802ef, R.drawable.ef0803ef, R.drawable.ef0307ef, R.drawable.ef0805ef, R.drawable.ef0308ef, R.drawable.ef0309ef,
			R.drawable.ef0310ef, R.drawable.ef0311ef, R.drawable.ef0810ef, R.drawable.ef0811ef, R.drawable.ef0812ef };
	private int[] smileGroup33 = { R.drawable.ef0312ef, R.drawable.ef0313ef, R.drawable.ef0314ef, R.drawable.ef0315ef, R.drawable.ef0954ef, R.drawable.ef0955ef, R.drawable.ef0819ef,
			R.drawable.ef0316ef, R.drawable.ef0317ef, R.drawable.ef0822ef, R.drawable.ef0823ef, R.drawable.ef0956ef, R.drawable.ef0957ef, R.drawable.ef0958ef, R.drawable.ef0318ef, R.drawable.ef0319ef,
			R.drawable.ef0959ef, R.drawable.ef0960ef, R.drawable.ef0961ef, R.drawable.ef0962ef, R.drawable.ef0320ef };
	private int[] smileGroup34 = { R.drawable.ef0833ef, R.drawable.ef0834ef, R.drawable.ef0835ef, R.drawable.ef0321ef, R.drawable.ef0323ef, R.drawable.ef0324ef, R.drawable.ef0836ef,
			R.drawable.ef0837ef, R.drawable.ef0327ef, R.drawable.ef0325ef, R.drawable.ef0326ef, R.drawable.ef0332ef, R.drawable.ef0329ef, R.drawable.ef0328ef, R.drawable.ef0838ef, R.drawable.ef0839ef,
			R.drawable.ef0330ef, R.drawable.ef0331ef, R.drawable.ef0333ef, R.drawable.ef0334ef, R.drawable.ef0335ef };
	private int[] smileGroup35 = { R.drawable.ef0339ef, R.drawable.ef0340ef, R.drawable.ef0341ef, R.drawable.ef0342ef, R.drawable.ef0347ef, R.drawable.ef0840ef, R.drawable.ef0841ef,
			R.drawable.ef0344ef, R.drawable.ef0345ef, R.drawable.ef0343ef, R.drawable.ef0336ef, R.drawable.ef0337ef, R.drawable.ef0338ef, R.drawable.ef0963ef, R.drawable.ef0844ef, R.drawable.ef0845ef,
			R.drawable.ef0846ef, R.drawable.ef0847ef, R.drawable.ef0848ef, R.drawable.ef0348ef, R.drawable.ef0349ef };
	private int[] smileGroup36 = { R.drawable.ef0851ef, R.drawable.ef0852ef, R.drawable.ef0351ef, R.drawable.ef0853ef, R.drawable.ef0350ef, R.drawable.ef0854ef, R.drawable.ef0855ef,
			R.drawable.ef0856ef, R.drawable.ef0857ef, R.drawable.ef0858ef, R.drawable.ef0859ef, R.drawable.ef0964ef, R.drawable.ef0352ef, R.drawable.ef0965ef, R.drawable.ef0966ef, R.drawable.ef0967ef,
			R.drawable.ef0353ef, R.drawable.ef0354ef, R.drawable.ef0355ef, R.drawable.ef0356ef, R.drawable.ef0357ef };
	private int[] smileGroup37 = { R.drawable.ef0374ef, R.drawable.ef0375ef, R.drawable.ef0376ef, R.drawable.ef0377ef, R.drawable.ef0866ef, R.drawable.ef0143ef, R.drawable.ef0968ef,
			R.drawable.ef0360ef, R.drawable.ef0361ef, R.drawable.ef0362ef, R.drawable.ef0363ef, R.drawable.ef0364ef, R.drawable.ef0365ef, R.drawable.ef0366ef, R.drawable.ef0367ef, R.drawable.ef0368ef,
			R.drawable.ef0369ef, R.drawable.ef0370ef, R.drawable.ef0371ef, R.drawable.ef0372ef, R.drawable.ef0373ef };
	private int[] smileGroup38 = { R.drawable.ef0412ef, R.drawable.ef0358ef, R.drawable.ef0882ef, R.drawable.ef0359ef, R.drawable.ef0395ef, R.drawable.ef0396ef, R.drawable.ef0397ef,
			R.drawable.ef0192ef, R.drawable.ef0969ef, R.drawable.ef0322ef, R.drawable.ef0892ef, R.drawable.ef0893ef, R.drawable.ef0894ef, R.drawable.ef0895ef, R.drawable.ef0394ef, R.drawable.ef0393ef,
			R.drawable.ef0970ef, R.drawable.ef0971ef, R.drawable.ef0046ef, R.drawable.ef0047ef, R.drawable.ef0896ef };
	private int[] smileGroup39 = { R.drawable.ef0381ef, R.drawable.ef0897ef, R.drawable.ef0382ef, R.drawable.ef0898ef, R.drawable.ef0383ef, R.drawable.ef0899ef, R.drawable.ef0384ef,
			R.drawable.ef0900ef, R.drawable.ef0385ef, R.drawable.ef0901ef, R.drawable.ef0386ef, R.drawable.ef0902ef, R.drawable.ef0387ef, R.drawable.ef0388ef, R.drawable.ef0389ef, R.drawable.ef0390ef,
			R.drawable.ef0391ef, R.drawable.ef0392ef, R.drawable.ef0903ef, R.drawable.ef0904ef, R.drawable.ef0905ef };
	private int[] smileGroup40 = { R.drawable.ef0906ef, R.drawable.ef0907ef, R.drawable.ef0908ef, R.drawable.ef0972ef, R.drawable.ef0973ef, R.drawable.ef0974ef, R.drawable.ef0975ef,
			R.drawable.ef0175ef, R.drawable.ef0176ef, R.drawable.ef0177ef, R.drawable.ef0178ef, R.drawable.ef0917ef, R.drawable.ef0918ef, R.drawable.ef0976ef, R.drawable.ef0977ef, R.drawable.ef0921ef,
			R.drawable.ef0922ef, R.drawable.ef0978ef, R.drawable.ef0159ef, R.drawable.ef0378ef, R.drawable.ef0380ef };
	private int[] smileGroup41 = { R.drawable.ef0979ef, R.drawable.ef0980ef, R.drawable.ef0981ef, R.drawable.ef0982ef, R.drawable.ef0983ef, R.drawable.ef0984ef, R.drawable.ef0932ef,
			R.drawable.ef0985ef, R.drawable.ef0986ef, R.drawable.ef0987ef, R.drawable.ef0988ef, R.drawable.ef0379ef, R.drawable.ef0935ef, R.drawable.ef0936ef, R.drawable.ef0939ef, R.drawable.ef0940ef,
			R.drawable.ef0941ef, R.drawable.ef0942ef };
	/**
	 * Resolves <img> sources when message HTML is turned into a Spanned in loadMessages, so inline
	 * images come back as drawables.
	 */
	private Html.ImageGetter imageGetter = new SecretImageGetter(this);

	/**
	 * Static bridge that lets the separate runnable and listener classes call the private
	 * deleteMessage with an explicit activity.
	 */
	static Boolean runDeleteMessage(SendSecretSms activity, int index, String id) {
		return activity.deleteMessage(index, id);
	}

	/**
	 * Static bridge to the private loadMessages, used by the worker-thread helper classes.
	 */
	static Boolean runLoadMessages(SendSecretSms activity, String uid, Boolean append) {
		return activity.loadMessages(uid, append);
	}

	/**
	 * Static bridge to the private sendMessage, used by the send-task classes.
	 */
	static Boolean runSendMessage(SendSecretSms activity, String uid, String content) {
		return activity.sendMessage(uid, content);
	}

	/**
	 * Blocking fetch of one page of up to 25 messages. Parsed items go to handler as what=1 when
	 * append is true and what=0 otherwise, and other outcomes become UI-thread toasts. It returns
	 * true only on the early no-more-data path; every request outcome, including success, returns
	 * false.
	 */
	private Boolean loadMessages(String uid, Boolean append) {
		try {
			// With no network it shows a toast and stops. If the availability check itself throws
			// SocketException, the exception is only logged and the request still goes ahead.
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NetworkErrorToastTask(this));
				return false;
			}
		} catch (SocketException e1) {
			e1.printStackTrace();
		}

		// The page number comes from how many messages are already held, at 25 per page. For
		// example, with 50 held the request asks for p = 50/25 + 1 = 3.
		int listCount = 0;
		if (this.messages != null) {
			listCount = this.messages.size();
		}
		// Appending (used after a send) always asks for page 1, the newest messages, whatever the
		// list holds.
		if (append) {
			listCount = 0;
		}
		if (!hasMore && !append) {
			runOnUiThread(new NoDataToastTask(this));
			return true;
		}
		DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();
		HttpPost postMethod = new HttpPost("http://api.messages.example/msg/read");
		// Both the read timeout and the connect timeout are 60 seconds. A connect timeout lands in
		// the ConnectTimeoutException branch below.
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, 60000);
		httpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 60000);
		try {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			// The conversation id is sent empty here; the conversation is chosen by uid.
			pairs.add(new BasicNameValuePair("pmid", ""));
			pairs.add(new BasicNameValuePair("uid", uid));
			pairs.add(new BasicNameValuePair("p", (listCount / 25 + 1)
					+ ""));
			pairs.add(new BasicNameValuePair("ps", "25"));
			UrlEncodedFormEntity postData = new UrlEncodedFormEntity(
					pairs, "UTF-8");
			postMethod.setEntity(postData);
			// Reuses Login's cookie store so the request carries the signed-in session. Without it
			// the server answers with the not-logged-in code.
			httpClient.setCookieStore(Login
					.getCookieStore(getApplicationContext()));
			String httpResponseString = EntityUtils.toString(httpClient
					.execute(postMethod).getEntity());
			JSONObject jsonObject = null;
			// A body that is not JSON, such as an HTML error page, is reported as a busy-network
			// toast and ends the call.
			try {
				jsonObject = new JSONObject(httpResponseString);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyToastTask4(this));
				return false;
			}
			// A missing "ret" or "msg" key throws JSONException here. That is outside the inner
			// catch, so it is handled by the generic Exception branch as a refresh failure.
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
					// Walks the server array from its last element to its first, so localMessages
					// holds the items in the reverse of the server's order.
					for (int i = readingListArray.length() - 1; i >= 0; i--) {
						JSONObject msgObject = readingListArray
								.getJSONObject(i);
						String id = msgObject.getString("id");
						String messagePmid = msgObject
								.getString("pmid");
						String fuid = msgObject.getString("fuid");
						String touid = msgObject.getString("touid");
						// Content is normalized by HtmlUtils and then parsed as HTML, with
						// imageGetter supplying images, so the list shows styled text and inline
						// images.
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
						// getInt throws if width or height is missing or not numeric. That aborts
						// the whole page into the inner JSONException catch, and nothing is handed
						// to the handler.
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
						// isMe is false when the item's sender uid equals the partner uid passed
						// in. Every other item, including the signed-in user's own, is marked as
						// mine.
						if (smsUid.equals(uid)) {
							map.put("isMe", false);
						} else {
							map.put("isMe", true);
						}
						localMessages.add(map);
					}
					// These run only after the whole array has parsed: a UI-thread runnable, then
					// the page is handed to the handler, then a "refresh_doing" broadcast is sent.
					refreshUnread();
					handler.obtainMessage(append ? 1 : 0, localMessages)
							.sendToTarget();
					sendBroadcast(new Intent("refresh_doing"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (errCode.equals("100001")) { // 100001代表未登录
				runOnUiThread(new NotLoggedInToastTask5(this));
				// finish is called before Login is started, so the Back key from the login screen
				// does not return to this conversation.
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

	/**
	 * Depth-first teardown used by onDestroy. It detaches each view's background drawable
	 * callback, then empties every ViewGroup after its children are handled. Any exception during
	 * the walk is swallowed, so the teardown never throws.
	 */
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
		// The tag goes in at the cursor start and does not replace a selection.
		int selectionStart = editText.getSelectionStart();
		// getResourceName returns "package:type/entry", so the part after "/" is the bare entry
		// name. For example, "...:drawable/ef0000ef" gives "ef0000ef", and "<ef0000ef>" is
		// inserted.
		String smileName = activity.getResources().getResourceName(smileId).split("/")[1];
		Spannable spannable = editText.getText().insert(selectionStart, "<" + smileName + ">");
		// Emojis are initialized before the cache lookup. The drawable is used without a null
		// check, so DrawableCache must return one for this id.
		MainTab.initEmojis(activity.getApplicationContext());
		Drawable drawable = DrawableCache.getDrawable(smileId);
		// The image is drawn from (3,3) to (emojiSize, emojiSize). With emojiSize 40px it occupies
		// a 37px square inset by 3px.
		drawable.setBounds(3, 3, activity.emojiSize, activity.emojiSize);
		// The span covers exactly the inserted tag, from selectionStart to selectionStart + tag
		// length. The text still holds "<name>" while the box shows the image, and the span's
		// source string is the name plus ".gif".
		spannable.setSpan(new ImageSpan(drawable, smileName + ".gif", ImageSpan.ALIGN_BASELINE),
				selectionStart, ("<" + smileName + ">").length() + selectionStart,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * Blocking delete of one message by id, within the conversation identified by the pmid field.
	 * On success the item at index is removed on the UI thread. The return value is false for
	 * every outcome.
	 */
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
			// The server is told the message id and the conversation id; index stays local and
			// only picks the list row to remove.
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
				// The row is removed only after the server answers "0", so a failed request leaves
				// the list unchanged.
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

	/**
	 * Blocking send of a text message to uid. It must not run on the UI thread, which is why all
	 * feedback goes through runOnUiThread. It always returns false.
	 */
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
				// After a successful send it reloads the newest page on this same thread. It then
				// broadcasts "refresh_letter_list" so other screens listening for it can update.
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

	/**
	 * Blocking upload of an image file at path as a message to uid. It uses the same write
	 * endpoint as text, but as a multipart body with "file" and "uid" parts. It always returns
	 * false.
	 */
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
			// The file is read when the request executes. A missing file fails inside execute and
			// is reported through the generic failure toast.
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
				// Success reloads the newest page. Unlike a text send, no "refresh_letter_list"
				// broadcast is sent.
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

	/**
	 * Posts DelayedHideTask5 to the UI thread. It is called after a successful history load and
	 * after a successful report, so it is safe to call from worker threads.
	 */
	final void refreshUnread() {
		runOnUiThread(new DelayedHideTask5(this));
	}

	/**
	 * Shows the loading overlay on the calling thread, then starts LoadHistoryDoneTask on a new
	 * worker thread. It must be called from the UI thread because it touches a view.
	 */
	static void startReload(SendSecretSms activity) {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new LoadHistoryDoneTask(activity)).start();
	}

	/**
	 * Blocking report of one message, identified by conversation id, message id and user id.
	 * Success only triggers refreshUnread; the list is not reloaded. It always returns false.
	 */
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

	/**
	 * Shows the loading overlay, then runs SyncRunnable on a new worker thread. Call it from the
	 * UI thread.
	 */
	protected final void startLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new SyncRunnable(this)).start();
	}

	/**
	 * Asks for confirmation before deleting. Only the positive button carries a listener, which
	 * receives index and id. The null negative listener just dismisses the dialog.
	 */
	public final void showDeleteDialog(int index, String id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("删除");
		builder.setMessage("您确定删除此私信");
		builder.setPositiveButton(R.string.ok,
				new ConfirmDeleteClickListener(this, index, id));
		builder.setNegativeButton(R.string.cancel, null);
		builder.create().show();
	}

	/**
	 * Shows the loading overlay and hands uid and text to SendSmsRunnable on a new worker thread,
	 * so the blocking send stays off the UI thread.
	 */
	public final void startSendTask(String uid, String contentString) {
		loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new SendSmsRunnable(this, uid, contentString)).start();
	}

	/**
	 * Routes results from the gallery and camera intents started in onClick. A result that is not
	 * RESULT_OK, or that has any other request code, is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		if (resultCode == RESULT_OK && requestCode == pickImageRequest) {
			// A gallery pick returns a content Uri. It is first copied into the temp picture file,
			// and the upload starts only if a path comes back.
			Uri selectedImage = imageReturnedIntent.getData();
			try {
				String path = AppUtils.saveImageFromUri(this, StoragePaths.tempPicFile, selectedImage);
				if (path != null) {
					loadingLayout.setVisibility(View.VISIBLE);
					new Thread(new SendMessageTask(this, path)).start();
				}
			} catch (Exception e) {
				// A failed copy is only logged; the loading overlay was never shown, so nothing
				// needs hiding.
				e.printStackTrace();
			}
		} else if (resultCode == RESULT_OK && requestCode == captureImageRequest
				&& AppUtils.getExistingFile(StoragePaths.tempPicFile) != null) {
			loadingLayout.setVisibility(View.VISIBLE);
			new Thread(new SendDefaultMessageTask(this)).start();
		}
	}

	/**
	 * Dispatches every registered click by comparing the view reference against the stored fields.
	 * The branches are independent, and a view matching none of them is ignored.
	 */
	@Override
	public void onClick(View arg0) {
		if (arg0 == sendTextButton) {
			String contentString = inputEdit.getText().toString();
			// getText().toString() gives "" for an empty box, so the length check keeps empty
			// messages from being sent. The text is taken before the worker starts.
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
			tabButton1.setBackgroundResource(R.drawable.smail_select);
			tabButton2.setBackgroundResource(R.drawable.flowers_normal);
			tabButton3.setBackgroundResource(R.drawable.bells_normal);
			tabButton5.setBackgroundResource(R.drawable.cars_normal);
			tabButton4.setBackgroundResource(R.drawable.number_normal);
			dotsLayout1.setVisibility(View.VISIBLE);
			int dot1Count = dotsLayout1.getChildCount();
			for (int i = 0; i < dot1Count; i++) {
				ImageView imageView = (ImageView) dotsLayout1.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			dotsLayout2.setVisibility(View.GONE);
			dotsLayout3.setVisibility(View.GONE);
			dotsLayout4.setVisibility(View.GONE);
			dotsLayout5.setVisibility(View.GONE);
			// The loop bound must match the switch cases. There is no default, so an extra
			// iteration would reuse the previous page's array, or hit null on the first.
			for (int i = 0; i < 9; i++) {
				ArrayList<HashMap<String, Object>> tempList = new ArrayList<HashMap<String, Object>>();
				View pageView = LayoutInflater
						.from(getApplicationContext()).inflate(
								R.layout.emoji_page_view, null);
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
				// Captures this page's array before currentSmileIds is reassigned on the next
				// iteration, so each page's listener keeps its own ids.
				smileIds = currentSmileIds;
				for (int index = 0; index < currentSmileIds.length; index++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("smail", currentSmileIds[index]);
					tempList.add(map);
				}
				// Each grid cell binds the map's "smail" value, a drawable id, to the view with id
				// smail in emoji_item, in array order.
				gridView.setAdapter(new SimpleAdapter(this, tempList,
						R.layout.emoji_item, new String[] { "smail" },
						new int[] { R.id.smail }));
				gridView.setOnItemClickListener(new SecretSmsItemClickListener(
						this, smileIds));
				pageViews.add(pageView);
			}
			// A new adapter is built on every tab press, so pages are inflated again each time
			// rather than cached.
			emojiAdapter1 = new ViewPagerAdapter(this, pageViews);
			emojiPager1.setAdapter(emojiAdapter1);
			emojiPager1.setVisibility(View.VISIBLE);
			emojiPager2.setVisibility(View.GONE);
			emojiPager3.setVisibility(View.GONE);
			emojiPager4.setVisibility(View.GONE);
			emojiPager5.setVisibility(View.GONE);
		} else if (arg0 == tabButton2) {
			tabButton1.setBackgroundResource(R.drawable.smail_normal);
			tabButton2.setBackgroundResource(R.drawable.flowers_select);
			tabButton3.setBackgroundResource(R.drawable.bells_normal);
			tabButton5.setBackgroundResource(R.drawable.cars_normal);
			tabButton4.setBackgroundResource(R.drawable.number_normal);
			pageViews.clear();
			currentTab = 1;
			dotsLayout1.setVisibility(View.GONE);
			dotsLayout2.setVisibility(View.VISIBLE);
			int dot2Count = dotsLayout2.getChildCount();
			for (int i = 0; i < dot2Count; i++) {
				ImageView imageView = (ImageView) dotsLayout2.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			dotsLayout3.setVisibility(View.GONE);
			dotsLayout4.setVisibility(View.GONE);
			dotsLayout5.setVisibility(View.GONE);
			// Six pages, one for each of groups 10 to 15. The page count must equal the number of
			// dots the page indicator expects.
			for (int i = 0; i < 6; i++) {
				ArrayList<HashMap<String, Object>> tempList = new ArrayList<HashMap<String, Object>>();
				View pageView = LayoutInflater
						.from(getApplicationContext()).inflate(
								R.layout.emoji_page_view, null);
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
						R.layout.emoji_item, new String[] { "smail" },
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
			tabButton1.setBackgroundResource(R.drawable.smail_normal);
			tabButton2.setBackgroundResource(R.drawable.flowers_normal);
			tabButton3.setBackgroundResource(R.drawable.bells_select);
			tabButton5.setBackgroundResource(R.drawable.cars_normal);
			tabButton4.setBackgroundResource(R.drawable.number_normal);
			pageViews.clear();
			currentTab = 2;
			dotsLayout1.setVisibility(View.GONE);
			dotsLayout2.setVisibility(View.GONE);
			dotsLayout3.setVisibility(View.VISIBLE);
			int dot3Count = dotsLayout3.getChildCount();
			for (int i = 0; i < dot3Count; i++) {
				ImageView imageView = (ImageView) dotsLayout3.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			dotsLayout4.setVisibility(View.GONE);
			dotsLayout5.setVisibility(View.GONE);
			// Eleven pages from groups 16 to 26, with currentTab 2 steering onPageSelected to
			// dotsLayout3.
			for (int i = 0; i < 11; i++) {
				ArrayList<HashMap<String, Object>> tempList = new ArrayList<HashMap<String, Object>>();
				View pageView = LayoutInflater
						.from(getApplicationContext()).inflate(
								R.layout.emoji_page_view, null);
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
						R.layout.emoji_item, new String[] { "smail" },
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
			tabButton1.setBackgroundResource(R.drawable.smail_normal);
			tabButton2.setBackgroundResource(R.drawable.flowers_normal);
			tabButton3.setBackgroundResource(R.drawable.bells_normal);
			tabButton5.setBackgroundResource(R.drawable.cars_normal);
			tabButton4.setBackgroundResource(R.drawable.number_select);
			pageViews.clear();
			// tabButton4 uses currentTab 4, so dotsLayout5 is shown here and is the layout
			// onPageSelected later updates.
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
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			// Ten pages from groups 32 to 41. The adapter goes on emojiPager4.
			for (int i = 0; i < 10; i++) {
				ArrayList<HashMap<String, Object>> tempList = new ArrayList<HashMap<String, Object>>();
				View pageView = LayoutInflater
						.from(getApplicationContext()).inflate(
								R.layout.emoji_page_view, null);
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
						R.layout.emoji_item, new String[] { "smail" },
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
			tabButton1.setBackgroundResource(R.drawable.smail_normal);
			tabButton2.setBackgroundResource(R.drawable.flowers_normal);
			tabButton3.setBackgroundResource(R.drawable.bells_normal);
			tabButton5.setBackgroundResource(R.drawable.cars_select);
			tabButton4.setBackgroundResource(R.drawable.number_normal);
			pageViews.clear();
			// tabButton5 uses currentTab 3 and dotsLayout4, the swapped counterpart of tabButton4.
			currentTab = 3;
			dotsLayout1.setVisibility(View.GONE);
			dotsLayout2.setVisibility(View.GONE);
			dotsLayout3.setVisibility(View.GONE);
			dotsLayout4.setVisibility(View.VISIBLE);
			int dot4Count = dotsLayout4.getChildCount();
			for (int i = 0; i < dot4Count; i++) {
				ImageView imageView = (ImageView) dotsLayout4.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			dotsLayout5.setVisibility(View.GONE);
			// Five pages from groups 27 to 31. The adapter goes on emojiPager5.
			for (int i = 0; i < 5; i++) {
				ArrayList<HashMap<String, Object>> tempList = new ArrayList<HashMap<String, Object>>();
				View pageView = LayoutInflater
						.from(getApplicationContext()).inflate(
								R.layout.emoji_page_view, null);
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
						R.layout.emoji_item, new String[] { "smail" },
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
			// Opens the system picker over external image media. The result returns through
			// onActivityResult with pickImageRequest.
			Intent it = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(it, pickImageRequest);
		} else if (arg0 == captureImageButton) {
			attachPanel.setVisibility(View.GONE);
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra("scale", true);
			cameraIntent.putExtra("noFaceDetection", true);
			// The camera is told to write the full image into the temp picture path.
			// onActivityResult then reads that same file instead of intent data.
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(StoragePaths.tempPicFile)));
			startActivityForResult(cameraIntent, captureImageRequest);
		} else if (arg0 == cancelPanelButton) {
			attachPanel.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the screen and starts the first history load. The order matters: requestWindowFeature
	 * must come before setContentView, and handler must exist before LoadHistoryTask starts,
	 * because the load posts its results to handler.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CrashHandler.className = tag;
		// Both pixel values come from 20dip. For example, at density 1.5 the result is 30px.
		inset = AppUtils.dipToPx(this, 20.0F);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.send_secret_sms);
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
		// Listens for soft keyboard show and hide changes from the custom root layout.
		keyboardLayout.setOnkbdStateListener(new PanelStateListener(this));
		titleBar = (RelativeLayout) findViewById(R.id.titleBar);
		AppUtils.setBackgroundImage(this, R.drawable.title_bg_top,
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
		listView = (PullToRefreshListView) findViewById(R.id.lv);
		// Pulling the list down runs RefreshCallback; the two strings set after it are the pull
		// and release hints.
		listView.setonRefreshListener(new RefreshCallback(this));
		listView.setDownStr("下拉加载更早私信");
		listView.setReleaseStr("松开加载");
		listView.setOnTouchListener(new HideKeyboardTouchListener(this));
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		// The loading overlay starts visible, and the history load started below runs while it is
		// up.
		loadingLayout.setVisibility(View.VISIBLE);
		loadingLayout.setOnTouchListener(new ConsumeTouchListener7(this));
		// getStringExtra returns null for a missing extra, so these fields can end up null rather
		// than the empty defaults.
		targetUid = getIntent().getStringExtra("uid");
		nickname = getIntent().getStringExtra("nickname");
		pmid = getIntent().getStringExtra("pmid");
		titleView.setText(nickname);
		headerView = LayoutInflater.from(this).inflate(
				R.layout.get_more, null);
		headerButton = (Button) headerView
				.findViewById(R.id.loadMoreButton);
		headerProgress = (ProgressBar) headerView
				.findViewById(R.id.loadMoreProgress);
		headerButton.setOnClickListener(new RefreshClickListener2(this));
		// The first history load starts here on a worker thread. The views assigned after this
		// line may not be set yet if that task touches them early.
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
		// Cache clearing happens only when MainTab has created its session helper.
		if (MainTab.sessionHelper != null) {
			MainTab.sessionHelper.clearCache();
		}
		// The view tree is walked from the root layout id, and System.gc is then requested as a
		// hint after those references are dropped.
		View view = findViewById(R.id.secretSmsMainLayout);
		recycleViews(view);
		System.gc();
	}

	/**
	 * Recognizer end callback; errors and completion are deliberately ignored here.
	 */
	@Override
	public void onEnd(SpeechError e) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open emoji or attach panel and consumes the event. Only when both panels
		// are hidden does Back reach the default handling.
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

	/**
	 * Highlights the dot whose index equals the selected page in the dots layout chosen by
	 * currentTab. For example, on tabButton5 (currentTab 3), swiping to page 2 selects the third
	 * dot of dotsLayout4.
	 */
	@Override
	public void onPageSelected(int position) {
		switch (currentTab) {
		case 0:
			int dot1Count = dotsLayout1.getChildCount();
			for (int i = 0; i < dot1Count; i++) {
				ImageView imageView = (ImageView) dotsLayout1.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			break;
		case 1:
			int dot2Count = dotsLayout2.getChildCount();
			for (int i = 0; i < dot2Count; i++) {
				ImageView imageView = (ImageView) dotsLayout2.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			break;
		case 2:
			int dot3Count = dotsLayout3.getChildCount();
			for (int i = 0; i < dot3Count; i++) {
				ImageView imageView = (ImageView) dotsLayout3.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			break;
		case 3:
			int dot4Count = dotsLayout4.getChildCount();
			for (int i = 0; i < dot4Count; i++) {
				ImageView imageView = (ImageView) dotsLayout4.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			break;
		case 4:
			int dot5Count = dotsLayout5.getChildCount();
			for (int i = 0; i < dot5Count; i++) {
				ImageView imageView = (ImageView) dotsLayout5.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the onResume call so the analytics agent records this screen's session span.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResults(ArrayList<RecognizerResult> results,
			boolean isLast) {
		// Joins all recognized fragments in this batch and appends them after the existing text.
		// Each batch is appended, so several callbacks build up the spoken text.
		StringBuilder builder = new StringBuilder();
		for (RecognizerResult result : results) {
			builder.append(result.text);
		}
		inputEdit.append(builder);
		// Moves the cursor to the end so further typing continues after the recognized text.
		inputEdit.setSelection(inputEdit.length());
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// CrashHandler.className is static and shared, so it is set again on every resume, not
		// only in onCreate.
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
		// A touch that reaches the activity itself hides the soft keyboard, provided a focused
		// view with a window token exists. The event still goes on to default handling.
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
