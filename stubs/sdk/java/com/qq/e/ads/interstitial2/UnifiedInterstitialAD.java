// Plain stand-in of the Tencent ad SDK (UnifiedInterstitialAD), for running the app without that SDK.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import standin.ad.PlainAd;

/** An interstitial: the plain view in a dialog; closing the dialog closes the ad. */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {}

    /** Reports the ad received, then rendered. */
    public void loadAD() {
        PlainAd.post(() -> {
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void show() {
        dialog = PlainAd.show(activity, PlainAd.view(activity));
        dialog.setOnDismissListener(d -> listener.onADClosed());
        PlainAd.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
        });
    }

    public void close() {
        if (dialog != null) dialog.dismiss();
    }

    public void destroy() {}
}
