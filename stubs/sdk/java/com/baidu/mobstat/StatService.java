// Plain stand-in of the Baidu statistics SDK (StatService), for running the app without that SDK:
// it sends nothing and only records that the statistics were started.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    private static boolean started;

    public static void init(Context context, String appKey, String channel) {}

    public static void setAuthorizedState(Context context, boolean authorized) {}

    public static void start(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
