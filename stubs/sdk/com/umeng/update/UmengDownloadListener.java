/*
 * Stand-in for the Umeng update SDK's UmengDownloadListener: lets the app's code run here; the
 * progress of an update download (end result 0 failed, 1 done).
 */
package com.umeng.update;

public interface UmengDownloadListener {
    void OnDownloadStart();

    void OnDownloadUpdate(int progress);

    void OnDownloadEnd(int result, String file);
}
