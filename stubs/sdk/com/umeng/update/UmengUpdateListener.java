/*
 * Stand-in for the Umeng update SDK's UmengUpdateListener: lets the app's code run here; the
 * answer of an update check (status 0 found, 1 none, 3 time-out).
 */
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse response);
}
