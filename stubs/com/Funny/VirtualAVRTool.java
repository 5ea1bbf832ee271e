// Stand-in for an SDK tool the game starts; it does nothing here.
package com.Funny;

public class VirtualAVRTool {
    public static void Init() {
    }
}
