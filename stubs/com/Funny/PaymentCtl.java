// Stand-in for the game's pay-result channel to Unity: it logs the result.
package com.Funny;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class PaymentCtl {
    private static final String TAG = "PaymentCtl";

    public static void initFunction(Activity activity, Context context) {
        Log.i(TAG, "initFunction");
    }

    public static void success() {
        Log.i(TAG, "success");
    }

    public static void fail() {
        Log.i(TAG, "fail");
    }
}
