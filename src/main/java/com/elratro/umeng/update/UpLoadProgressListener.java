/*
 * Callbacks MyUmengUpdate drives for download start, download or unpack progress, and success.
 */
package com.elratro.umeng.update;

public interface UpLoadProgressListener {


    void onStart();

    void onDownLoadProgress(int progress);

    void onUnpackProgress(int progress);

    void onEnd();
}
