/*
 * Plays the game's side once under Robolectric and prints what it would receive, without asserting
 * anything. It loads and shows each kind of ad through the static instance and clicks the banner
 * so the stub reports an app download. It then prints the Unity log messages and each
 * notification's app name and status.
 */
package com.dorletro.jrttsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorletro.mrunchain1ggplay.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: Android starts JRTTManager, this does the game's part. Run: mvn -q test -Dtest=UnityGameExample */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample
{
    @Test
    public void playTheGame()
    {
        Robolectric.buildActivity(JRTTManager.class).setup();
        // The game reaches the manager only through this static field, which holds the started
        // activity.
        JRTTManager ads = JRTTManager.mInstance;
        ads.Init("5001121", "mrunchain1ggplay", true);
        // The gravity pair here is 0 and -1, unlike the test's pairs.
        ads.LoadBanner("banner", 320, 50, 0, -1);
        ads.ShowBanner("banner");
        ads.LoadInteractionAd("fullscreen", 1);
        ads.ShowInterVideo("fullscreen");
        ads.LoadRewardVideoAd("reward", 1);
        ads.ShowRewardVideo("reward");
        // The player clicks the banner's ad.
        ViewGroup container = (ViewGroup) ((ViewGroup) ads.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        // Hiding the banner leaves the download notification in place, so it is still printed
        // below.
        ads.HideBanner("banner");

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
            System.out.println("game receives " + item.msg);
        NotificationManager notifications = (NotificationManager) ads.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(notifications).getAllNotifications())
        {
            // Inflating the notification's custom view is the only way to read its texts in this
            // run.
            View view = notification.contentView.apply(ads, container);
            System.out.println("notification: " + text(view, R.id.desc) + ", " + text(view, R.id.download_success_status));
        }
    }

    private static String text(View view, int id)
    {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
