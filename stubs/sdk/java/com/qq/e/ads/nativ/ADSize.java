// Plain stand-in of the Tencent ad SDK (ADSize), for running the app without that SDK.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {}
}
