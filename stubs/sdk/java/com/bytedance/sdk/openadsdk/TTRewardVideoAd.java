// Plain stand-in of the Pangle SDK (TTRewardVideoAd), for running the app without that SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import standin.ad.PlainAd;

/** A reward video that plays at once: the plain view in a dialog, a valid reward, then closed. */
public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean isRewardValid, int rewardType, String rewardName, int rewardAmount, String extra);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onAdClose();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {}

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** No replay is offered, so this listener is never called. */
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {}

    public void showRewardVideoAd(Activity activity) {
        Dialog dialog = PlainAd.show(activity, PlainAd.view(activity));
        PlainAd.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 0, "", 1, "");
            listener.onRewardArrived(true, 0, new Bundle());
            dialog.dismiss();
            listener.onAdClose();
        });
    }
}
