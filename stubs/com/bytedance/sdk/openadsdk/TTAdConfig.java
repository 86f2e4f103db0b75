// Stand-in for the ByteDance ad SDK's configuration: keeps the global download listener, accepts the rest.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig
{
    TTGlobalAppDownloadListener downloadListener;

    public static class Builder
    {
        private final TTAdConfig config = new TTAdConfig();

        /**
         * This stub drops the app id, whereas the ad SDK's config keeps it for init.
         */
        public Builder appId(String appId) { return this; }
        public Builder useTextureView(boolean useTextureView) { return this; }
        public Builder appName(String appName) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder allowShowPageWhenScreenLock(boolean allow) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder globalDownloadListener(TTGlobalAppDownloadListener listener) { config.downloadListener = listener; return this; }
        public Builder directDownloadNetworkType(int... networkTypes) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public TTAdConfig build() { return config; }
    }
}
