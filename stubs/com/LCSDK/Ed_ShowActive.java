// Stand-in for the LCSDK event server client: the server is the URL in the system property
// huodong.url, and its reply's first line is the event switch string.
package com.LCSDK;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class Ed_ShowActive {
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    /** The server's first line, or "0" when there is no server or no answer. */
    public static String showHuoDong(Activity activity) {
        String url = System.getProperty("huodong.url");
        if (url == null) {
            return "0";
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
            String line = in.readLine();
            return line == null ? "0" : line;
        } catch (IOException e) {
            return "0";
        }
    }
}
