// Stand-in for the in-app billing plug-in: what the game hears from it.
package com.Unity.IAP;

public interface IPurchase {
    void OnInitFinish(int code);

    void onBillingFinish(int code, String payCode, String tradeId);
}
