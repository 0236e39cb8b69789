// Plain stand-in of the Pangle SDK (TTNativeExpressAd), for running the app without that SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import standin.ad.PlainAd;

/** A banner, feed or interstitial ad: one plain view. */
public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        view = PlainAd.view(context);
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Reports the view rendered, then shown. */
    public void render() {
        PlainAd.post(() -> {
            if (listener == null) return;
            listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
            listener.onAdShow(view, 0);
        });
    }

    /** Shows an interstitial: the view in a dialog. */
    public void showInteractionExpressAd(Activity activity) {
        PlainAd.show(activity, view);
    }
}
