/*
 * Downloads the update package described by the starting intent's UpdateClient extra into the
 * temporary update folder, then opens the system installer for it. The service stops itself after
 * either outcome. Failures are logged and shown as a toast.
 */
package com.belbero.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.belbero.api.apiData.UpdateClient;
import com.elratro.log.LogUtils;
import com.elratro.sdCard.SDCard;
import com.elratro.toast.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * 后台下载新版apk，下载完成后打开安装界面
 */
public class DownLoadApkService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; null means no interface is offered.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UpdateClient data = (UpdateClient) intent.getSerializableExtra(UpdateService_Tag.UpdateData);
        // The local file is named after getApkName() inside SDCard.FILE_tempUpDateApp.
        File file = new File(SDCard.FILE_tempUpDateApp, data.getApkName());
        new HttpUtils().download(data.getApkUrl(), file.getAbsolutePath(), new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                LogUtils.d("DownLoadApkService", "下载完成：" + responseInfo.result.getAbsolutePath());
                installApk(responseInfo.result);
                stopSelf();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                LogUtils.e("DownLoadApkService", "下载失败：" + msg);
                ToastUtils.show("新版本下载失败");
                stopSelf();
            }
        });
        // START_NOT_STICKY: if the process is killed mid-download, the system does not restart the
        // service with this intent.
        return START_NOT_STICKY;
    }

    /**
     * 打开安装界面
     */
    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // Needed because the activity is started from a service, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
