// Plain stand-in of the Tencent ad SDK (RewardVideoAD), for running the app without that SDK.
package com.qq.e.ads.rewardvideo;

import android.app.Dialog;
import android.content.Context;
import java.util.Collections;
import standin.ad.PlainAd;

/** A reward video that plays at once: the plain view in a dialog, a reward, then closed. */
public class RewardVideoAD {
    public interface NegativeFeedbackListener {
        void onComplainSuccess();
    }

    private final Context context;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.listener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {}

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {}

    /** Reports the ad loaded, then cached. */
    public void loadAD() {
        PlainAd.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        Dialog dialog = PlainAd.show(context, PlainAd.view(context));
        PlainAd.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(Collections.emptyMap());
            dialog.dismiss();
            listener.onADClose();
        });
    }
}
