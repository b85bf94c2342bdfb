/*
 * Plain stand-in for the CSJ ad SDK, which can't be had here: the settings the SDK is started
 * with. No ad ever fills, so they are only kept.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Start settings of the SDK, made with {@link Builder}.
 */
public class TTAdConfig {
    private final String appId;
    private final String appName;

    private TTAdConfig(Builder builder) {
        this.appId = builder.appId;
        this.appName = builder.appName;
    }

    String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;
        private String appName;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
