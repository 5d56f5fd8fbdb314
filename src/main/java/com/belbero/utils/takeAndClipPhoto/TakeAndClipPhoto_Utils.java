/*
 * Drives a two-step photo flow on an Activity. onTakePhoto starts the system camera, which writes
 * to a timestamped .jpg under SDCard.FILE_tempImage. The host Activity must forward its
 * onActivityResult here, and results are routed by request code. After a successful capture the
 * listener gets the photo path. If the instance was built with isClip, a square 360x360 crop then
 * starts at once. The shared mStr_imagePath ties the captured and cropped files together, so a
 * crop result belongs to the most recent base path. Cancels and failures only show a toast.
 */
package com.belbero.utils.takeAndClipPhoto;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.elratro.log.LogUtils;
import com.elratro.sdCard.SDCard;
import com.elratro.toast.ToastUtils;

import java.io.File;

public class TakeAndClipPhoto_Utils {
    private Activity activity;

    private boolean mIsClip = false;


    private TakeAndClipPhoto_Listenner listenner;


    public void setListenner(TakeAndClipPhoto_Listenner listenner) {
        this.listenner = listenner;
    }

    private File mOutputFileTake;
    private File mOutputFileClip;
    private String mStr_imagePath;

    public TakeAndClipPhoto_Utils(Activity activity, boolean isClip) {
        this.activity = activity;
        this.mIsClip = isClip;
        // A base path is set here so that calling onClipPhoto directly, with no capture first,
        // still has a name for the crop output.
        mStr_imagePath = SDCard.FILE_tempImage.getPath() + File.separator + System.currentTimeMillis();
    }

    /**
     * onActivityResult
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes other than the two tags are ignored, so the host can forward every result
        // here.
        switch (requestCode) {
            case TakeAndClipPhoto_Tag.REQUEST_CODE_TAKE_PHOTO:
                onTakePhotoFinished(resultCode, data);
                break;
            case TakeAndClipPhoto_Tag.REQUEST_CODE_CLIP_PHOTO:
                onClipPhotoFinished(resultCode, data);
                break;
        }
    }

    /*************************** 拍摄照片 *****************************************************************************************/
    private boolean hasCarema() {
        PackageManager pm = activity.getPackageManager();
        // Either a rear or a front camera is enough. Without one, a toast is shown and no intent
        // is started.
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                || pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            return true;
        } else {
            showToast("no camera found");
            return false;
        }
    }

    public void onTakePhoto() {
        if (hasCarema()) {
            //目标图片
            mStr_imagePath = SDCard.FILE_tempImage.getPath() + File.separator + System.currentTimeMillis();
            mOutputFileTake = new File(mStr_imagePath + ".jpg");
            Uri uri = Uri.fromFile(mOutputFileTake);
            //intent
            Intent newIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image to mOutputFileTake. The result
            // intent's data is not read afterwards.
            newIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(newIntent, TakeAndClipPhoto_Tag.REQUEST_CODE_TAKE_PHOTO);
        }
    }

    /**
     * 结束拍摄照片
     */
    private void onTakePhotoFinished(int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                showToast("take photo canceled");
                break;
            case Activity.RESULT_OK:
                if (listenner != null)
                    listenner.takePhoto(mOutputFileTake.getPath());

                // The crop takes the file just captured as its input.
                if (mIsClip)
                    onClipPhoto(Uri.fromFile(mOutputFileTake));
                break;
            default:
                showToast("take photo failed");
                break;
        }
    }

    /*************************** 裁剪照片 *****************************************************************************************/
    public void onClipPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);
        // The crop output shares the capture's base name. For a base "dir/123" the capture is
        // "dir/123.jpg" and the crop is "dir/123_tmp.jpg".
        mOutputFileClip = new File(mStr_imagePath + "_tmp.jpg");
        intent.putExtra("output", Uri.fromFile(mOutputFileClip));
        activity.startActivityForResult(intent, TakeAndClipPhoto_Tag.REQUEST_CODE_CLIP_PHOTO);

    }

    /**
     * 结束裁剪照片
     */
    private void onClipPhotoFinished(int resultCode, Intent data) {
        LogUtils.d(String.valueOf(data));
        // Only RESULT_OK reaches the listener. The path it gets comes from mOutputFileClip, not
        // from the logged result intent.
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                showToast("clip photo canceled");
                return;
            case Activity.RESULT_OK:
                break;
            default:
                showToast("take photo failed");
                return;
        }
        if (listenner != null)
            listenner.clipPhoto(mOutputFileClip.getPath());
    }

    /** 显示提示 */
    public void showToast(String content) {
        Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
    }

    /** 显示提示 */
    public void showToastDebug(String content) {
        ToastUtils.showDebug(content);
    }
}
