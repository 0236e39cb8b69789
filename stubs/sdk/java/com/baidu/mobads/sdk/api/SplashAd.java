// Plain stand-in of the Baidu mobads SDK (SplashAd), for running the app without that SDK.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import standin.ad.PlainAd;

/** A splash ad: shows the plain view in the container, then is dismissed. */
public class SplashAd {
    public interface OnFinishListener {
        void onFinishActivity();
    }

    private final Context context;
    private final SplashAdListener listener;

    public SplashAd(Context context, String placeId, RequestParameters parameters, SplashAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAndShow(ViewGroup container) {
        PlainAd.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            container.addView(PlainAd.view(context));
            listener.onAdPresent();
            listener.onAdExposed();
            listener.onAdDismissed();
        });
    }

    /** Starts the given screen and tells the caller it may finish. */
    public void finishAndJump(Intent intent, OnFinishListener listener) {
        context.startActivity(intent);
        listener.onFinishActivity();
    }

    public void destroy() {}
}
