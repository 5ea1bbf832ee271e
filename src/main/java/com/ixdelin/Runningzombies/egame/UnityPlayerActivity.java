/*
 * Hosts the Unity player as a full-screen activity and connects the game to native purchase,
 * promotion and support helpers through the Unity object "UICommunicator". onCreate builds the
 * player and registers the purchase layer. It then sends device details and server URLs to the
 * game, starts a background thread that reads the activity-flag string, and runs payClass
 * initialisation one second later. Lifecycle and input callbacks are forwarded to the player and
 * the purchase helpers. Most public methods return a static control field or a constant, and
 * native events reach the game only through UnitySendMessage calls.
 */
package com.ixdelin.Runningzombies.egame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.Funny.PaymentCtl;
import com.Funny.UMeng_SDK;
import com.Funny.VirtualAVRTool;
import com.LCSDK.Ed_ShowActive;
import com.LCSDK.NetStateManager;
import com.LCSDK.StartActive;
import com.LCSDK.TelephoneUtils;
import com.Unity.IAP.GamePurchase;
import com.Unity.IAP.IPurchase;
import com.gugame.gusdk.PhoneUtils;
import com.gugame.othersdk.otherClass;
import com.ixdelin.xcm.R;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class UnityPlayerActivity extends Activity implements IPurchase
{
	/**
	 * Created in onCreate and set as the content view; every lifecycle and input override below
	 * forwards to it, so none of them may run before onCreate.
	 */
	protected UnityPlayer mUnityPlayer; 
	
	/**
	 * Set in onCreate to the newest instance; the activity thread, GetWeChat's intent and the
	 * static helpers rely on it.
	 */
	public static Activity activity;
	public static UnityPlayerActivity instance1;
	/**
	 * Base address for the link, QR code and check endpoints; GetWeChat also matches the server
	 * reply against it.
	 */
	public static String ServerUrl="http://203.0.113.10:8555"; // GetWeChat's and ChageADUrl's server
	/**
	 * Static switches that the same-named getter methods return; all default to 0 except Drop A to
	 * E and Finger (1) and OSneeds (3).
	 */
	public static int Buy=0;       
	public static int ShowTip=0;    
	public static int TouShu=0;     
	public static int NewHand=0;    
	public static int LimitTimeGift=0;  
	public static int DropFree=0;
	public static int DropA=1;
	public static int DropB=1;
	public static int DropC=1;
	public static int DropD=1;
	public static int DropE=1;
	public static int ShowTipHD=0;
	public static int ScreenControl=0;
	/**
	 * Only the activity thread in onCreate ever changes this, setting it to 1; it is never reset,
	 * and GameAct returns it.
	 */
	private static int isHuoDong_Web = 0; 
	private static int isHuoDong_GameInside = 0;  
	public static int Finger=1;       
	public static int OSneeds=3;        
	public static int Customneeds=0;
	public static int WoSilentUserCheck=0;
	public static int PaymentForCancel=0;
	public static int OfficialAccount_Control=0;
	@Override protected void onCreate (Bundle savedInstanceState)
	{		
		// Requesting a window feature must happen before any content is added, so it comes ahead
		// of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.RGBX_8888);
		activity=this;
		instance1=this;
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,  WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		mUnityPlayer = new UnityPlayer(this);
		// The setting defaults to true, so the status bar is hidden unless the player settings
		// explicitly turn this off.
		if (mUnityPlayer.getSettings ().getBoolean ("hide_status_bar", true))
			getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		
		Log.e("liny", "UnityPlayerActivity onCreate"); 
		// The context is registered before Init so the purchase layer has it during
		// initialisation.
		GamePurchase.Instance().RegisterContext(this);
		GamePurchase.Instance().Init(this);
		
		hideNavigationBar();

	
		PaymentCtl.initFunction(this, this);  
		// These calls send device info, server URLs and the character string to the game as soon
		// as the player exists, before payClass is initialised.
		PhoneBasicInformation();		
 		ChageADUrl();                   
 		UMeng_SDK.init(this);			
 		Addcharacters();			    
 		VirtualAVRTool.Init();	 
		
	    // Reads the activity flags off the main thread. For "1,1" the first character sets the web
	    // flag and the character at index 2 sets the in-game flag; "0,1" sets only the in-game
	    // flag, and a string shorter than 3 characters can set only the web flag.
	    final Thread thread_HD = new Thread(new Runnable()  //活动
		 {
			@Override
			public void run()
			{
				String huoDong =  Ed_ShowActive.showHuoDong(UnityPlayerActivity.activity);
				Log.i("","apple-huoDong="+huoDong);			
				 if("1".equals(huoDong.substring(0,1)))  
				 {
				   Log.i("","apple-huoDong1");
				   isHuoDong_Web=1;
				 }
				 if(huoDong.length() >= 3)
				 {
					 if(Integer.parseInt(huoDong.substring(2, 3))==1)
					 {
					  Log.i("","apple-huoDong2");
					  isHuoDong_GameInside=1;
					 }
				 }
			}
		 });
		thread_HD.start();
		
		// The Handler is created on the main thread, so payClass.init runs on the UI thread 1000
		// ms after onCreate.
		new Handler().postDelayed(new Runnable()  
		 {
			@Override
			public void run()
			{	
				  payClass.getInstance().init(UnityPlayerActivity.this,UnityPlayerActivity.this);
		  }
		}, 1*1000);
	}
	
	
	/**
	 * Purchase cleanup and player shutdown come before super.onDestroy; payClass is torn down
	 * last, and System.exit then ends the whole process.
	 */
	@Override protected void onDestroy ()
	{
		GamePurchase.Instance().onDestroy();
		mUnityPlayer.quit();
		super.onDestroy();
		payClass.getInstance().onDestroy();
		System.exit(0);
	}

	// Pause Unity
	@Override protected void onPause()
	{
	    super.onPause();
	    mUnityPlayer.pause();
		GamePurchase.Instance().onPause();
		payClass.getInstance().onPause(activity, activity);
	}

	// Resume Unity
	@Override protected void onResume()
	{
	    super.onResume();
		hideNavigationBar();
	    mUnityPlayer.resume();
	    GamePurchase.Instance().onResume();
	    
	    	payClass.getInstance().onResume(activity, activity);
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
	    super.onConfigurationChanged(newConfig);
	    mUnityPlayer.configurationChanged(newConfig);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
	    super.onWindowFocusChanged(hasFocus);
	    mUnityPlayer.windowFocusChanged(hasFocus);
	}

	/**
	 * Only ACTION_MULTIPLE events go straight to the player; other key events are dispatched
	 * normally and then reach onKeyDown or onKeyUp.
	 */
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
	    if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
	        return mUnityPlayer.injectEvent(event);
	    return super.dispatchKeyEvent(event);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event)
	{
	    return mUnityPlayer.injectEvent(event);
	}
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    return mUnityPlayer.injectEvent(event);
	}
	@Override public boolean onTouchEvent(MotionEvent event)
	{
	    return mUnityPlayer.injectEvent(event);
	}

	/*API12*/
	@Override public boolean onGenericMotionEvent(MotionEvent event)
	{
	    return mUnityPlayer.injectEvent(event);
	}
	
	/**
	 * Starts a purchase for the given type; the outcome comes back through onBillingFinish.
	 */
	public void Order (int orderType)
	{
		Log.e("tedu", "Order orderType=" + orderType);
		
		GamePurchase.Instance().order(orderType);
	}
   
	@Override
	public void OnInitFinish(int code) {
	}
	
	/**
	 * Passes the result to the game as "payCode@tradeId", for example "P1@T9"; the code value
	 * itself is only logged.
	 */
	@Override
	public void onBillingFinish(int code, String payCode, String tradeId) {
		Log.e("liny", "onBillingFinish code=" + code + " payCode=" + payCode + " tradeId=" + tradeId);
		 UnityPlayer.UnitySendMessage("UICommunicator", "OnBillingFinish", payCode + "@" + tradeId);
	}
		
	/**
	 * Called from both onCreate and onResume because the system can show the bars again after the
	 * activity loses focus. KitKat and newer use sticky immersive mode; older versions fall back
	 * to low-profile mode.
	 */
	@SuppressLint("NewApi")
	public void hideNavigationBar() { 
	
		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
		        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
		        | View.SYSTEM_UI_FLAG_FULLSCREEN;
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		    } else {
		        uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
		    }
		    getWindow().getDecorView().setSystemUiVisibility(uiOptions);// hide navigation bar
		   
	}


	public int GetWeChat()  //获取微信号
	{
		try {									
				String targetUrl = ServerUrl + "/gongzhonghao/link.php";
				String getUrl = targetUrl + "?" +
						"imsi=" + URLEncoder.encode(String.valueOf(TelephoneUtils.getIMSI(this)), "UTF-8") +
						"&imei=" + URLEncoder.encode(String.valueOf(TelephoneUtils.getIMEI(this)), "UTF-8") +
						"&channelId=" + URLEncoder.encode(String.valueOf(TelephoneUtils.getChannelID(this, "channelId")), "UTF-8") +
						"&versionCode=" + URLEncoder.encode(VersionCode(), "UTF-8") +
						"&model=" + URLEncoder.encode(String.valueOf(Build.MODEL), "UTF-8") +
						"&system=" + URLEncoder.encode(String.valueOf(Build.VERSION.RELEASE), "UTF-8");
					
				URL tourl = new URL(getUrl);
				URLConnection conn = tourl.openConnection();
				conn.connect();         
				BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				String readLine;
				try { readLine = br.readLine(); } finally { br.close(); }
								
				if (readLine != null) { 

					
					if (readLine.contains(ServerUrl)) {
					  final Intent intent = new Intent(activity, GudaWXActivity.class);
					  intent.putExtra("readLine", readLine);
					  startActivity(intent);
					}
					else
					{
						String startStr = "weixin://dl/business/";
						String endStr = "'";
						int startIndex = readLine.indexOf(startStr);
						if (startIndex > 0) {
						final String wxUrl = readLine.substring(startIndex, readLine.indexOf(endStr, startIndex));
							
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Intent intent = new Intent();
									intent.setAction("android.intent.action.VIEW");
									Uri content_url = Uri.parse(wxUrl);
									intent.setData(content_url);
									startActivity(intent);						
								}
							}); 	
						}	
					}
				}
				
			} catch (Throwable e) { 
				e.printStackTrace();
				Log.i("exception", e.toString());
			}
		return 0;
	}
	
    /**
     * Sends the QR code and check endpoint URLs to the game; any failure is silently ignored.
     */
    public void ChageADUrl()  //赞赏url更换
	{
	 try
	 {
	  UnityPlayer.UnitySendMessage("UICommunicator", "CODEURL", ServerUrl + "/gongzhonghao/erweima.php");
	  UnityPlayer.UnitySendMessage("UICommunicator", "CHECKURL", ServerUrl + "/gongzhonghao/check.php");
	 } catch(Throwable e) { 
	 }	 
	}
    
    
	public void MyAdMobDismiss()  //隐藏广告
	{
	   otherClass.getInstance().jiKongAd(false);
	}

	public void QuitGame()  //退出游戏
	{	  
	   payClass.getInstance().exit();
	}
	
	
	public int Buy()
	{
		return Buy;
	}
	
	public int ShowTip()
	{
		return ShowTip;
	}
	
	public int showWeixinShop()//商铺
	{
		return 0;
	}
	
	public int TouShu()
	{
		return TouShu;
	}
	
	
	/**
	 * The support phone, QQ number and email are fixed constants that the game reads and
	 * TouShuPhoneUI and TouShuQQUI use.
	 */
	public String TouShuPhoneNumber() //客服电话
	{
        return "4000000000";
	}
	
	public String TouShuQQNumber()    //客服QQ号
	{
		return "10000000";	
	}
	
	public String TouShuQQEmail()   //客服QQ邮箱
	{	
		return "10000000@mail.example";
	}
   
	/**
	 * ACTION_CALL dials immediately and needs the call permission; if starting the activity fails,
	 * the error is swallowed and 0 is still returned.
	 */
	public int TouShuPhoneUI()
	{
			 try{
				 Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+TouShuPhoneNumber()));   
				 startActivity(intent);   	
			 } catch(Throwable e){
			 }
	   return 0;
	}

	public int TouShuQQUI()
	{
		try {
			    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + TouShuQQNumber()));
				startActivity(intent);
			} catch (Throwable e) {
		}
		return 0;
	}
    
	public int NewHand()
	{
		return NewHand;
	}
	
	public int LimitTimeGift()
	{
		return LimitTimeGift;
		 
	}
	
	public int MoreGame() //更多游戏
	{ 
		return 0;
	}
	

	  public int MoreGameStart()
	  {
	     return 1;	
	  }
	
	public int ChannelVersion()
	{
		return 0;
	}
	
	/**
	 * Picks the title image from the app name: a name ending in "2" gives 2, otherwise a name
	 * containing "极速版" gives 4, and anything else gives 0.
	 */
	public int V_Image()
	{
		int title = 0;
		if(getString(R.string.app_name).endsWith("2"))
		{
			 title = 2;
		}else if(getString(R.string.app_name).contains("极速版")){
	     title = 4;	
	    }
	  return title;
	}
		
	public String AboutInfo()
	{
		return "游戏名称:" + getString(R.string.app_name);
	}
	
	public String StateMent()
	{
	     return "";          //版权声明
	}

	public int DropA()
	{
	 	return DropA;
	}
	
	public int DropB()
	{
		return DropB;
	}
	
	public int DropC()
	{
		return DropC;
	}
	
	public int DropD()
	{
		return DropD;
	}
	
	public int DropE()
	{
		return DropE;
	}
	
	public int DropFree()
	{
		return DropFree;
	}
	
	public int DropExit() //退出
	{
		
		return 1;
	}

	/**
	 * Asks the game to show the drop package with the fixed ID 206.
	 */
	public static void DropPackage()  //掉落礼包请求
	{ 
				UnityPlayer.UnitySendMessage("UICommunicator", "ShowPackageID", String.valueOf(206));
	}
	
	/**
	 * With the default value 3, this returns 3 on provider type 2 while online and 0 in every
	 * other case.
	 */
	public int OSneeds()
	{
		// only for provider type 2 while online
		return PhoneUtils.getProvidersType(this) == 2 && NetStateManager.isOnline(this) ? OSneeds : 0;
	}	

	public int Customneeds()
	{
		// only for provider type 1 while online
		return PhoneUtils.getProvidersType(this) == 1 && NetStateManager.isOnline(this) ? Customneeds : 0;
	}

	public int PaymentForCancel() {
		return PaymentForCancel;
	}	

	public int OfficialAccount_Control()
	{
		return OfficialAccount_Control;
	}

	public int ShowTipHD() {
		return ShowTipHD;
	}
	
	public int ScreenControl() {
		    return ScreenControl;
	}

	
	public int Finger()
	{    
		return Finger;	
	}
	
	
	public int GameAct()               //调用网上活动
	{  
		return isHuoDong_Web;
	}
	
	public int GameActStart()         //网上活动
	{
		Log.e("tedu","网页活动");
		StartActive.start(activity);
		return 1;
	}
	
	/**
	 * Sends the gift to the game as "ID:count", for example ID 5 and count 2 become "5:2".
	 */
	public static void GameActGift(int ID,int count)  //网页活动声明
	{
		UnityPlayer.UnitySendMessage("UICommunicator", "ActivityGift", ID+":"+count);
	}
	
	
	public int GameInSideAct()       //调用游戏内部活动
	{
		   return 0; 
	}
		
	public float PackageDelayTime()
	{
	 	return 1.5f;
	}
	
   public int PackageType()	
	{
	    return 0;
	}
	
   public int QuitGameCtr()
	{
		return 1;
	}
	
	/**
	 * Sends seven comma-joined values in a fixed order: IMEI, IMSI, MAC, version code, channel,
	 * model and OS release. String.valueOf turns a null value into the text "null", which keeps
	 * each field in its position.
	 */
	public void PhoneBasicInformation()
	{
	    try
		{
    		UnityPlayer.UnitySendMessage("UICommunicator", "PhoneBaseInformation", 
	    			String.valueOf(TelephoneUtils.getIMEI(this)) + "," + String.valueOf(TelephoneUtils.getIMSI(this)) + 
	    			"," + String.valueOf(Ed_ShowActive.getMacAddress(this))  + "," + VersionCode()  
	    			+ "," + String.valueOf(TelephoneUtils.getChannelID(this, "channelId")) + "," + String.valueOf(Build.MODEL)
	    			+ "," + String.valueOf(Build.VERSION.RELEASE));
		}catch(Exception e){
		    Log.i("UnityPlayerMessage", "" + e);
		    e.printStackTrace();
		}
	}

	/**
	 * Returns the package's versionCode as a decimal string; GetWeChat and PhoneBasicInformation
	 * both include it.
	 */
	public String VersionCode()
	{
	    PackageInfo pinfo = null;
		try
		{
			pinfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return String.valueOf(pinfo.versionCode);
	}
	
	
	
    public void FirstGameStart()   //第一次游戏启动
	{
	  try
	  {
	    UnityPlayer.UnitySendMessage("UICommunicator", "SetBuyInfo_Start", "");
	  }catch(Throwable e)
	  { }
	}

	
	public int ARControl()
	{
        return 1;
	}

	/**
	 * Sends StartApplication.abc to the game unchanged; errors are ignored.
	 */
	public void Addcharacters()
	{
	    try
		{
    		UnityPlayer.UnitySendMessage("UICommunicator", "SetAddcharacters", StartApplication.abc);
		}catch(Throwable e)
		{ }
	}

	/**
	 * Only when payClass.isshow is set, this pauses the game before showing the dialog; it always
	 * returns 0.
	 */
	public int ShowAndroidTip() 
	{
		if(payClass.isshow){
		GamePause();
		 GameTipDialog dialog = new GameTipDialog(activity);
		  dialog.show();
		}
		return 0;
	}
	
	/**
	 * Pairs with GameContinue; both only send a message to the game and swallow any error.
	 */
	public static void GamePause()
	{
		try
		{
    		UnityPlayer.UnitySendMessage("UICommunicator", "GamePause","");
		}catch(Throwable e)
		{ }
	}
	
	public static void GameContinue()
	{
		try
		{
    		UnityPlayer.UnitySendMessage("UICommunicator", "GameContinue","");
		}catch(Throwable e)
		{ }
	}

	public int ScratchTicketCtl() {
		return 0;
	}

	public int GamblingGuideCtl() {
		return 0;
	}

	public int RouletteCtl() {
		return 0;
	}
	
	public int WoSilentUserCheck()
	{
		return WoSilentUserCheck;
	}
}
