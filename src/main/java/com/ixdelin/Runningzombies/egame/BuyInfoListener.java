/*
 * Receives remote switch values from the GuGame SDK through BuyInfoCallback and turns them into
 * flag values stored in static fields of UnityPlayerActivity, where the rest of the game reads
 * them. Each setter maps its integer or string codes onto a fixed table of flag values, and codes
 * outside a table leave the matching flags as they were. Several setters write the same field
 * (DropFree from setdrop and setMianFei, Customneeds from setdrop and setOtherKong), so whichever
 * call lands last decides it.
 */
package com.ixdelin.Runningzombies.egame;

import android.util.Log;

import com.gugame.gusdk.BuyInfoCallback;
import com.gugame.gusdk.GuGame;

class BuyInfoListener implements BuyInfoCallback{
		@Override
        public void setdrop(int d1, int d2, int d3){
        	// String concatenation joins the digits rather than adding them: d1=1, d2=0, d3=2 logs
        	// "102".
        	Log.e("tedu", "PayClass.d1+d2+d3="+d1+d2+d3);

        	//方案A是否掉落
        	if (d1==0) {
        		UnityPlayerActivity.DropA=0;
        		UnityPlayerActivity.DropFree=0;
			}else if (d1==1) {
        		UnityPlayerActivity.DropA=1;
        		UnityPlayerActivity.DropFree=1;

			}else {
        		UnityPlayerActivity.DropA=1;
        		UnityPlayerActivity.DropFree=0;

			}
        	//方案B是否掉落
        	if (d2==0) {
        		UnityPlayerActivity.DropB=0;

			}else {
        		UnityPlayerActivity.DropB=1;

			}
        	//方案CDE是否掉落
        	if (d3==0) {
        		UnityPlayerActivity.DropC=0;
        		UnityPlayerActivity.DropD=0;
        		UnityPlayerActivity.DropE=0;
        	}else if (d3==1) {
        		UnityPlayerActivity.DropC=1;
        		UnityPlayerActivity.DropD=1;
        		UnityPlayerActivity.DropE=1;
        	}else if (d3==2) {
        		UnityPlayerActivity.DropC=1;
        		UnityPlayerActivity.DropD=0;
        		UnityPlayerActivity.DropE=0;
        	}else if (d3==3) {
        		UnityPlayerActivity.DropC=1;
        		UnityPlayerActivity.DropD=0;
        		UnityPlayerActivity.DropE=1;
        	}
        	else if (d3==4) {
        		UnityPlayerActivity.DropC=1;
        		UnityPlayerActivity.DropD=1;
        		UnityPlayerActivity.DropE=0;
        	}
        	//客制化需求开关
        	if (d3>0 ) {
        		if (GuGame.getInstance().c1==1) {
        			UnityPlayerActivity.Customneeds=1;
				}
        		
			}
        	// This check does not depend on d3; c1 equal to 1 or 3 sets PaymentForCancel, and
        	// nothing in this listener resets it.
        	if (GuGame.getInstance().c1==1||GuGame.getInstance().c1==3) {
        		UnityPlayerActivity.PaymentForCancel=1;
			}

        }	


