// Plain stand-in of the Baidu mobads SDK (RequestParameters), for running the app without that SDK.
package com.baidu.mobads.sdk.api;

/** The stand-in serves the same plain ad whatever is asked, so the parameters are not kept. */
public class RequestParameters {
    public static class Builder {
        public Builder addExtra(String key, String value) {
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
