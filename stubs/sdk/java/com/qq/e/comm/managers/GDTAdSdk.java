// Plain stand-in of the Tencent ad SDK (GDTAdSdk), for running the app without that SDK.
package com.qq.e.comm.managers;

import android.content.Context;
import standin.ad.PlainAd;

public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {}

    /** Nothing to start: reports success on the main thread. */
    public static void start(OnStartListener listener) {
        PlainAd.post(listener::onStartSuccess);
    }
}
