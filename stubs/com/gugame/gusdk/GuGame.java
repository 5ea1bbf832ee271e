// Stand-in for the GuGame payment and ad SDK: every pay answers unpaid; sound, toast and exit
// are done with Android itself.
package com.gugame.gusdk;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.widget.Toast;

public class GuGame {
    private static final String TAG = "GuGame";
    private static GuGame instance;
    /** Switches of the settings server, 0 until it sets them. */
    public int c1;
    public static int j1;
    private Activity activity;

    public static synchronized GuGame getInstance() {
        if (instance == null) {
            instance = new GuGame();
        }
        return instance;
    }

    public void init(Activity activity, Context context, boolean log, boolean debug, BuyInfoCallback callback) {
        this.activity = activity;
        Log.i(TAG, "init");
    }

    public void pay(String code, boolean showDialog, GuGameCallback callback, OtherSDKCallback other) {
        unpaid("pay " + code, callback);
    }

    public void pay(String code, GuGameCallback callback, OtherSDKCallback other) {
        unpaid("jump pay " + code, callback);
    }

    public void Unicom18Command(GuGameCallback callback) {
        unpaid("Unicom18Command", callback);
    }

    public void leYouBaoYue(int code, GuGameCallback callback) {
        unpaid("leYouBaoYue " + code, callback);
    }

    private void unpaid(String what, GuGameCallback callback) {
        Log.i(TAG, what + ": unpaid");
        callback.payFaild();
    }

    /** The exit dialog, confirmed by the player. */
    public void otherExit(OtherSDKCallback callback) {
        callback.GunAddAd(10);
    }

    public void GuGameExit() {
        activity.finish();
    }

    public void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public void openSouns() {
        music(AudioManager.ADJUST_UNMUTE);
    }

    public void closeSouns() {
        music(AudioManager.ADJUST_MUTE);
    }

    private void music(int direction) {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, 0);
    }

    public void otherTj(int code) {
        Log.i(TAG, "otherTj " + code);
    }

    public void onResume(Activity activity, Context context) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity, Context context) {
        Log.i(TAG, "onPause");
    }
}
