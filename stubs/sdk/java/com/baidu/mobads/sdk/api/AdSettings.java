// Plain stand-in of the Baidu mobads SDK (AdSettings), for running the app without that SDK.
package com.baidu.mobads.sdk.api;

public class AdSettings {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
