// Stand-in for the ByteDance ad SDK's full-screen video ad: plays nothing; showing it reports that
// the ad showed, its video played to the end and it closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd
{
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener
    {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener)
    {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity)
    {
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onAdClose();
    }
}
