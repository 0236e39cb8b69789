// Plain stand-in of the Baidu mobads SDK (ExpressResponse), for running the app without that SDK.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import standin.ad.PlainAd;

/** One feed ad: a plain view. It has no close, dislike or download UI, so those listeners never fire. */
public class ExpressResponse {
    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);

        void onAdExposed();

        void onAdUnionClick();
    }

    public interface ExpressAdDownloadWindowListener {
        void onADPermissionShow();

        void onADPrivacyClick();

        void onADPermissionClose();

        void onADFunctionClick();

        void adDownloadWindowShow();

        void adDownloadWindowClose();
    }

    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    public interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    public static class AdData {
        /**
         * The title is fixed in this stub, while the SDK's ad data gives the loaded ad's own
         * title.
         */
        public String getTitle() {
            return "广告";
        }
    }

    private final View view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context) {
        view = PlainAd.view(context);
    }

    public View getExpressAdView() {
        return view;
    }

    public AdData getAdData() {
        return new AdData();
    }

    /** Reports the view rendered, then exposed. */
    public void render() {
        PlainAd.post(() -> {
            if (listener == null) return;
            listener.onAdRenderSuccess(view, view.getWidth(), view.getHeight());
            listener.onAdExposed();
        });
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdCloseListener(ExpressCloseListener listener) {}

    public void setAdPrivacyListener(ExpressAdDownloadWindowListener listener) {}

    public void setAdDislikeListener(ExpressDislikeListener listener) {}
}
