// Stand-in for the GuGame SDK: how its settings server hands the game its switches.
package com.gugame.gusdk;

public interface BuyInfoCallback {
    void setdrop(int d1, int d2, int d3);

    void setKong(int k1, int g1, int v1, int z1);

    void setMianFei(int m);

    void setHappiness(int h, int x1, int s2);

    void setSound(boolean on);

    void setMonth(int m);

    void setOtherKong(String k1, String k2, String k3);

    void setMyDlog(int i);
}
