/*
 * Bridges the game to the GuGame payment SDK and the otherClass SDK through static state. init
 * stores the activity and context, registers BuyInfoListener with GuGame and starts otherClass;
 * pay, exit and the ad callback post work through the stored activity, so init has to come first.
 * Payment results from both SDK callback objects are forwarded to PaymentCtl, and the
 * guGameOtherCallback path also records success in isSuccess, which BuyInfoListener reads.
 * Lifecycle methods pass resume, pause and destroy on to the SDKs.
 */
package com.ixdelin.Runningzombies.egame;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.Funny.PaymentCtl;
import com.gugame.gusdk.BuyInfoCallback;
import com.gugame.gusdk.GuGame;
import com.gugame.gusdk.GuGameCallback;
import com.gugame.gusdk.OtherSDKCallback;
import com.gugame.gusdk.PhoneUtils;
import com.gugame.othersdk.GuGameOtherCallback;
import com.gugame.othersdk.GuGameOtherExitCallback;
import com.gugame.othersdk.otherClass;
import com.unity3d.player.UnityPlayer;

public class payClass {
	public static Activity mActivity;
	public static Context mContext;
	public static payClass instance;
	public static String SIM_ID;
	/**
	 * Set only by a successful guGameOtherCallback payment and never cleared here;
	 * BuyInfoListener.setHappiness checks it.
	 */
	public static boolean isSuccess=false;
	/**
	 * Raised by BuyInfoListener.setMyDlog and read when ad event 11 arrives.
	 */
	public static boolean isshow=false;
	public static payClass getInstance() {
		if (instance == null) {
			synchronized (payClass.class) {
				instance = new payClass();
			}
		}
		return instance;
	}

	public void init(Activity activity, Context context) {
		mActivity = activity;
		mContext = context;
        Log.i("jill", "channelName=" +
                PhoneUtils.getChannelName(mActivity, "UMENG_CHANNEL"));
		//打开关闭日志
		GuGame.getInstance().init(activity, context,true,true ,setBuyinfoCallback);	
		otherClass.getInstance().init(mContext,mActivity);
		}


