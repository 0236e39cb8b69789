// Plain stand-in of the Tencent ad SDK (NativeExpressADView), for running the app without that SDK.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import standin.ad.PlainAd;

/** A feed ad: this view holding the plain ad view. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(PlainAd.view(context));
    }

    /** Reports the view rendered, then exposed. */
    public void render() {
        PlainAd.post(() -> {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }
}
