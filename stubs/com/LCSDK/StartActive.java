// Stand-in for the LCSDK event page: opens the event server's URL (system property huodong.url).
package com.LCSDK;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class StartActive {
    public static void start(Activity activity) {
        String url = System.getProperty("huodong.url");
        if (url != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
