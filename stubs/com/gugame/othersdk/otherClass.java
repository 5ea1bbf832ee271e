// Stand-in for the other ad SDK: it shows no ads, it logs what it was asked.
package com.gugame.othersdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class otherClass {
    private static final String TAG = "otherClass";
    private static otherClass instance;

    public static synchronized otherClass getInstance() {
        if (instance == null) {
            instance = new otherClass();
        }
        return instance;
    }

    public void init(Context context, Activity activity) {
        Log.i(TAG, "init");
    }

    public void jiKongAd(boolean show) {
        Log.i(TAG, "jiKongAd " + show);
    }

    public void sousuokuang(boolean show) {
        Log.i(TAG, "sousuokuang " + show);
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPuase() {
        Log.i(TAG, "onPuase");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
