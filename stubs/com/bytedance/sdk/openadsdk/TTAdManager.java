// Stand-in for the ByteDance ad SDK's manager: makes the ad loader; there are no permissions to ask here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager
{
    public TTAdNative createAdNative(Context context)
    {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context)
    {
    }
}
