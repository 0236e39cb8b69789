// Plain stand-in of the Tencent ad SDK (UnifiedBannerView), for running the app without that SDK.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import standin.ad.PlainAd;

/** A banner: this view holding the plain ad view. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        addView(PlainAd.view(activity));
    }

    /** Reports the ad received, then exposed. */
    public void loadAD() {
        PlainAd.post(() -> {
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {}
}
