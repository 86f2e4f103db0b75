// Stand-in for the ByteDance ad SDK's ad loader: no network; each load answers its listener at once,
// with an error for a slot that has no codeId, else with the ad made from the slot.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdNative
{
    private final Context context;

    TTAdNative(Context context)
    {
        this.context = context;
    }

    interface ErrorListener
    {
        void onError(int code, String message);
    }

    public interface BannerAdListener extends ErrorListener
    {
        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface FullScreenVideoAdListener extends ErrorListener
    {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener extends ErrorListener
    {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener)
    {
        if (hasCodeId(slot, listener))
            listener.onBannerAdLoad(new TTBannerAd(context, slot));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener)
    {
        if (!hasCodeId(slot, listener))
            return;
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
        listener.onFullScreenVideoCached();
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener)
    {
        if (!hasCodeId(slot, listener))
            return;
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
        listener.onRewardVideoCached();
    }

    private static boolean hasCodeId(AdSlot slot, ErrorListener listener)
    {
        if (slot.codeId != null && !slot.codeId.isEmpty())
            return true;
        listener.onError(40006, "the ad slot has no codeId");
        return false;
    }
}
