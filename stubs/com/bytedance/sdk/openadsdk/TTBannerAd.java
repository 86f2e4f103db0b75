// Stand-in for the ByteDance ad SDK's banner ad: its view is a plain solid placeholder.
// A click on it reports the download of the advertised app (named after the slot) to the global download
// listener, with no network: half the bytes, then all of them. One creative: nothing slides.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTBannerAd
{
    private static final long APP_SIZE = 4 * 1024 * 1024;

    private final View bannerView;
    private AdInteractionListener interactionListener;

    public interface AdInteractionListener
    {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
    }

    TTBannerAd(Context context, final AdSlot slot)
    {
        bannerView = new View(context);
        bannerView.setBackgroundColor(Color.rgb(255, 152, 0));
        bannerView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (interactionListener != null)
                    interactionListener.onAdClicked(view, 4);
                TTGlobalAppDownloadListener downloads = TTAdSdk.config.downloadListener;
                if (downloads == null)
                    return;
                String fileName = slot.codeId + ".apk", appName = "App " + slot.codeId;
                downloads.onDownloadActive(APP_SIZE, APP_SIZE / 2, fileName, appName);
                downloads.onDownloadFinished(APP_SIZE, fileName, appName);
            }
        });
    }

    public View getBannerView()
    {
        return bannerView;
    }

    public void setSlideIntervalTime(int intervalTime)
    {
    }

    public void setBannerInteractionListener(AdInteractionListener listener)
    {
        interactionListener = listener;
    }
}
