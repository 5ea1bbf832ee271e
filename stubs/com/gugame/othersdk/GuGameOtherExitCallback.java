// Stand-in for the other ad SDK: its exit event.
package com.gugame.othersdk;

public interface GuGameOtherExitCallback {
    void GuGameExit();
}
