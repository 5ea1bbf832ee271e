// Stand-in for the in-app billing plug-in: every order answers unpaid.
package com.Unity.IAP;

import android.content.Context;

public class GamePurchase {
    /** The code onBillingFinish gives an order that was not paid. */
    public static final int UNPAID = 1;
    private static GamePurchase instance;
    private IPurchase purchase;

    public static synchronized GamePurchase Instance() {
        if (instance == null) {
            instance = new GamePurchase();
        }
        return instance;
    }

    public void RegisterContext(Context context) {
    }

    public void Init(IPurchase purchase) {
        this.purchase = purchase;
        purchase.OnInitFinish(0);
    }

    public void order(int orderType) {
        purchase.onBillingFinish(UNPAID, String.valueOf(orderType), "");
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
