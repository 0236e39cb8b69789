// Plain stand-in of the Baidu mobads SDK (RewardVideoAd), for running the app without that SDK.
package com.baidu.mobads.sdk.api;

import android.app.Dialog;
import android.content.Context;
import standin.ad.PlainAd;

/** A reward video that plays at once: the plain view in a dialog, a valid reward, then closed. */
public class RewardVideoAd {
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void playCompletion();

        void onRewardVerify(boolean rewardVerify);

        void onAdSkip(float playScale);

        void onAdClose(float playScale);
    }

    private final Context context;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setBidFloor(int bidFloor) {}

    public void load() {
        PlainAd.post(() -> {
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        Dialog dialog = PlainAd.show(context, PlainAd.view(context));
        PlainAd.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            dialog.dismiss();
            listener.onAdClose(1f);
        });
    }
}
