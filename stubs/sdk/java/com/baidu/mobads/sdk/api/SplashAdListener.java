// Plain stand-in of the Baidu mobads SDK (SplashAdListener), for running the app without that SDK.
package com.baidu.mobads.sdk.api;

public interface SplashAdListener {
    void onADLoaded();

    void onAdFailed(String reason);

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdPresent();

    void onAdExposed();

    void onAdClick();

    void onAdSkip();

    void onLpClosed();

    void onAdDismissed();
}
