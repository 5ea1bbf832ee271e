// Stand-in for the GuGame SDK: its ad and exit events.
package com.gugame.gusdk;

public interface OtherSDKCallback {
    void GunAddAd(int type);
}
