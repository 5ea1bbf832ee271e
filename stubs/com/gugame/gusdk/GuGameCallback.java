// Stand-in for the GuGame SDK: its pay result.
package com.gugame.gusdk;

public interface GuGameCallback {
    void paySusses();

    void payFaild();

    void payCancal();
}
