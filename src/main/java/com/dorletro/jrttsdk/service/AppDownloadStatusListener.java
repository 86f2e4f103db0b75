/*
 * Turns the ad SDK's download callbacks into one low-importance notification per file. Each
 * callback builds a fresh custom layout through views, fills in the sizes and status, and show
 * posts it under an id taken from the file name. A later callback for the same file therefore
 * replaces the earlier notification. The constructor must run before any callback, because it
 * creates the channel that every notification is posted to.
 */
package com.dorletro.jrttsdk.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RemoteViews;

import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadListener;
import com.dorletro.mrunchain1ggplay.resources.R;

/**
 * Shows each advertised app's download in a notification of its own, updated as the ad SDK reports it.
 */
public class AppDownloadStatusListener implements TTGlobalAppDownloadListener
{
    /**
     * Shared by the channel made in the constructor and every notification built in show, so the
     * two must stay equal.
     */
    private static final String CHANNEL_ID = "app_download";

    private final Context mContext;
    private final NotificationManager mNotificationManager;

    public AppDownloadStatusListener(Context context)
    {
        mContext = context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName)
    {
        // Multiplying before dividing keeps whole percents, rounded down: total 4000 and current
        // 1000 give 100000 / 4000 = 25. A total of zero or less shows 0% instead of dividing by
        // zero.
        long percent = totalBytes > 0 ? currBytes * 100 / totalBytes : 0;
        RemoteViews views = views(appName);
        views.setTextViewText(R.id.download_size, size(currBytes) + " / " + size(totalBytes));
        views.setTextViewText(R.id.download_status, "Downloading " + percent + "%");
        // An ongoing notification cannot be swiped away while the download runs; the finished one
        // passes false.
        show(fileName, views, android.R.drawable.stat_sys_download, true);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName)
    {
        RemoteViews views = views(appName);
        // The finished state swaps which group of the same layout is visible instead of using a
        // second layout.
        views.setViewVisibility(R.id.download_text, View.GONE);
        views.setViewVisibility(R.id.download_success, View.VISIBLE);
        views.setTextViewText(R.id.download_success_size, size(totalBytes));
        views.setTextViewText(R.id.download_success_status, "Download finished");
        show(fileName, views, android.R.drawable.stat_sys_download_done, false);
    }

    /**
     * A new RemoteViews on each call means nothing set for the downloading state carries into the
     * finished one.
     */
    private RemoteViews views(String appName)
    {
        RemoteViews views = new RemoteViews(mContext.getPackageName(), R.layout.download_notification_layout_demo);
        views.setTextViewText(R.id.desc, appName);
        return views;
    }

    private String size(long bytes)
    {
        return Formatter.formatFileSize(mContext, bytes);
    }

    private void show(String fileName, RemoteViews views, int icon, boolean ongoing)
    {
        Notification notification = new Notification.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(icon)
                .setCustomContentView(views)
                .setOngoing(ongoing)
                .build();
        // The id comes from the file name, so fileName must not be null, and notices for one file
        // replace each other. Two names with equal hash codes would also share one notification.
        mNotificationManager.notify(fileName.hashCode(), notification);
    }
}