	public void pay(String paycode) {
		// The code must be numeric, and its range picks the route; a non-numeric string throws
		// NumberFormatException from Integer.valueOf.
		int money=Integer.valueOf(paycode);
		// 普通支付支付
		if (money<100) {
			SIM_ID=paycode;
			if (SIM_ID.equals("17")) {
				GuGame.getInstance().Unicom18Command(gameCallback);
				

			}else if(SIM_ID.equals("18")) {
				GuGame.getInstance().leYouBaoYue(1004, gameCallback);

			}else {
				// Copied into a final local so the Runnable uses this call's code even if a later
				// pay call replaces SIM_ID first.
				final String code = SIM_ID;
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						GuGame.getInstance().pay(code, true, gameCallback,otherSDKCallback);
						Log.i("tedu", "2.payClass.pay");
							
						
					}
				});

			}
			
		}else if(money>=100){//跳转支付
			// From 100 up, 100 is subtracted to get the item: "105" becomes "5" and is passed to
			// the pay overload without the boolean, called on the current thread.
			SIM_ID = String.valueOf(money-100);
			if (SIM_ID.equals("17")) {
			}
			else if(SIM_ID.equals("18")) {
			}
			else {
				GuGame.getInstance().pay(SIM_ID, gameCallback,otherSDKCallback);
			}
		}
		
		

	}
	
	public void payMoney() {
		GuGame.getInstance().leYouBaoYue(1004, gameCallback);

	}
	
	// 退出
	public static OtherSDKCallback otherSDKCallback = new OtherSDKCallback() {
		
		@Override
		public void GunAddAd(int type) {
			Log.i("11111111111type", String.valueOf(type));
			// Event types from the other SDK; 0, 1, 2, 8 and unknown types are ignored.
			switch (type) {
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 8:
				break;
			case 9:
				//隐藏广告退出界面
				otherClass.getInstance().jiKongAd(false);
				break;
			 case 10:
                 UnityPlayer.UnitySendMessage("Scripts", "onExit", "");
                 break;
			 case 11:

				 // On the UI thread, sousuokuang(true) runs first only when isshow is set, and
				 // jiKongAd(true) then runs in every case.
				 mActivity.runOnUiThread(new Runnable() {
			            public void run() {
			            	if (isshow) {
			            		otherClass.getInstance().sousuokuang(true);
							}
			            	otherClass.getInstance().jiKongAd(true);
						}
					});
		            break;
			case 15:
				UnityPlayerActivity.instance1.MyAdMobDismiss(); //广告如果是联网的用dismiss
				break;
			default:
				break;
			}
		}
	};
	 /**
	  * Passes the other SDK's exit request straight to GuGameExit.
	  */
	 public static GuGameOtherExitCallback gameExitCallback = new GuGameOtherExitCallback() {
	        @Override
	        public void GuGameExit() {
	            GuGame.getInstance().GuGameExit();
	        }
	    };
	/**
	 * Calls otherExit on the current thread; exit wraps it to run on the UI thread of mActivity.
	 */
	public static void Exit() {
		GuGame.getInstance().otherExit(otherSDKCallback);
		Log.i("tedu","otherExit");
	}
	public void exit() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Exit();
				Log.i("tedu", "Exit");
			}
		});
	}
	 /**
     * 回调接口
     * */
	public static GuGameCallback gameCallback=new GuGameCallback() {
		
		@Override
		public void paySusses() {

				PaymentCtl.success();
				Log.i("tedu", "PaymentCtl.success()");
		}
		
		@Override
		public void payFaild() {

			PaymentCtl.fail();
		}
		
		// Cancel is reported to PaymentCtl as a failure, so the game cannot tell the two apart
		// from this callback.
		@Override
		public void payCancal() {

			PaymentCtl.fail();
		}
	};
	/**
	 * Forwards the lifecycle to both SDKs; only GuGame receives the activity and context.
	 */
	public void onResume(final Activity context,final Context mcontext) {
		GuGame.getInstance().onResume(context, mcontext);
		otherClass.getInstance().onResume();
	}

	public void onPause(final Activity context,final Context mcontext) {
		GuGame.getInstance().onPause(context, mcontext);
		otherClass.getInstance().onPuase();
	}

	public void onDestroy() {
		otherClass.getInstance().onDestroy();
	}
	/**
	 * Besides PaymentCtl, this path reports a statistic code through otherTj (20 success, 30
	 * failure, 40 cancel) and shows a toast.
	 */
	public static GuGameOtherCallback guGameOtherCallback=new GuGameOtherCallback() {
		
		@Override
		public void paySusses() {
			PaymentCtl.success();
			Log.i("tedu", "GuGameOtherCallback.paySusses");
			GuGame.getInstance().otherTj(20);
			GuGame.getInstance().showToast("支付成功");
			// Read by BuyInfoListener.setHappiness to restore j1 after the s2==32 override.
			isSuccess=true;
			//支付上报
		}
		
		@Override
		public void payFaild(String arg0) {
			PaymentCtl.fail();
			Log.i("tedu", "GuGameOtherCallback.payFaild");
			GuGame.getInstance().otherTj(30);
			GuGame.getInstance().showToast("支付失败");
			//支付失败上报
		}
		
		@Override
		public void payCancal() {
			PaymentCtl.fail();
			Log.i("tedu", "GuGameOtherCallback.payFaild");
			GuGame.getInstance().otherTj(40);
			GuGame.getInstance().showToast("取消支付");
			//支付取消上报
		}
	};
	/**
	 * Created at class load, so it exists before init passes it to GuGame.getInstance().init.
	 */
	public static BuyInfoCallback setBuyinfoCallback=new BuyInfoListener();
}
