// Plain stand-in of the Tencent ad SDK (ServerSideVerificationOptions), for running the app without that SDK.
package com.qq.e.ads.rewardvideo;

/** The stand-in has no server to verify with, so the options are not kept. */
public class ServerSideVerificationOptions {
    public static class Builder {
        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
