// Plain stand-in of the Baidu mobads SDK (ExpressInterstitialAd), for running the app without that SDK.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import standin.ad.PlainAd;

/** An interstitial: the plain view in a dialog; closing the dialog closes the ad. */
public class ExpressInterstitialAd {
    private final Context context;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String placeId) {
        this.context = context;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    /** Reports loaded, then cached. */
    public void load() {
        PlainAd.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public void show(Activity activity) {
        PlainAd.show(activity, PlainAd.view(context)).setOnDismissListener(d -> listener.onAdClose());
        PlainAd.post(listener::onADExposed);
    }
}
