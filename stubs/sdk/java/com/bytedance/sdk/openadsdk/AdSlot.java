// Plain stand-in of the Pangle SDK (AdSlot), for running the app without that SDK.
package com.bytedance.sdk.openadsdk;

/** The stand-in serves the same plain ad for every slot, so the settings are not kept. */
public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
