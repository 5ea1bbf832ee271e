// Stand-in for the analytics SDK: it logs its start.
package com.Funny;

import android.content.Context;
import android.util.Log;

public class UMeng_SDK {
    public static void init(Context context) {
        Log.i("UMeng_SDK", "init");
    }
}
