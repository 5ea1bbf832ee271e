// Stand-in for the LCSDK phone helpers: IMEI and IMSI from Android, channel from the manifest.
package com.LCSDK;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.gugame.gusdk.PhoneUtils;

public class TelephoneUtils {
    /** null without READ_PHONE_STATE. */
    public static String getIMEI(Context context) {
        try {
            return phone(context).getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** null without READ_PHONE_STATE. */
    public static String getIMSI(Context context) {
        try {
            return phone(context).getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getChannelID(Context context, String key) {
        return PhoneUtils.getChannelName(context, key);
    }

    private static TelephonyManager phone(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
