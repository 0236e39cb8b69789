// Plain stand-in of the Tencent ad SDK (UnifiedInterstitialMediaListener), for running the app without that SDK.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/** The stand-in's interstitial has no video, so these are never called. */
public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError error);

    void onVideoPageOpen();

    void onVideoPageClose();
}
