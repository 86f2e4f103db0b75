/*
 * Drives JRTTManager under Robolectric the way the game does, against the stub ad SDK and the stub
 * UnityPlayer. Before each test, startAndInit starts the activity and calls Init. The tests then
 * check the views in the banner container, the messages written to the log under the tag Unity,
 * and the notifications that AppDownloadStatusListener posts. Video shows are called from a worker
 * thread, and the main looper is idled before messages are read, so the shows are expected to run
 * later on the UI thread.
 */
package com.dorletro.jrttsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorletro.jrttsdk.service.AppDownloadStatusListener;
import com.dorletro.mrunchain1ggplay.resources.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

@RunWith(RobolectricTestRunner.class)
public class JRTTManagerTest
{
    private JRTTManager manager;
    private RelativeLayout container;

    @Before
    public void startAndInit()
    {
        manager = Robolectric.buildActivity(JRTTManager.class).setup().get();
        manager.Init("5001121", "game", true);
        // The first child of the content frame is the container that Init lays over the screen;
        // banners are added into it.
        container = (RelativeLayout) ((ViewGroup) manager.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startsFromTheManifestAndInitLaysTheBannerContainerOverTheScreen()
    {
        assertEquals(JRTTManager.class.getName(),
                manager.getPackageManager().getLaunchIntentForPackage(manager.getPackageName()).getComponent().getClassName());
        assertTrue(manager.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertSame(manager, JRTTManager.mInstance);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        // Alpha 0 makes the full-screen container's background fully transparent.
        assertEquals(0, ((ColorDrawable) container.getBackground()).getAlpha());
    }

    @Test
    public void oneBannerShowsAtATimeWhereItsGravitiesPutItAndHides()
    {
        // A name that was never loaded cannot be shown.
        assertFalse(manager.ShowBanner("unknown"));
        // The assertions below expect the gravity pair (1, -1) to mean right and bottom, and (0,
        // 0) to mean center.
        manager.LoadBanner("banner", 320, 50, 1, -1);
        manager.LoadBanner("other", 300, 60, 0, 0);
        assertTrue(manager.ShowBanner("banner"));
        RelativeLayout banner = (RelativeLayout) container.getChildAt(0);
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, banner.getGravity());
        assertEquals(320, banner.getChildAt(0).getLayoutParams().width);
        assertEquals(50, banner.getChildAt(0).getLayoutParams().height);

        // Showing a second banner replaces the first, so the container still holds exactly one
        // child.
        assertTrue(manager.ShowBanner("other"));
        assertEquals(1, container.getChildCount());
        assertEquals(Gravity.CENTER, ((RelativeLayout) container.getChildAt(0)).getGravity());
        manager.HideBanner("other");
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void fullScreenVideoShowsOnlyAfterAGoodLoadAndTellsTheGame()
    {
        assertFalse(manager.ShowInterVideo("video"));
        manager.LoadInteractionAd("video", 1);
        // An empty codeId makes the stub loader call onError, so no ad is kept under the empty
        // name and showing it fails.
        manager.LoadInteractionAd("", 1);
        assertFalse(manager.ShowInterVideo(""));
        manager.LoadInteractionAd("video", 1);
        // The game calls from its own thread, and may load again before the UI thread shows the ad.
        assertTrue(CompletableFuture.supplyAsync(() -> manager.ShowInterVideo("video")).join());
        // This failed load comes after the show was queued; the expected messages show that it
        // does not stop the video.
        manager.LoadInteractionAd("", 1);
        // Idling runs the queued show, and the stub ad then reports show, completion and close at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
        // Video completion is expected to send no message, so only start and close reach the game.
        assertEquals(Arrays.asList("GameManager.OnByteDanceVideoStart(video)", "GameManager.OnByteDanceVideoClose(video)"),
                gameMessages());
    }

    @Test
    public void rewardVideoTellsTheGameOfTheReward()
    {
        assertFalse(manager.ShowRewardVideo("reward"));
        manager.LoadRewardVideoAd("reward", 1);
        assertTrue(CompletableFuture.supplyAsync(() -> manager.ShowRewardVideo("reward")).join());
        manager.LoadRewardVideoAd("", 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The stub reports the reward between start and close, with the name and amount taken from
        // the slot.
        assertEquals(Arrays.asList("GameManager.OnByteDanceVideoStart(reward)", "GameManager.OnByteDanceReward(reward)",
                "GameManager.OnByteDanceVideoClose(reward)"), gameMessages());
    }

    @Test
    public void clickOnABannerAdShowsTheFinishedAppDownloadInANotification()
    {
        manager.LoadBanner("banner", 320, 50, 0, 0);
        manager.ShowBanner("banner");
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        View content = notificationContent();
        assertEquals("App banner", text(content, R.id.desc));
        assertEquals("Download finished", text(content, R.id.download_success_status));
    }

    @Test
    public void downloadInProgressShowsItsShare()
    {
        // Total 4000 and current 1000 give 25%. The expected sizes assume 1000-byte kilobytes.
        new AppDownloadStatusListener(manager).onDownloadActive(4000, 1000, "a.apk", "A");
        View content = notificationContent();
        assertEquals("1.00 kB / 4.00 kB", text(content, R.id.download_size));
        assertEquals("Downloading 25%", text(content, R.id.download_status));
    }

    /**
     * Each entry is one message the stub UnityPlayer wrote, as object.method(message), in the
     * order it was sent.
     */
    private static List<String> gameMessages()
    {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
            messages.add(item.msg);
        return messages;
    }

    /**
     * Fails unless exactly one notification was posted, then inflates its custom view so the tests
     * can read its texts.
     */
    private View notificationContent()
    {
        List<Notification> notifications = shadowOf((NotificationManager) manager.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, notifications.size());
        return notifications.get(0).contentView.apply(manager, container);
    }

    /**
     * The id must belong to a TextView in the inflated layout; otherwise the cast or the lookup
     * fails.
     */
    private static String text(View content, int id)
    {
        return ((TextView) content.findViewById(id)).getText().toString();
    }
}