		@Override
		public void setKong(int k1, int g1, int v1,int z1) {
			Log.e("tedu", "PayClass.k1+g1+v1="+k1+g1+v1);
			//是否隐藏切换账号
        	if (k1==0) {
        		UnityPlayerActivity.TouShu=0;

			}else {
        		UnityPlayerActivity.TouShu=1;

			}
        	//购买模式
        	if (g1==0) {
        		UnityPlayerActivity.Buy=0;
        		UnityPlayerActivity.ScreenControl=0;
        	}else if (g1==1) {
        		UnityPlayerActivity.Buy=1;
        		UnityPlayerActivity.ScreenControl=0;
        	}else if (g1==2) {
        		UnityPlayerActivity.Buy=2;
        		UnityPlayerActivity.ScreenControl=0;
        	}else if (g1==3) {
        		UnityPlayerActivity.Buy=0;
        		UnityPlayerActivity.ScreenControl=1;
        	}
        	else if (g1==4) {
        		UnityPlayerActivity.Buy=2;
        		UnityPlayerActivity.ScreenControl=1;
        	}
        	//图标显示
        	if (v1==0) {
        		UnityPlayerActivity.ShowTip=0;
        		UnityPlayerActivity.ShowTipHD=0;

			}else if (v1==1) {
        		UnityPlayerActivity.ShowTip=1;
        		UnityPlayerActivity.ShowTipHD=2;

			}else if (v1==2) {
				UnityPlayerActivity.ShowTip=2;
        		UnityPlayerActivity.ShowTipHD=1;
			}
	       // Only z1 equal to 1 triggers DropPackage; any other value does nothing here.
	       if (z1==1) {
	    	   UnityPlayerActivity.DropPackage();
		}
		}

		@Override
		public void setMianFei(int m) {
			

        	// Overwrites the DropFree value derived from d1 in setdrop, so the later of the two
        	// calls wins.
        	if (m==0) {
        		UnityPlayerActivity.DropFree=0;

			}else {
        		UnityPlayerActivity.DropFree=1;

			}

    	
		}
		@Override
		public void setHappiness(int h, int X1,int s2) {

    		if (h==0) {
    			UnityPlayerActivity.NewHand=0;
    			UnityPlayerActivity.LimitTimeGift=1;
			}else if (h==1) {
				UnityPlayerActivity.NewHand=1;
				UnityPlayerActivity.LimitTimeGift=1;

			}else{
				UnityPlayerActivity.NewHand=1;
        		UnityPlayerActivity.LimitTimeGift=0;

			}
    		// When s2 is exactly 32, j1 is forced to 2 unless a payment has already succeeded
    		// through payClass, in which case the saved value is put back at once.
    		int jidi=GuGame.j1;
    		if (s2==32) {
				GuGame.j1=2;
				if (payClass.isSuccess) {
					GuGame.j1=jidi;
				}
			}

    		Log.i("useraction", String.valueOf(s2));
    		Log.i("useraction", "OfficialAccount_Control="+UnityPlayerActivity.OfficialAccount_Control);
    		// The three bit tests run in order and each overwrites the last, so the highest set
    		// bit wins: s2=96 gives 2, s2=160 gives 4, and s2 with none of these bits leaves the
    		// field unchanged.
    		if ((s2&32)>0) {
				UnityPlayerActivity.OfficialAccount_Control=1;
			}
    		if ((s2&64)>0) {
				UnityPlayerActivity.OfficialAccount_Control=2;
			}
    		if ((s2&128)>0) {
				UnityPlayerActivity.OfficialAccount_Control=4;
			}

    		
		}
		
		@Override
		public void setSound(boolean s) {
			// Both branches post to the UI thread of payClass.mActivity, which is only set by
			// payClass.init.
			if (s) {
				payClass.mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						GuGame.getInstance().openSouns();
					}
				});
				
				
			}else {
				payClass.mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						GuGame.getInstance().closeSouns();
					}
				});
			}
		}
		@Override
		public void setMonth(int m) {}

		@Override
		public void setOtherKong(String k1, String k2,
				String k3) {
			// Unlike setdrop, this can clear Customneeds; k2 other than "0" maps to 3, not 1, and
			// a null k1 or k2 throws NullPointerException on equals.
			if (k1.equals("0")) {
				UnityPlayerActivity.Customneeds=0;

			}else {
				UnityPlayerActivity.Customneeds=1;

			}
			if (k2.equals("0")) {
				UnityPlayerActivity.OSneeds=0;
			}else {
				UnityPlayerActivity.OSneeds=3;
			}

		}
		@Override
		public void setMyDlog(int i) {
			// Only raises isshow; payClass reads it on ad event 11 to decide whether to call
			// sousuokuang(true).
			if (i==1) {
				payClass.isshow=true;
			}
			
		}

		
}
