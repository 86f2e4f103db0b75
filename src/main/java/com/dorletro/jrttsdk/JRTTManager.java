/*
 * Hosts the Unity player as an Android activity and bridges it to the ad SDK for banner,
 * full-screen video and reward video ads. onCreate must run first, then Init, since Init uses the
 * container and instance set in onCreate and every Load method needs the loader that Init creates.
 * Banner layouts are kept per code id in a map and shown inside one shared container. Only the
 * last loaded full-screen and reward ads are kept, each in its own field. Video events go to the
 * Unity object "GameManager" through UnitySendMessage, with the code id of the load as the
 * argument.
 */
package com.dorletro.jrttsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dorletro.jrttsdk.service.AppDownloadStatusListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;

public class JRTTManager extends UnityPlayerActivity
{
    /**
     * Static handle to the running activity, set in onCreate; Init's UI runnable uses it to attach
     * the banner container.
     */
    public static JRTTManager mInstance;

    /**
     * Stays null until Init runs.
     */
    public static TTAdManager mManager = null;
    private TTAdNative mTTAdNative;
    private TTFullScreenVideoAd mFullScreenVideoAd;
    private TTRewardVideoAd mRewardVideoAd;
    /**
     * Full-screen transparent layout attached to the activity by Init; ShowBanner clears it before
     * adding, so it holds at most one banner layout.
     */
    private RelativeLayout mBannerContainer;
    /**
     * Banner layouts keyed by code id; a repeated code id in LoadBanner replaces the earlier
     * entry.
     */
    private HashMap<String, RelativeLayout> mBannerMap;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mInstance = this;
        mBannerMap = new HashMap<String, RelativeLayout>();
        mBannerContainer = new RelativeLayout(getApplicationContext());
        mBannerContainer.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * The view attach is posted with runOnUiThread so that it changes the view hierarchy on the UI
     * thread, whichever thread calls Init.
     */
    public void Init(String appId, String appName, boolean debug)
    {
        Context context = getApplicationContext();
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(debug) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .globalDownloadListener(new AppDownloadStatusListener(context))
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)//是否支持多进程，true支持
                .build();
        TTAdSdk.init(context, config);
        mManager = TTAdSdk.getAdManager();

        // The loader is bound to this activity; until this line runs, mTTAdNative is null and
        // every Load method throws NullPointerException.
        mTTAdNative = mManager.createAdNative(this);
        mManager.requestPermissionIfNecessary(context);
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                mInstance.addContentView(mBannerContainer, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }

    /**
     * Positions map -1 to left or bottom, 1 to right or top, and any other value to center; for
     * example (-1, -1) gives bottom-left and (0, 1) gives top-center.
     */
    public void LoadBanner(final String codeId, final int width, final int height, int horizontalPos, int verticalPos)
    {
        final RelativeLayout newBanner = new RelativeLayout(getApplicationContext());
        newBanner.setBackgroundColor(Color.TRANSPARENT);
        newBanner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (horizontalPos == -1)
            newBanner.setHorizontalGravity(Gravity.LEFT);
        else if (horizontalPos == 1)
            newBanner.setHorizontalGravity(Gravity.RIGHT);
        else
            newBanner.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        if (verticalPos == -1)
            newBanner.setVerticalGravity(Gravity.BOTTOM);
        else if (verticalPos == 1)
            newBanner.setVerticalGravity(Gravity.TOP);
        else
            newBanner.setVerticalGravity(Gravity.CENTER_VERTICAL);
        // The layout is registered before the ad loads, so ShowBanner can succeed at once and show
        // an empty layout until the banner view arrives.
        mBannerMap.put(codeId, newBanner);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();
        // Load errors are dropped, which leaves the registered layout empty.
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onBannerAdLoad(final TTBannerAd ad) {
                if (ad == null)
                    return;
                // The layout is looked up when the callback runs, so if LoadBanner runs again with
                // the same code id first, the view goes into the newer layout. The width and
                // height are pixel sizes.
                mBannerMap.get(codeId).addView(ad.getBannerView(), new ViewGroup.LayoutParams(width, height));
                // Rotates banner creatives every 30 seconds.
                ad.setSlideIntervalTime(30 * 1000);
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }
                });
            }
        });
    }

    public void LoadInteractionAd(final String codeId, int orientation)
    {
        // Cleared at once, so ShowInterVideo returns false until this load succeeds, and keeps
        // returning false if it fails.
        mFullScreenVideoAd = null;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation) //必填参数
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Only one full-screen ad is kept for all code ids, so ShowInterVideo plays
                // whichever load finished last.
                mFullScreenVideoAd = ad;
                mFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // Start and close events carry the code id passed to this load, not the
                        // one passed to ShowInterVideo.
                        UnityPlayer.UnitySendMessage("GameManager", "OnByteDanceVideoStart", codeId);
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        UnityPlayer.UnitySendMessage("GameManager", "OnByteDanceVideoClose", codeId);
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    public void LoadRewardVideoAd(final String codeId, int orientation)
    {
        // Cleared at once, so ShowRewardVideo returns false until this load succeeds or after it
        // fails.
        mRewardVideoAd = null;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)//广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(1) //奖励的数量
                .setUserID("user123")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(orientation) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A single field serves all code ids, so the last completed load wins.
                mRewardVideoAd = ad;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        UnityPlayer.UnitySendMessage("GameManager", "OnByteDanceVideoStart", codeId);
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        UnityPlayer.UnitySendMessage("GameManager", "OnByteDanceVideoClose", codeId);
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The reward message goes out only when the SDK reports the reward as
                        // verified; the amount and name are not passed to Unity.
                        if (rewardVerify)
                            UnityPlayer.UnitySendMessage("GameManager", "OnByteDanceReward", codeId);
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }


    /**
     * Returns false for a code id that LoadBanner never registered. The true result only means the
     * swap was posted, not that it has run.
     */
    public boolean ShowBanner(final String codeId)
    {
        if (!mBannerMap.containsKey(codeId))
            return false;
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Clearing first keeps a single banner visible. It also detaches the layout when
                // the same code id is shown twice, since adding a view that already has a parent
                // throws IllegalStateException.
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(mBannerMap.get(codeId));
            }
        });
        return true;
    }

    public void HideBanner(final String codeId)
    {
        if (!mBannerMap.containsKey(codeId))
            return;
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Removing a layout that is not currently in the container leaves the container
                // unchanged.
                mBannerContainer.removeView(mBannerMap.get(codeId));
            }
        });
    }

    public boolean ShowRewardVideo(final String codeId)
    {
        // The local copy makes the runnable show the ad that passed the null check, even if a
        // later load clears the field before it runs. The field is reset only by the next
        // LoadRewardVideoAd. The codeId argument is not used.
        final TTRewardVideoAd ad = mRewardVideoAd;
        if (ad == null)
            return false;
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ad.showRewardVideoAd(JRTTManager.this);
            }
        });
        return true;
    }

    public boolean ShowInterVideo(final String codeId)
    {
        // Reads the field once for the same reason as ShowRewardVideo; here the codeId is used
        // only in the log lines.
        final TTFullScreenVideoAd ad = mFullScreenVideoAd;
        if (ad == null)
        {
            Log.i("JRTT", "failed show FullVideo codeId=" + codeId);
            return false;
        }
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ad.showFullScreenVideoAd(JRTTManager.this);
            }
        });
        // Logged when the show is posted to the UI thread, before the video actually starts.
        Log.i("JRTT", "start to show FullVideo codeId=" + codeId);
        return true;
    }
}
