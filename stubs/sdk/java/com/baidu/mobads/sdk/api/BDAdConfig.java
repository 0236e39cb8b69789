// Plain stand-in of the Baidu mobads SDK (BDAdConfig), for running the app without that SDK.
package com.baidu.mobads.sdk.api;

import standin.ad.PlainAd;

public class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private final BDAdInitListener listener;

    private BDAdConfig(BDAdInitListener listener) {
        this.listener = listener;
    }

    /** Nothing to set up: reports success on the main thread. */
    public void init() {
        if (listener != null) PlainAd.post(listener::success);
    }

    public static class Builder {
        private BDAdInitListener listener;

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setWXAppid(String wxAppId) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(android.content.Context context) {
            return new BDAdConfig(listener);
        }
    }
}
