// Plain stand-in of the Tencent ad SDK (SplashAD), for running the app without that SDK.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import standin.ad.PlainAd;

/** A splash ad: shows the plain view in the container, then is dismissed. */
public class SplashAD {
    private final Context context;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        PlainAd.post(() -> {
            listener.onADLoaded(System.currentTimeMillis() + 60_000);
            container.addView(PlainAd.view(context));
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }
}
