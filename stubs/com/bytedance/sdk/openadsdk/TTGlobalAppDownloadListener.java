// Stand-in for the ByteDance ad SDK's listener of the advertised apps' downloads.
package com.bytedance.sdk.openadsdk;

public interface TTGlobalAppDownloadListener
{
    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);
    void onDownloadFinished(long totalBytes, String fileName, String appName);
}
