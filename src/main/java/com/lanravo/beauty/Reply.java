/*
 * Lets the user write a reply to a thread, optionally aimed at a comment id and a floor, using
 * text, inline emoji image spans, voice recognition and one attached picture. onCreate finds the
 * views, registers this activity as the listener for the buttons and the five pagers, and reads
 * tid, cid, floor and title from the launching Intent. Each emoji tab rebuilds the shared
 * panelViews list into grid pages and gives it to one pager, and the static currentPanel tells
 * onPageSelected which indicator row to move. Gallery and camera results set picturePath and show
 * a downsampled preview in pictureView. Sending shows loadingLayout and starts a worker thread,
 * while sendReplyToServer posts a multipart form and reports every outcome through runOnUiThread.
 */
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
 * The activity is its own page-change, click and recognizer listener, so one instance receives the
 * callbacks from all five ViewPagers, from every button registered in onCreate, and from the voice
 * dialog once it has been created.
 */
public class Reply extends Activity implements OnPageChangeListener,
		OnClickListener, RecognizerDialogListener {

	/**
	 * Pixel size of an inserted emoji, set once in onCreate from 20 dip by AppUtils.dipToPx;
	 * insertSmilyToEditTextView uses it as both the right and the bottom bound of the span
	 * drawable.
	 */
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
	/**
	 * Comes from the Intent extra "tid" and is sent as the "tid" part of every reply, whatever the
	 * other fields hold.
	 */
	private String threadId;
	/**
	 * Comes from the Intent extra "cid"; the "cid" part is sent only when this is non-null and
	 * non-empty.
	 */
	private String commentId;
	RecognizerDialog recognizerDialog;
	private String className = "Reply";
	/**
	 * Comes from the Intent extra "floor"; like commentId, it is sent only when non-null and
	 * non-empty.
	 */
	private String floor;
	private CharSequence title;
	LinearLayout loadingLayout;
	/**
	 * Null until a gallery or camera result succeeds; once set, sendReplyToServer attaches this
	 * file as the "picture" part and adds "thumb" set to "1".
	 */
	private String picturePath;
	private Button cameraButton, galleryButton, panelCloseButton;
	LinearLayout menuPanel;
	/**
	 * Raw list of inflated emoji pages, reused by every tab: each tab clears it, refills it and
	 * passes this same instance to a new ReplyPagerAdapter, so an adapter made earlier now sees
	 * the pages of the tab opened last.
	 */
	private List panelViews;
	private ReplyPagerAdapter pagerAdapter0, pagerAdapter1, pagerAdapter2,
			pagerAdapter3, pagerAdapter4;
	/**
	 * Static, so its value is shared by all instances of this activity and persists after one is
	 * destroyed; the tab handlers set it from 0 to 4, and onPageSelected reads it to pick the
	 * indicator row to update.
	 */
	private static int currentPanel = 0;
	/**
	 * Scratch reference used while a tab builds its pages; it points at the id array of the page
	 * being built and ends up holding the last page's array.
	 */
	private int[] currentIds = null;
	private RelativeLayout containerLayout;
	private Button closeButton, backspaceButton;
	/**
	 * Time in milliseconds of the most recent send attempt, 0 before the first one; with
	 * previousText it decides whether a repeated send reuses the same "client_time".
	 */
	private long lastSendTime = 0;
	private String previousText;
	/**
	 * Read in onCreate from the default preferences under "tourist_binding"; false when the key is
	 * absent.
	 */
	Boolean isTourist;
	InputMethodManager inputMethodManager;
	private ImageView voiceButton;
	private SharedPreferences preferences;
	/**
	 * Emoji drawable ids for one grid page each: tabButton0 shows emojiIds0 to emojiIds8,
	 * tabButton1 emojiIds9 to 14, tabButton2 emojiIds15 to 25, tabButton3 emojiIds26 to 30 and
	 * tabButton4 emojiIds31 to 40. Most pages hold 21 ids, and this one holds 21.
	 */
	static int[] emojiIds0 = { R.drawable.ef0000ef, R.drawable.ef0002ef, R.drawable.ef0467ef, R.drawable.ef0001ef,
			R.drawable.ef0003ef, R.drawable.ef0004ef, R.drawable.ef0005ef, R.drawable.ef0006ef, R.drawable.ef0007ef,
			R.drawable.ef0469ef, R.drawable.ef0470ef, R.drawable.ef0011ef, R.drawable.ef0012ef, R.drawable.ef0471ef,
			R.drawable.ef0008ef, R.drawable.ef0010ef, R.drawable.ef0016ef, R.drawable.ef0009ef, R.drawable.ef0013ef,
			R.drawable.ef0017ef, R.drawable.ef0022ef };
	static int[] emojiIds1 = { R.drawable.ef0023ef, R.drawable.ef0025ef, R.drawable.ef0024ef, R.drawable.ef0030ef,
			R.drawable.ef0019ef, R.drawable.ef0020ef, R.drawable.ef0472ef, R.drawable.ef0015ef, R.drawable.ef0473ef,
			R.drawable.ef0474ef, R.drawable.ef0021ef, R.drawable.ef0027ef, R.drawable.ef0028ef, R.drawable.ef0029ef,
			R.drawable.ef0475ef, R.drawable.ef0018ef, R.drawable.ef0476ef, R.drawable.ef0477ef, R.drawable.ef0031ef,
			R.drawable.ef0478ef, R.drawable.ef0479ef };
	static int[] emojiIds2 = { R.drawable.ef0480ef, R.drawable.ef0026ef, R.drawable.ef0481ef, R.drawable.ef0482ef,
			R.drawable.ef0483ef, R.drawable.ef0484ef, R.drawable.ef0032ef, R.drawable.ef0485ef, R.drawable.ef0486ef,
			R.drawable.ef0487ef, R.drawable.ef0488ef, R.drawable.ef0489ef, R.drawable.ef0490ef, R.drawable.ef0491ef,
			R.drawable.ef0014ef, R.drawable.ef0492ef, R.drawable.ef0095ef, R.drawable.ef0096ef, R.drawable.ef0098ef,
			R.drawable.ef0097ef, R.drawable.ef0101ef };
	static int[] emojiIds3 = { R.drawable.ef0091ef, R.drawable.ef0087ef, R.drawable.ef0088ef, R.drawable.ef0090ef,
			R.drawable.ef0089ef, R.drawable.ef0093ef, R.drawable.ef0092ef, R.drawable.ef0094ef, R.drawable.ef0099ef,
			R.drawable.ef0100ef, R.drawable.ef0493ef, R.drawable.ef0494ef, R.drawable.ef0495ef, R.drawable.ef0496ef,
			R.drawable.ef0497ef, R.drawable.ef0498ef, R.drawable.ef0499ef, R.drawable.ef0500ef, R.drawable.ef0501ef,
			R.drawable.ef0502ef, R.drawable.ef0503ef };
	static int[] emojiIds4 = { R.drawable.ef0504ef, R.drawable.ef0505ef, R.drawable.ef0506ef, R.drawable.ef0102ef,
			R.drawable.ef0033ef, R.drawable.ef0054ef, R.drawable.ef0053ef, R.drawable.ef0043ef, R.drawable.ef0044ef,
			R.drawable.ef0508ef, R.drawable.ef0509ef, R.drawable.ef0045ef, R.drawable.ef0050ef, R.drawable.ef0510ef,
			R.drawable.ef0048ef, R.drawable.ef0049ef, R.drawable.ef0106ef, R.drawable.ef0107ef, R.drawable.ef0108ef,
			R.drawable.ef0511ef, R.drawable.ef0105ef };
	static int[] emojiIds5 = { R.drawable.ef0055ef, R.drawable.ef0056ef, R.drawable.ef0057ef, R.drawable.ef0058ef,
			R.drawable.ef0059ef, R.drawable.ef0060ef, R.drawable.ef0061ef, R.drawable.ef0062ef, R.drawable.ef0063ef,
			R.drawable.ef0064ef, R.drawable.ef0065ef, R.drawable.ef0066ef, R.drawable.ef0067ef, R.drawable.ef0068ef,
			R.drawable.ef0069ef, R.drawable.ef0070ef, R.drawable.ef0071ef, R.drawable.ef0072ef, R.drawable.ef0073ef,
			R.drawable.ef0074ef, R.drawable.ef0076ef };
	static int[] emojiIds6 = { R.drawable.ef0075ef, R.drawable.ef0516ef, R.drawable.ef0517ef, R.drawable.ef0518ef,
			R.drawable.ef0082ef, R.drawable.ef0083ef, R.drawable.ef0077ef, R.drawable.ef0078ef, R.drawable.ef0079ef,
			R.drawable.ef0080ef, R.drawable.ef0519ef, R.drawable.ef0084ef, R.drawable.ef0085ef, R.drawable.ef0086ef,
			R.drawable.ef0520ef, R.drawable.ef0521ef, R.drawable.ef0522ef, R.drawable.ef0081ef, R.drawable.ef0203ef,
			R.drawable.ef0204ef, R.drawable.ef0205ef };
	static int[] emojiIds7 = { R.drawable.ef0193ef, R.drawable.ef0523ef, R.drawable.ef0194ef, R.drawable.ef0195ef,
			R.drawable.ef0196ef, R.drawable.ef0197ef, R.drawable.ef0198ef, R.drawable.ef0524ef, R.drawable.ef0199ef,
			R.drawable.ef0525ef, R.drawable.ef0526ef, R.drawable.ef0200ef, R.drawable.ef0201ef, R.drawable.ef0207ef,
			R.drawable.ef0208ef, R.drawable.ef0527ef, R.drawable.ef0528ef, R.drawable.ef0529ef, R.drawable.ef0202ef,
			R.drawable.ef0206ef, R.drawable.ef0209ef };
	static int[] emojiIds8 = { R.drawable.ef0034ef, R.drawable.ef0035ef, R.drawable.ef0036ef, R.drawable.ef0038ef,
			R.drawable.ef0039ef, R.drawable.ef0040ef, R.drawable.ef0037ef, R.drawable.ef0041ef, R.drawable.ef0531ef,
			R.drawable.ef0532ef, R.drawable.ef0533ef, R.drawable.ef0042ef, R.drawable.ef0534ef, R.drawable.ef0104ef,
			R.drawable.ef0210ef, R.drawable.ef0211ef, R.drawable.ef0535ef, R.drawable.ef0536ef, R.drawable.ef0537ef,
			R.drawable.ef0103ef, R.drawable.ef0538ef };
	static int[] emojiIds9 = { R.drawable.ef0253ef, R.drawable.ef0257ef, R.drawable.ef0252ef, R.drawable.ef0254ef,
			R.drawable.ef0255ef, R.drawable.ef0256ef, R.drawable.ef0258ef, R.drawable.ef0259ef, R.drawable.ef0260ef,
			R.drawable.ef0261ef, R.drawable.ef0262ef, R.drawable.ef0539ef, R.drawable.ef0263ef, R.drawable.ef0264ef,
			R.drawable.ef0265ef, R.drawable.ef0266ef, R.drawable.ef0267ef, R.drawable.ef0270ef, R.drawable.ef0271ef,
			R.drawable.ef0540ef, R.drawable.ef0276ef };
	static int[] emojiIds10 = { R.drawable.ef0273ef, R.drawable.ef0274ef, R.drawable.ef0541ef, R.drawable.ef0542ef,
			R.drawable.ef0275ef, R.drawable.ef0272ef, R.drawable.ef0543ef, R.drawable.ef0277ef, R.drawable.ef0544ef,
			R.drawable.ef0545ef, R.drawable.ef0546ef, R.drawable.ef0547ef, R.drawable.ef0278ef, R.drawable.ef0296ef,
			R.drawable.ef0279ef, R.drawable.ef0280ef, R.drawable.ef0282ef, R.drawable.ef0281ef, R.drawable.ef0548ef,
			R.drawable.ef0549ef, R.drawable.ef0550ef };
	static int[] emojiIds11 = { R.drawable.ef0551ef, R.drawable.ef0552ef, R.drawable.ef0553ef, R.drawable.ef0554ef,
			R.drawable.ef0555ef, R.drawable.ef0268ef, R.drawable.ef0556ef, R.drawable.ef0557ef, R.drawable.ef0558ef,
			R.drawable.ef0559ef, R.drawable.ef0560ef, R.drawable.ef0561ef, R.drawable.ef0562ef, R.drawable.ef0563ef,
			R.drawable.ef0564ef, R.drawable.ef0269ef, R.drawable.ef0565ef, R.drawable.ef0566ef, R.drawable.ef0567ef,
			R.drawable.ef0568ef, R.drawable.ef0569ef };
	static int[] emojiIds12 = { R.drawable.ef0283ef, R.drawable.ef0284ef, R.drawable.ef0285ef, R.drawable.ef0286ef,
			R.drawable.ef0287ef, R.drawable.ef0288ef, R.drawable.ef0289ef, R.drawable.ef0290ef, R.drawable.ef0291ef,
			R.drawable.ef0292ef, R.drawable.ef0570ef, R.drawable.ef0295ef, R.drawable.ef0571ef, R.drawable.ef0294ef,
			R.drawable.ef0293ef, R.drawable.ef0572ef, R.drawable.ef0573ef, R.drawable.ef0574ef, R.drawable.ef0575ef,
			R.drawable.ef0576ef, R.drawable.ef0577ef };
	static int[] emojiIds13 = { R.drawable.ef0578ef, R.drawable.ef0579ef, R.drawable.ef0580ef, R.drawable.ef0581ef,
			R.drawable.ef0582ef, R.drawable.ef0583ef, R.drawable.ef0584ef, R.drawable.ef0585ef, R.drawable.ef0586ef,
			R.drawable.ef0587ef, R.drawable.ef0588ef, R.drawable.ef0589ef, R.drawable.ef0590ef, R.drawable.ef0248ef,
			R.drawable.ef0591ef, R.drawable.ef0592ef, R.drawable.ef0593ef, R.drawable.ef0594ef, R.drawable.ef0595ef,
			R.drawable.ef0596ef, R.drawable.ef0943ef };
	/**
	 * The last page of tabButton1 holds only 11 ids, so its grid shows fewer cells than the pages
	 * before it.
	 */
	static int[] emojiIds14 = { R.drawable.ef0244ef, R.drawable.ef0944ef, R.drawable.ef0246ef, R.drawable.ef0249ef,
			R.drawable.ef0245ef, R.drawable.ef0945ef, R.drawable.ef0247ef, R.drawable.ef0250ef, R.drawable.ef0605ef,
			R.drawable.ef0423ef, R.drawable.ef0251ef };
	/**
	 * First page of the tabButton2 group, which spans eleven pages, from emojiIds15 to emojiIds25.
	 */
	static int[] emojiIds15 = { R.drawable.ef0109ef, R.drawable.ef0110ef, R.drawable.ef0111ef, R.drawable.ef0112ef,
			R.drawable.ef0113ef, R.drawable.ef0114ef, R.drawable.ef0115ef, R.drawable.ef0116ef, R.drawable.ef0117ef,
			R.drawable.ef0118ef, R.drawable.ef0119ef, R.drawable.ef0120ef, R.drawable.ef0121ef, R.drawable.ef0122ef,
			R.drawable.ef0123ef, R.drawable.ef0606ef, R.drawable.ef0125ef, R.drawable.ef0607ef, R.drawable.ef0126ef,
			R.drawable.ef0456ef, R.drawable.ef0608ef };
	static int[] emojiIds16 = { R.drawable.ef0130ef, R.drawable.ef0129ef, R.drawable.ef0609ef, R.drawable.ef0137ef,
			R.drawable.ef0127ef, R.drawable.ef0128ef, R.drawable.ef0136ef, R.drawable.ef0610ef, R.drawable.ef0131ef,
			R.drawable.ef0133ef, R.drawable.ef0135ef, R.drawable.ef0612ef, R.drawable.ef0613ef, R.drawable.ef0134ef,
			R.drawable.ef0142ef, R.drawable.ef0132ef, R.drawable.ef0141ef, R.drawable.ef0138ef, R.drawable.ef0614ef,
			R.drawable.ef0615ef, R.drawable.ef0616ef };
	static int[] emojiIds17 = { R.drawable.ef0124ef, R.drawable.ef0617ef, R.drawable.ef0139ef, R.drawable.ef0140ef,
			R.drawable.ef0946ef, R.drawable.ef0947ef, R.drawable.ef0948ef, R.drawable.ef0949ef, R.drawable.ef0145ef,
			R.drawable.ef0146ef, R.drawable.ef0622ef, R.drawable.ef0623ef, R.drawable.ef0147ef, R.drawable.ef0624ef,
			R.drawable.ef0150ef, R.drawable.ef0625ef, R.drawable.ef0626ef, R.drawable.ef0627ef, R.drawable.ef0628ef,
			R.drawable.ef0629ef, R.drawable.ef0144ef };
	static int[] emojiIds18 = { R.drawable.ef0630ef, R.drawable.ef0155ef, R.drawable.ef0631ef, R.drawable.ef0156ef,
			R.drawable.ef0632ef, R.drawable.ef0633ef, R.drawable.ef0149ef, R.drawable.ef0634ef, R.drawable.ef0160ef,
			R.drawable.ef0161ef, R.drawable.ef0162ef, R.drawable.ef0635ef, R.drawable.ef0163ef, R.drawable.ef0164ef,
			R.drawable.ef0158ef, R.drawable.ef0636ef, R.drawable.ef0637ef, R.drawable.ef0638ef, R.drawable.ef0639ef,
			R.drawable.ef0640ef, R.drawable.ef0641ef };
	static int[] emojiIds19 = { R.drawable.ef0151ef, R.drawable.ef0642ef, R.drawable.ef0643ef, R.drawable.ef0644ef,
			R.drawable.ef0950ef, R.drawable.ef0152ef, R.drawable.ef0646ef, R.drawable.ef0647ef, R.drawable.ef0153ef,
			R.drawable.ef0648ef, R.drawable.ef0649ef, R.drawable.ef0650ef, R.drawable.ef0154ef, R.drawable.ef0651ef,
			R.drawable.ef0184ef, R.drawable.ef0652ef, R.drawable.ef0653ef, R.drawable.ef0654ef, R.drawable.ef0655ef,
			R.drawable.ef0656ef, R.drawable.ef0657ef };
	static int[] emojiIds20 = { R.drawable.ef0658ef, R.drawable.ef0659ef, R.drawable.ef0660ef, R.drawable.ef0661ef,
			R.drawable.ef0662ef, R.drawable.ef0663ef, R.drawable.ef0664ef, R.drawable.ef0148ef, R.drawable.ef0666ef,
			R.drawable.ef0667ef, R.drawable.ef0951ef, R.drawable.ef0952ef, R.drawable.ef0670ef, R.drawable.ef0671ef,
			R.drawable.ef0672ef, R.drawable.ef0673ef, R.drawable.ef0674ef, R.drawable.ef0675ef, R.drawable.ef0676ef,
			R.drawable.ef0677ef, R.drawable.ef0678ef };
	static int[] emojiIds21 = { R.drawable.ef0679ef, R.drawable.ef0185ef, R.drawable.ef0680ef, R.drawable.ef0681ef,
			R.drawable.ef0682ef, R.drawable.ef0683ef, R.drawable.ef0684ef, R.drawable.ef0186ef, R.drawable.ef0183ef,
			R.drawable.ef0187ef, R.drawable.ef0188ef, R.drawable.ef0685ef, R.drawable.ef0052ef, R.drawable.ef0051ef,
			R.drawable.ef0686ef, R.drawable.ef0687ef, R.drawable.ef0189ef, R.drawable.ef0190ef, R.drawable.ef0191ef,
			R.drawable.ef0180ef, R.drawable.ef0688ef };
	static int[] emojiIds22 = { R.drawable.ef0689ef, R.drawable.ef0690ef, R.drawable.ef0182ef, R.drawable.ef0691ef,
			R.drawable.ef0181ef, R.drawable.ef0165ef, R.drawable.ef0166ef, R.drawable.ef0167ef, R.drawable.ef0168ef,
			R.drawable.ef0169ef, R.drawable.ef0171ef, R.drawable.ef0694ef, R.drawable.ef0695ef, R.drawable.ef0170ef,
			R.drawable.ef0697ef, R.drawable.ef0698ef, R.drawable.ef0455ef, R.drawable.ef0699ef, R.drawable.ef0179ef,
			R.drawable.ef0174ef, R.drawable.ef0700ef };
	static int[] emojiIds23 = { R.drawable.ef0172ef, R.drawable.ef0173ef, R.drawable.ef0701ef, R.drawable.ef0212ef,
			R.drawable.ef0213ef, R.drawable.ef0217ef, R.drawable.ef0703ef, R.drawable.ef0214ef, R.drawable.ef0215ef,
			R.drawable.ef0216ef, R.drawable.ef0704ef, R.drawable.ef0705ef, R.drawable.ef0218ef, R.drawable.ef0706ef,
			R.drawable.ef0219ef, R.drawable.ef0220ef, R.drawable.ef0707ef, R.drawable.ef0708ef, R.drawable.ef0221ef,
			R.drawable.ef0222ef, R.drawable.ef0709ef };
	static int[] emojiIds24 = { R.drawable.ef0223ef, R.drawable.ef0224ef, R.drawable.ef0710ef, R.drawable.ef0225ef,
			R.drawable.ef0226ef, R.drawable.ef0227ef, R.drawable.ef0228ef, R.drawable.ef0229ef, R.drawable.ef0232ef,
			R.drawable.ef0233ef, R.drawable.ef0231ef, R.drawable.ef0230ef, R.drawable.ef0711ef, R.drawable.ef0712ef,
			R.drawable.ef0234ef, R.drawable.ef0713ef, R.drawable.ef0235ef, R.drawable.ef0236ef, R.drawable.ef0237ef,
			R.drawable.ef0714ef, R.drawable.ef0715ef };
	/**
	 * Last page of the tabButton2 group; it holds 20 ids rather than 21.
	 */
	static int[] emojiIds25 = { R.drawable.ef0716ef, R.drawable.ef0717ef, R.drawable.ef0718ef, R.drawable.ef0238ef,
			R.drawable.ef0719ef, R.drawable.ef0239ef, R.drawable.ef0720ef, R.drawable.ef0721ef, R.drawable.ef0722ef,
			R.drawable.ef0240ef, R.drawable.ef0241ef, R.drawable.ef0723ef, R.drawable.ef0724ef, R.drawable.ef0725ef,
			R.drawable.ef0726ef, R.drawable.ef0727ef, R.drawable.ef0728ef, R.drawable.ef0242ef, R.drawable.ef0243ef,
			R.drawable.ef0729ef };
	/**
	 * First of the five pages shown by tabButton3, from emojiIds26 to emojiIds30.
	 */
	static int[] emojiIds26 = { R.drawable.ef0398ef, R.drawable.ef0730ef, R.drawable.ef0399ef, R.drawable.ef0400ef,
			R.drawable.ef0401ef, R.drawable.ef0402ef, R.drawable.ef0403ef, R.drawable.ef0404ef, R.drawable.ef0405ef,
			R.drawable.ef0406ef, R.drawable.ef0407ef, R.drawable.ef0408ef, R.drawable.ef0409ef, R.drawable.ef0732ef,
			R.drawable.ef0410ef, R.drawable.ef0411ef, R.drawable.ef0413ef, R.drawable.ef0414ef, R.drawable.ef0415ef,
			R.drawable.ef0416ef, R.drawable.ef0417ef };
	static int[] emojiIds27 = { R.drawable.ef0734ef, R.drawable.ef0418ef, R.drawable.ef0419ef, R.drawable.ef0420ef,
			R.drawable.ef0421ef, R.drawable.ef0422ef, R.drawable.ef0735ef, R.drawable.ef0736ef, R.drawable.ef0424ef,
			R.drawable.ef0425ef, R.drawable.ef0426ef, R.drawable.ef0427ef, R.drawable.ef0429ef, R.drawable.ef0428ef,
			R.drawable.ef0739ef, R.drawable.ef0953ef, R.drawable.ef0431ef, R.drawable.ef0430ef, R.drawable.ef0157ef,
			R.drawable.ef0742ef, R.drawable.ef0743ef };
	static int[] emojiIds28 = { R.drawable.ef0744ef, R.drawable.ef0442ef, R.drawable.ef0989ef, R.drawable.ef0746ef,
			R.drawable.ef0443ef, R.drawable.ef0444ef, R.drawable.ef0747ef, R.drawable.ef0346ef, R.drawable.ef0748ef,
			R.drawable.ef0749ef, R.drawable.ef0441ef, R.drawable.ef0745ef, R.drawable.ef0436ef, R.drawable.ef0751ef,
			R.drawable.ef0433ef, R.drawable.ef0752ef, R.drawable.ef0434ef, R.drawable.ef0435ef, R.drawable.ef0753ef,
			R.drawable.ef0754ef, R.drawable.ef0440ef };
	static int[] emojiIds29 = { R.drawable.ef0755ef, R.drawable.ef0437ef, R.drawable.ef0756ef, R.drawable.ef0438ef,
			R.drawable.ef0439ef, R.drawable.ef0757ef, R.drawable.ef0432ef, R.drawable.ef0758ef, R.drawable.ef0759ef,
			R.drawable.ef0760ef, R.drawable.ef0761ef, R.drawable.ef0453ef, R.drawable.ef0452ef, R.drawable.ef0445ef,
			R.drawable.ef0762ef, R.drawable.ef0447ef, R.drawable.ef0448ef, R.drawable.ef0449ef, R.drawable.ef0450ef,
			R.drawable.ef0446ef, R.drawable.ef0765ef };
	/**
	 * Last page of the tabButton3 group; it holds 17 ids.
	 */
	static int[] emojiIds30 = { R.drawable.ef0451ef, R.drawable.ef0454ef, R.drawable.ef0767ef, R.drawable.ef0768ef,
			R.drawable.ef0769ef, R.drawable.ef0770ef, R.drawable.ef0771ef, R.drawable.ef0457ef, R.drawable.ef0458ef,
			R.drawable.ef0466ef, R.drawable.ef0459ef, R.drawable.ef0460ef, R.drawable.ef0461ef, R.drawable.ef0462ef,
			R.drawable.ef0463ef, R.drawable.ef0464ef, R.drawable.ef0465ef };
	/**
	 * First of the ten pages shown by tabButton4, from emojiIds31 to emojiIds40.
	 */
	static int[] emojiIds31 = { R.drawable.ef0297ef, R.drawable.ef0298ef, R.drawable.ef0299ef, R.drawable.ef0300ef,
			R.drawable.ef0301ef, R.drawable.ef0302ef, R.drawable.ef0303ef, R.drawable.ef0304ef, R.drawable.ef0305ef,
			R.drawable.ef0306ef, R.drawable.ef0802ef, R.drawable.ef0803ef, R.drawable.ef0307ef, R.drawable.ef0805ef,
			R.drawable.ef0308ef, R.drawable.ef0309ef, R.drawable.ef0310ef, R.drawable.ef0311ef, R.drawable.ef0810ef,
			R.drawable.ef0811ef, R.drawable.ef0812ef };
	static int[] emojiIds32 = { R.drawable.ef0312ef, R.drawable.ef0313ef, R.drawable.ef0314ef, R.drawable.ef0315ef,
			R.drawable.ef0954ef, R.drawable.ef0955ef, R.drawable.ef0819ef, R.drawable.ef0316ef, R.drawable.ef0317ef,
			R.drawable.ef0822ef, R.drawable.ef0823ef, R.drawable.ef0956ef, R.drawable.ef0957ef, R.drawable.ef0958ef,
			R.drawable.ef0318ef, R.drawable.ef0319ef, R.drawable.ef0959ef, R.drawable.ef0960ef, R.drawable.ef0961ef,
			R.drawable.ef0962ef, R.drawable.ef0320ef };
	static int[] emojiIds33 = { R.drawable.ef0833ef, R.drawable.ef0834ef, R.drawable.ef0835ef, R.drawable.ef0321ef,
			R.drawable.ef0323ef, R.drawable.ef0324ef, R.drawable.ef0836ef, R.drawable.ef0837ef, R.drawable.ef0327ef,
			R.drawable.ef0325ef, R.drawable.ef0326ef, R.drawable.ef0332ef, R.drawable.ef0329ef, R.drawable.ef0328ef,
			R.drawable.ef0838ef, R.drawable.ef0839ef, R.drawable.ef0330ef, R.drawable.ef0331ef, R.drawable.ef0333ef,
			R.drawable.ef0334ef, R.drawable.ef0335ef };
	static int[] emojiIds34 = { R.drawable.ef0339ef, R.drawable.ef0340ef, R.drawable.ef0341ef, R.drawable.ef0342ef,
			R.drawable.ef0347ef, R.drawable.ef0840ef, R.drawable.ef0841ef, R.drawable.ef0344ef, R.drawable.ef0345ef,
			R.drawable.ef0343ef, R.drawable.ef0336ef, R.drawable.ef0337ef, R.drawable.ef0338ef, R.drawable.ef0963ef,
			R.drawable.ef0844ef, R.drawable.ef0845ef, R.drawable.ef0846ef, R.drawable.ef0847ef, R.drawable.ef0848ef,
			R.drawable.ef0348ef, R.drawable.ef0349ef };
	static int[] emojiIds35 = { R.drawable.ef0851ef, R.drawable.ef0852ef, R.drawable.ef0351ef, R.drawable.ef0853ef,
			R.drawable.ef0350ef, R.drawable.ef0854ef, R.drawable.ef0855ef, R.drawable.ef0856ef, R.drawable.ef0857ef,
			R.drawable.ef0858ef, R.drawable.ef0859ef, R.drawable.ef0964ef, R.drawable.ef0352ef, R.drawable.ef0965ef,
			R.drawable.ef0966ef, R.drawable.ef0967ef, R.drawable.ef0353ef, R.drawable.ef0354ef, R.drawable.ef0355ef,
			R.drawable.ef0356ef, R.drawable.ef0357ef };
	static int[] emojiIds36 = { R.drawable.ef0374ef, R.drawable.ef0375ef, R.drawable.ef0376ef, R.drawable.ef0377ef,
			R.drawable.ef0866ef, R.drawable.ef0143ef, R.drawable.ef0968ef, R.drawable.ef0360ef, R.drawable.ef0361ef,
			R.drawable.ef0362ef, R.drawable.ef0363ef, R.drawable.ef0364ef, R.drawable.ef0365ef, R.drawable.ef0366ef,
			R.drawable.ef0367ef, R.drawable.ef0368ef, R.drawable.ef0369ef, R.drawable.ef0370ef, R.drawable.ef0371ef,
			R.drawable.ef0372ef, R.drawable.ef0373ef };
	static int[] emojiIds37 = { R.drawable.ef0412ef, R.drawable.ef0358ef, R.drawable.ef0882ef, R.drawable.ef0359ef,
			R.drawable.ef0395ef, R.drawable.ef0396ef, R.drawable.ef0397ef, R.drawable.ef0192ef, R.drawable.ef0969ef,
			R.drawable.ef0322ef, R.drawable.ef0892ef, R.drawable.ef0893ef, R.drawable.ef0894ef, R.drawable.ef0895ef,
			R.drawable.ef0394ef, R.drawable.ef0393ef, R.drawable.ef0970ef, R.drawable.ef0971ef, R.drawable.ef0046ef,
			R.drawable.ef0047ef, R.drawable.ef0896ef };
	static int[] emojiIds38 = { R.drawable.ef0381ef, R.drawable.ef0897ef, R.drawable.ef0382ef, R.drawable.ef0898ef,
			R.drawable.ef0383ef, R.drawable.ef0899ef, R.drawable.ef0384ef, R.drawable.ef0900ef, R.drawable.ef0385ef,
			R.drawable.ef0901ef, R.drawable.ef0386ef, R.drawable.ef0902ef, R.drawable.ef0387ef, R.drawable.ef0388ef,
			R.drawable.ef0389ef, R.drawable.ef0390ef, R.drawable.ef0391ef, R.drawable.ef0392ef, R.drawable.ef0903ef,
			R.drawable.ef0904ef, R.drawable.ef0905ef };
	static int[] emojiIds39 = { R.drawable.ef0906ef, R.drawable.ef0907ef, R.drawable.ef0908ef, R.drawable.ef0972ef,
			R.drawable.ef0973ef, R.drawable.ef0974ef, R.drawable.ef0975ef, R.drawable.ef0175ef, R.drawable.ef0176ef,
			R.drawable.ef0177ef, R.drawable.ef0178ef, R.drawable.ef0917ef, R.drawable.ef0918ef, R.drawable.ef0976ef,
			R.drawable.ef0977ef, R.drawable.ef0921ef, R.drawable.ef0922ef, R.drawable.ef0978ef, R.drawable.ef0159ef,
			R.drawable.ef0378ef, R.drawable.ef0380ef };
	/**
	 * Last page of the tabButton4 group; it holds 18 ids.
	 */
	static int[] emojiIds40 = { R.drawable.ef0979ef, R.drawable.ef0980ef, R.drawable.ef0981ef, R.drawable.ef0982ef,
			R.drawable.ef0983ef, R.drawable.ef0984ef, R.drawable.ef0932ef, R.drawable.ef0985ef, R.drawable.ef0986ef,
			R.drawable.ef0987ef, R.drawable.ef0988ef, R.drawable.ef0379ef, R.drawable.ef0935ef, R.drawable.ef0936ef,
			R.drawable.ef0939ef, R.drawable.ef0940ef, R.drawable.ef0941ef, R.drawable.ef0942ef };

	/**
	 * Handler subclass built with a reference to this activity at construction; as a field
	 * initializer it is created on the thread that creates the activity.
	 */
	Handler resultHandler = new ReplyResultHandler(this);

	/**
	 * Does blocking network I/O and touches the UI only through runOnUiThread tasks, apart from
	 * finish and startActivity in the not-logged-in branch. Returns true only when the server
	 * answers with "ret" equal to "0"; every other path, including no network, unparsable JSON,
	 * another status or an exception, returns false after queuing a UI task for that case.
	 */
	Boolean sendReplyToServer(Context context) {
		try {
			// When AppUtils reports no network, NoNetworkTask2 is queued and no request is built.
			if (!AppUtils.isNetworkAvailable(this)) {
				runOnUiThread(new NoNetworkTask2(this));
				return false;
			}
		} catch (SocketException e) {
			// A SocketException from the network check is only printed; execution falls through
			// and the request is still attempted.
			e.printStackTrace();
		}

		// A fresh client comes from HttpClientFactory on every call, so no connection or cookie
		// state carries over between sends apart from the cookie store set below.
		DefaultHttpClient client = HttpClientFactory.createHttpClient();
		HttpPost httpRequest = new HttpPost("https://api.reply.example/topic/comment/new");
		// Socket read and connect timeouts are both 60000 ms, so a stalled server can keep the
		// worker thread blocked for up to about a minute per phase before the exception handlers
		// run.
		client.getParams().setIntParameter("http.socket.timeout", 60000);
		client.getParams().setIntParameter("http.connection.timeout", 60000);
		try {
			MultipartEntity multipartEntity = new MultipartEntity();
			// The thread id is always sent as a plain text part.
			multipartEntity.addPart("tid", new StringBody(threadId));

			// Optional fields are added only when present, so a reply to the thread itself carries
			// just "tid", while a reply to a comment also carries "cid" and possibly "floor".
			if (commentId != null && commentId.length() > 0) {
				multipartEntity.addPart("cid", new StringBody(commentId));
			}

			if (floor != null && floor.length() > 0) {
				multipartEntity.addPart("floor", new StringBody(floor));
			}

			// "client_time" stays the same while the text stays the same: a first send at clock
			// 5000 ms stores and sends 5000; a retry with unchanged text sends 5000 again; after
			// editing, a send at 9000 stores and sends 9000. When lastSendTime is 0, previousText
			// has not been set yet, so the outer test keeps equals from running on null.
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
			// Recorded before the request runs, so a send that fails still counts as sent for the
			// comparison on the next attempt.
			previousText = contentEdit.getText().toString();

			// The content part is encoded explicitly as UTF-8, unlike the other text parts, which
			// are built with StringBody's default charset.
			multipartEntity.addPart(
					"content",
					new StringBody(contentEdit.getText().toString(), Charset
							.forName("UTF-8")));
			String filepath = "filepath" + picturePath;
			// A picture is sent as a file part read from picturePath when the request is written,
			// so the file must still exist at that point.
			if (picturePath != null) {
				multipartEntity.addPart("picture",
						new FileBody(new File(picturePath)));
				multipartEntity.addPart("thumb", new StringBody("1"));
			}

			httpRequest.setEntity(multipartEntity);

			// Uses the cookie store that Login.getCookieStore returns for the application context,
			// so the request carries the session cookies held there.
			client.setCookieStore(Login.getCookieStore(getApplicationContext()));
			HttpResponse response = client.execute(httpRequest);
			// The whole response body is read into a String before parsing; the HTTP status code
			// is not checked, only the JSON "ret" field.
			String entity = EntityUtils.toString(response.getEntity());
			String postpic = "postpic" + entity;
			JSONObject jo;
			// A body that is not a JSON object, such as an error page, queues NetworkBusyTask3 and
			// returns false without reading any field.
			try {
				jo = new JSONObject(entity);
			} catch (JSONException e) {
				runOnUiThread(new NetworkBusyTask3(this));
				return false;
			}
			// getString throws JSONException when "ret" or "msg" is missing; that is caught by the
			// general Exception handler below, which queues ReplyErrorTask.
			String status = jo.getString("ret");
			String msg = jo.getString("msg");

			// Status "0" is compared without regard to case, while "100001" below must match
			// exactly.
			if (status.equalsIgnoreCase("0")) {
				runOnUiThread(new ReplySuccessTask(this, context));
				return true;
			}

			// Status "100001" queues NotLoggedInTask2, ends this screen and opens Login; the typed
			// reply is not kept.
			if (status.equals("100001")) {
				runOnUiThread(new NotLoggedInTask2(this));
				// finish only marks the activity to close, so startActivity on the next line still
				// runs from this instance.
				finish();
				startActivity(new Intent(this, Login.class));
				return false;
			}

			// Any other status hands the server's "msg" text to ReplyMessageTask together with the
			// caller's context.
			runOnUiThread(new ReplyMessageTask(this, context, msg));
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			runOnUiThread(new ReplyTimeoutTask(this));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ReplyErrorTask(this, e));
		}

		// Reached after every exception and after an unrecognized status, so the caller sees false
		// in all of these cases.
		return false;
	}

	/**
	 * Walks the view tree depth-first: it detaches the background drawable callback of each view
	 * so the drawable no longer refers back to it, then empties each ViewGroup after its children
	 * have been handled. Exceptions during the walk are ignored.
	 */
	private void releaseView(View view) {
		// getBackground is called again inside the branch, so it must return the same drawable
		// both times.
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		try {
			if (view instanceof ViewGroup) {
				// Children are handled before removeAllViews, because the loop reads them by index
				// from the group.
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
		// The tag is inserted at the selection start; with no text selected, that is the cursor
		// position.
		int start = editText.getSelectionStart();
		// getResourceName returns "package:type/entry", and splitting on "/" keeps the entry, so
		// the drawable ef0000ef becomes the name "ef0000ef" and the inserted text "<ef0000ef>".
		String faceName = getResources().getResourceName(resId).split("/")[1];
		Spannable spannable = editText.getText().insert(start,
				"<" + faceName + ">");
		// initEmojis runs before the drawable lookup on every insertion; the drawable is then read
		// from DrawableCache by its resource id.
		MainTab.initEmojis(getApplicationContext());
		Drawable drawable = DrawableCache.getDrawable(resId);
		// The left and top bounds are 3, so the drawn size is imageSize minus 3 on each side; with
		// imageSize 40, the image covers 37 by 37 pixels.
		drawable.setBounds(3, 3, imageSize, imageSize);
		// The span covers exactly the inserted tag: for "<ef0000ef>" at position 5 it runs from 5
		// to 15. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
		// absorbed into the span, and alignment 1 is ImageSpan.ALIGN_BASELINE. The span source is
		// the face name with ".gif" appended.
		spannable.setSpan(new ImageSpan(drawable, faceName + ".gif", 1),
				start, ("<" + faceName + ">").length() + start, 33);
	}

	/**
	 * new Handler() binds to the Looper of the calling thread, so this must be called on a thread
	 * that has one; the 0 ms delay still defers HideLoadingTask until the current message has
	 * finished.
	 */
	void finishLoading() {
		new Handler().postDelayed(new HideLoadingTask(this), 0L);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the gallery pick and 5 the camera capture, both started from onClick;
		// other codes and cancelled results leave picturePath as it was.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				// For a gallery pick, the picked content URI arrives in the result Intent.
				Uri uri = data.getData();

				try {
					// The picked image is copied to StoragePaths.tempPicFile; a null return leaves
					// picturePath null, so no picture is sent and no preview is shown.
					picturePath = AppUtils
							.saveImageFromUri(this, StoragePaths.tempPicFile, uri);
					if (picturePath != null) {

						FileInputStream fis = null;
						try {
							fis = new FileInputStream(new File(
									StoragePaths.tempPicFile));
							BitmapFactory.Options opt = new BitmapFactory.Options();

							// With inJustDecodeBounds set, the first decode reads only the image
							// size into outWidth and outHeight, without allocating pixels.
							opt.inJustDecodeBounds = true;
							BitmapFactory.decodeFile(
									StoragePaths.tempPicFile, opt);

							// inSampleSize divides each dimension by that factor: a 4000 by 3000
							// file with a factor of 4 decodes to about 1000 by 750.
							opt.inSampleSize = AppUtils.calculateInSampleSize(opt.outWidth,
									opt.outHeight);
							opt.inJustDecodeBounds = false;

							// The full decode reads from fis, which nothing has consumed so far,
							// because the bounds pass opened the file itself by its path.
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
							// The stream is closed whether decoding succeeded, hit a missing file
							// or ran out of memory; an OutOfMemoryError leaves the previous
							// preview in place while picturePath keeps the new path.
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
				// The camera wrote to StoragePaths.tempPicFile through the "output" extra, so no
				// Intent data is read here; prepareCapturedImage returns the path to send, or
				// null.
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
		// Sending requires non-empty text; a picture alone does not enable a send.
		if (view == sendButton) {
			if (contentEdit.getText().toString() != null
					&& contentEdit.getText().toString().length() > 0) {
				if (emojiPanel != null) {
					emojiPanel.setVisibility(View.GONE);
				}

				// This local variable hides the field of the same name and fetches the service
				// from the clicked view's context.
				InputMethodManager inputMethodManager = (InputMethodManager) view
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(
						view.getApplicationWindowToken(), 0);
				// loadingLayout is shown before the worker thread starts, and its
				// BlockTouchListener is set in onCreate.
				loadingLayout.setVisibility(View.VISIBLE);
				// The send runs on a new plain Thread each time the button is pressed with
				// non-empty text.
				new Thread(new ReplySendTask(this)).start();
			} else {
				// The message says the reply content cannot be empty.
				Toast.makeText(this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
			}

		} else if (view == pictureView) {
			// Opens the picture source menu after closing the emoji panel and the keyboard, so the
			// panels do not overlap.
			emojiPanel.setVisibility(View.GONE);
			// The keyboard is hidden only while the input method reports itself active and a view
			// holds focus.
			if (((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.isActive() && getCurrentFocus() != null) {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(getCurrentFocus()
								.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
			}
			// menuPanel stays visible until panelCloseButton, galleryButton or cameraButton hides
			// it, or until the emoji button is pressed.
			menuPanel.setVisibility(View.VISIBLE);
		} else if (view == panelCloseButton) {
			menuPanel.setVisibility(View.GONE);
		} else if (view == galleryButton) {
			// Request code 1 routes the result to the gallery branch of onActivityResult.
			startActivityForResult(
					new Intent(
							Intent.ACTION_PICK,
							android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
					1);
			menuPanel.setVisibility(View.GONE);
		} else if (view == cameraButton) {
			// Request code 5 routes the result to the camera branch of onActivityResult.
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

			intent.putExtra("scale", true);
			intent.putExtra("noFaceDetection", true);
			// The capture is written straight to StoragePaths.tempPicFile, replacing any earlier
			// picked or captured image there.
			intent.putExtra("output", Uri.fromFile(new File(
					StoragePaths.tempPicFile)));

			startActivityForResult(intent, 5);
			menuPanel.setVisibility(View.GONE);
		} else if (view == voiceButton) {
			// The recognizer dialog is created once and reused; this activity receives its
			// onResults and onEnd callbacks.
			if (recognizerDialog == null) {
				recognizerDialog = new RecognizerDialog(this,
						"appid=YOUR_APP_ID");
				recognizerDialog.setListener(this);
			}
			// Engine and sample rate are applied again before each show, so every session uses the
			// same settings.
			recognizerDialog.setEngine("sms", null, null);
			recognizerDialog.setSampleRate(SpeechConfig.RATE.rate16k);
			recognizerDialog.show();
		} else if (view == emojiButton) {
			menuPanel.setVisibility(View.GONE);
			// Both panels are hidden first; ShowViewTask is posted 150 ms later, giving the
			// keyboard time to close before anything is shown.
			emojiPanel.setVisibility(View.GONE);
			if (getCurrentFocus() != null)
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(
								getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
			Handler handler = new Handler();
			handler.postDelayed(new ShowViewTask(this), 150);
			// performClick runs the tabButton0 branch right away, so the first tab's pages are
			// rebuilt each time the emoji button is pressed.
			tabButton0.performClick();
		} else if (view == tabButton0) {
			// Every tab branch rebuilds its pages from scratch: it clears panelViews, sets
			// currentPanel, highlights its own tab button and shows only its own indicator row.
			panelViews.clear();
			currentPanel = 0;
			tabButton0.setBackgroundResource(R.drawable.smail_select);
			tabButton1.setBackgroundResource(R.drawable.flowers_normal);
			tabButton2.setBackgroundResource(R.drawable.bells_normal);
			tabButton3.setBackgroundResource(R.drawable.cars_normal);
			tabButton4.setBackgroundResource(R.drawable.number_normal);
			// The first dot is marked selected because a newly set adapter starts on page 0.
			indicators0.setVisibility(View.VISIBLE);
			int count1 = indicators0.getChildCount();
			for (int i = 0; i < count1; i++) {
				ImageView imageView = (ImageView) indicators0.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			indicators1.setVisibility(View.GONE);
			indicators2.setVisibility(View.GONE);
			indicators3.setVisibility(View.GONE);
			indicators4.setVisibility(View.GONE);

			// tabButton0 builds nine pages, from emojiIds0 to emojiIds8, one per index of the
			// switch.
			for (int i = 0; i < 9; ++i) {
				List Lists = new ArrayList();
				HashMap Item = null;
				// Each page inflates its own emoji_page_view, and its GridView is found inside
				// that page.
				View panelView = LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.emoji_page_view, null);
				GridView gridView = (GridView) panelView
						.findViewById(R.id.smallGrid);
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
				// Captured after the switch so the listener gets this page's id array, not the one
				// currentIds holds after the loop.
				int[] temp = currentIds;
				// Each grid cell is a map holding one drawable id under the key "smail".
				for (int j = 0; j < currentIds.length; j++) {
					Item = new HashMap();
					Item.put("smail", currentIds[j]);
					Lists.add(Item);
				}

				// SimpleAdapter binds the "smail" value to the R.id.smail view of emoji_item; for
				// an ImageView with an integer value, that sets the image resource.
				gridView.setAdapter(new SimpleAdapter(this, Lists,
						R.layout.emoji_item, new String[] { "smail" },
						new int[] { R.id.smail }));
				// Each page's listener receives that page's id array along with this activity.
				gridView.setOnItemClickListener(new FaceItemClickListener(this,
						temp));
				panelViews.add(panelView);
			}
			// The adapter gets panelViews itself, the same list the other tabs clear and refill.
			pagerAdapter0 = new ReplyPagerAdapter(this, panelViews);
			pager0.setAdapter(pagerAdapter0);

			// Only the pager holding the new adapter is shown; the other four are hidden.
			pager0.setVisibility(View.VISIBLE);
			pager1.setVisibility(View.GONE);
			pager2.setVisibility(View.GONE);
			pager3.setVisibility(View.GONE);
			pager4.setVisibility(View.GONE);
		} else if (view == tabButton1) {
			tabButton0.setBackgroundResource(R.drawable.smail_normal);
			tabButton1.setBackgroundResource(R.drawable.flowers_select);
			tabButton2.setBackgroundResource(R.drawable.bells_normal);
			tabButton3.setBackgroundResource(R.drawable.cars_normal);
			tabButton4.setBackgroundResource(R.drawable.number_normal);
			panelViews.clear();
			currentPanel = 1;
			indicators0.setVisibility(View.GONE);
			indicators1.setVisibility(View.VISIBLE);

			int count1 = indicators1.getChildCount();
			for (int i = 0; i < count1; i++) {
				ImageView imageView = (ImageView) indicators1.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}

			indicators2.setVisibility(View.GONE);
			indicators3.setVisibility(View.GONE);
			indicators4.setVisibility(View.GONE);

			// tabButton1 builds six pages, from emojiIds9 to emojiIds14.
			for (int i = 0; i < 6; ++i) {
				List Lists = new ArrayList();
				HashMap Item = null;
				View panelView = LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.emoji_page_view, null);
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
						R.layout.emoji_item, new String[] { "smail" },
						new int[] { R.id.smail }));
				// As in the other tabs, the final copy ties each page's listener to its own id
				// array.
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
			tabButton0.setBackgroundResource(R.drawable.smail_normal);
			tabButton1.setBackgroundResource(R.drawable.flowers_normal);
			tabButton2.setBackgroundResource(R.drawable.bells_select);
			tabButton3.setBackgroundResource(R.drawable.cars_normal);
			tabButton4.setBackgroundResource(R.drawable.number_normal);
			panelViews.clear();
			currentPanel = 2;
			indicators0.setVisibility(View.GONE);
			indicators1.setVisibility(View.GONE);
			indicators2.setVisibility(View.VISIBLE);

			int count1 = indicators2.getChildCount();
			for (int i = 0; i < count1; i++) {
				ImageView imageView = (ImageView) indicators2.getChildAt(i);
				if (i == 0) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			indicators3.setVisibility(View.GONE);
			indicators4.setVisibility(View.GONE);

			// tabButton2 builds eleven pages, from emojiIds15 to emojiIds25.
			for (int i = 0; i < 11; ++i) {
				List Lists = new ArrayList();
				HashMap Item = null;
				View panelView = LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.emoji_page_view, null);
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
						R.layout.emoji_item, new String[] { "smail" },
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
			tabButton0.setBackgroundResource(R.drawable.smail_normal);
			tabButton1.setBackgroundResource(R.drawable.flowers_normal);
			tabButton2.setBackgroundResource(R.drawable.bells_normal);
			tabButton3.setBackgroundResource(R.drawable.cars_normal);
			tabButton4.setBackgroundResource(R.drawable.number_select);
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
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}

			// tabButton4 builds ten pages, from emojiIds31 to emojiIds40, with indicators4 as its
			// dot row.
			for (int i = 0; i < 10; ++i) {
				List Lists = new ArrayList();
				HashMap Item = null;
				View panelView = LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.emoji_page_view, null);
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
						R.layout.emoji_item, new String[] { "smail" },
						new int[] { R.id.smail }));
				final int[] temp = currentIds;
				gridView.setOnItemClickListener(new EmojiItemClickListener(this,
						temp));
				panelViews.add(panelView);
			}
			pagerAdapter4 = new ReplyPagerAdapter(this, panelViews);
			// tabButton4's adapter goes to pager3, and pager3 is the pager made visible below.
			pager3.setAdapter(pagerAdapter4);

			pager0.setVisibility(View.GONE);
			pager1.setVisibility(View.GONE);
			pager2.setVisibility(View.GONE);
			pager3.setVisibility(View.VISIBLE);
			pager4.setVisibility(View.GONE);
		} else if (view == tabButton3) {
			tabButton0.setBackgroundResource(R.drawable.smail_normal);
			tabButton1.setBackgroundResource(R.drawable.flowers_normal);
			tabButton2.setBackgroundResource(R.drawable.bells_normal);
			tabButton3.setBackgroundResource(R.drawable.cars_select);
			tabButton4.setBackgroundResource(R.drawable.number_normal);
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
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			indicators4.setVisibility(View.GONE);

			// tabButton3 builds five pages, from emojiIds26 to emojiIds30, with indicators3 as its
			// dot row.
			for (int i = 0; i < 5; ++i) {
				List Lists = new ArrayList();
				HashMap Item = null;
				View panelView = LayoutInflater.from(getApplicationContext())
						.inflate(R.layout.emoji_page_view, null);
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
						R.layout.emoji_item, new String[] { "smail" },
						new int[] { R.id.smail }));
				final int[] temp = currentIds;
				gridView.setOnItemClickListener(new EmojiGridClickListener(
						this, temp));
				panelViews.add(panelView);
			}
			pagerAdapter3 = new ReplyPagerAdapter(this, panelViews);
			// tabButton3's adapter goes to pager4, and pager4 is the pager made visible below.
			pager4.setAdapter(pagerAdapter3);

			pager0.setVisibility(View.GONE);
			pager1.setVisibility(View.GONE);
			pager2.setVisibility(View.GONE);
			pager3.setVisibility(View.GONE);
			pager4.setVisibility(View.VISIBLE);
		} else if (view == closeButton) {
			// The keyboard is hidden before finish, but only when the input method reports itself
			// active and a view holds focus.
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
		// Sets up the screen; the views found here are used by onClick and by the other callbacks,
		// so none of them may run before this method.
		super.onCreate(savedInstanceState);
		// CrashHandler.className is static, so it names whichever screen set it last; onResume
		// sets it again.
		CrashHandler.className = className;
		// requestWindowFeature has to come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reply);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Stored in a Boolean field, so it is boxed.
		isTourist = preferences.getBoolean("tourist_binding", false);
		panelCloseButton = (Button) findViewById(R.id.close_button);
		panelCloseButton.setOnClickListener(this);
		galleryButton = (Button) findViewById(R.id.gallery_button);
		galleryButton.setOnClickListener(this);
		cameraButton = (Button) findViewById(R.id.camera_button);
		cameraButton.setOnClickListener(this);
		menuPanel = (LinearLayout) findViewById(R.id.menu_layout);
		// The touch listener keeps touches on the menu panel from reaching the views beneath it.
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
		// The backspace button has its own listener object rather than this activity.
		backspaceButton.setOnClickListener(new BackspaceClickListener(this));
		// Created here, before any tab click, because every tab branch calls clear on it.
		panelViews = new ArrayList();
		// All five pagers report page changes to this activity, and onPageSelected picks the
		// indicator row from currentPanel rather than from the pager that fired.
		pager0.setOnPageChangeListener(this);
		pager1.setOnPageChangeListener(this);
		pager2.setOnPageChangeListener(this);
		pager3.setOnPageChangeListener(this);
		pager4.setOnPageChangeListener(this);

		emojiButton = (ImageView) findViewById(R.id.emojiButton);
		emojiPanel = (LinearLayout) findViewById(R.id.viewPagerPanel);
		// The emoji panel starts hidden; only ShowViewTask, posted by the emoji button, is set up
		// to bring it back.
		emojiPanel.setVisibility(View.GONE);
		emojiButton.setOnClickListener(this);
		voiceButton = (ImageView) findViewById(R.id.voiceButton);
		voiceButton.setOnClickListener(this);
		AppUtils
				.setBackgroundImage(this,
						R.drawable.title_bg_top,
						(RelativeLayout) findViewById(R.id.title_top_rl));
		contentEdit = (EditText) findViewById(R.id.contentEdit);
		// EmptyTextWatcher receives the text changes of contentEdit.
		contentEdit.addTextChangedListener(new EmptyTextWatcher(this));
		// Tapping the text field goes to HidePanelsClickListener instead of this activity's
		// onClick.
		contentEdit
				.setOnClickListener(new HidePanelsClickListener(this));
		pictureView = (ImageView) findViewById(R.id.pictureView);
		sendButton = (Button) findViewById(R.id.newsend_button);
		sendButton.setOnClickListener(this);
		pictureView.setOnClickListener(this);
		// Missing extras leave these fields null; sendReplyToServer then skips "cid" and "floor",
		// but always adds "tid".
		threadId = getIntent().getStringExtra("tid");
		commentId = getIntent().getStringExtra("cid");
		floor = getIntent().getStringExtra("floor");
		loadingLayout = (LinearLayout) findViewById(R.id.loading);
		// The touch listener is set on loadingLayout, which onClick shows while a send runs.
		loadingLayout.setOnTouchListener(new BlockTouchListener(this));
		titleEdit = (EditText) findViewById(R.id.titleEdit);
		// With no key listener, the title field shows the title passed in the Intent but cannot be
		// edited from the keyboard.
		titleEdit.setKeyListener(null);
		title = getIntent().getCharSequenceExtra("title");
		titleEdit.setText(title);
	}

	@Override
	protected void onDestroy() {

		// After the superclass call, it clears MainTab.sessionHelper's cache when that helper
		// exists, takes apart the rootview tree, then requests garbage collection.
		super.onDestroy();
		if (MainTab.sessionHelper != null) {
			MainTab.sessionHelper.clearCache();
		}
		releaseView(findViewById(R.id.rootview));
		System.gc();
	}

	/**
	 * Called when recognition ends; the error is not used, so a failed session adds nothing to
	 * contentEdit.
	 */
	@Override
	public void onEnd(SpeechError error) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// Key code 4 is KeyEvent.KEYCODE_BACK and visibility 0 is View.VISIBLE, so Back first
		// closes an open emoji panel and consumes the event; only a second Back reaches the
		// default handling.
		if (event.getKeyCode() == 4 && emojiPanel.getVisibility() == 0) {
			emojiPanel.setVisibility(View.GONE);
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * Scroll state changes need no handling; only onPageSelected updates the indicators.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int i, float f, int j) {

	}

	/**
	 * Marks the dot at the selected position in the indicator row of the tab named by
	 * currentPanel, and clears every other dot. For example, with currentPanel 2 and position 3,
	 * the fourth child of indicators2 becomes circle_select.
	 */
	@Override
	public void onPageSelected(int position) {
		// A currentPanel value outside 0 to 4 matches no case and changes nothing.
		switch (currentPanel) {
		case 0:
			int count0 = indicators0.getChildCount();
			for (int i = 0; i < count0; i++) {
				ImageView imageView = (ImageView) indicators0.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			break;
		case 1:
			int count1 = indicators1.getChildCount();
			for (int i = 0; i < count1; i++) {
				ImageView imageView = (ImageView) indicators1.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			break;
		case 2:
			int count2 = indicators2.getChildCount();
			for (int i = 0; i < count2; i++) {
				ImageView imageView = (ImageView) indicators2.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			break;
		case 3:
			int count3 = indicators3.getChildCount();
			for (int i = 0; i < count3; i++) {
				ImageView imageView = (ImageView) indicators3.getChildAt(i);
				if (i == position) {
					imageView.setImageResource(R.drawable.circle_select);
				} else {
					imageView.setImageResource(R.drawable.circle_normal);
				}
			}
			break;
		case 4:
			int count4 = indicators4.getChildCount();
			for (int i = 0; i < count4; i++) {
				ImageView imageView = (ImageView) indicators4.getChildAt(i);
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
		// Paired with MobclickAgent.onResume in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResults(ArrayList result, boolean end) {
		StringBuilder sb = new StringBuilder();
		// The raw list is cast to RecognizerResult elements; an element of another type would
		// throw ClassCastException here.
		for (RecognizerResult r : (ArrayList<RecognizerResult>) result) {
			sb.append(r.text);
		}
		contentEdit.append(sb);
		// Moves the cursor to the end, so text typed next follows the recognized words.
		contentEdit.setSelection(contentEdit.length());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics start here and stop in onPause and onStop, so each visible period of the
		// screen is counted on its own.
		MobclickAgent.onResume(this);
		// Set again because it is a static field, so after this screen returns to the foreground
		// it is the name CrashHandler holds.
		CrashHandler.className = className;
		AnalyticsAgent.startTracking(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Paired with AnalyticsAgent.startTracking in onResume.
		AnalyticsAgent.stopTracking(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag;
		// Only touches that no child view consumed reach the activity; on ACTION_DOWN, the
		// keyboard is hidden when a focused view with a window token exists.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			System.out.println("down");
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}

		}
		// The default handling still runs for every action, so the hiding above does not consume
		// the event.
		flag = super.onTouchEvent(event);
		return flag;
	}
}
