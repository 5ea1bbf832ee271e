// Stand-in for the other ad SDK: its pay result.
package com.gugame.othersdk;

public interface GuGameOtherCallback {
    void paySusses();

    void payFaild(String reason);

    void payCancal();
}
