// Stand-in for the ByteDance ad SDK's entry point: keeps the config that Init hands it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk
{
    static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig)
    {
        config = adConfig;
    }

    public static TTAdManager getAdManager()
    {
        return new TTAdManager();
    }
}
