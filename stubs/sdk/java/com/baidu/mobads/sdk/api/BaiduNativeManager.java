// Plain stand-in of the Baidu mobads SDK (BaiduNativeManager), for running the app without that SDK.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.Collections;
import java.util.List;
import standin.ad.PlainAd;

public class BaiduNativeManager {
    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNoAd(int code, String msg, ExpressResponse response);

        void onNativeFail(int code, String msg, ExpressResponse response);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private final Context context;

    public BaiduNativeManager(Context context, String placeId) {
        this.context = context;
    }

    /** Delivers one plain feed ad. */
    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        PlainAd.post(() -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context))));
    }
}
