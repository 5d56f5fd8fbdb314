/*
 * Shrinks the images in a list on a background thread before upload, then hands the list to
 * onComplete on the UI thread. The work list comes from the constructor, not from execute's
 * arguments. Items are changed in place, so the caller's UpLoadResult objects end up pointing at
 * the shrunk files.
 */
package com.elratro.image.Upload.qiniu.saveSmallImage;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.util.localphotodemo.util.PictureUtil;
import com.elratro.image.Upload.qiniu.upload_result.UpLoadResult;

import java.util.ArrayList;

public abstract class SaveSmallImageAT extends AsyncTask<UpLoadResult, ProgressDialog, ArrayList<UpLoadResult>> {

    private ArrayList<UpLoadResult> mList = null;
    private boolean mIsToSmallImage = false;

    public SaveSmallImageAT(ArrayList<UpLoadResult> list, boolean isToSmallImage) {
        this.mList = list;
        this.mIsToSmallImage = isToSmallImage;
    }

    @Override
    protected ArrayList<UpLoadResult> doInBackground(UpLoadResult... args0) {

        ArrayList<UpLoadResult> myList;
        // With a null list or the flag off, the list passes through untouched, and may be null.
        if (mList != null && mIsToSmallImage) {
            myList = new ArrayList<UpLoadResult>();

            for (UpLoadResult upLoadResult : mList) {
                // The returned path replaces the original, so this entry loses its old path.
                upLoadResult.Path = PictureUtil.saveBitmapSmall(upLoadResult.Path, 100);
                myList.add(upLoadResult);
            }
        } else {
            myList = mList;
        }
        return myList;
    }

    @Override
    protected void onPostExecute(ArrayList<UpLoadResult> result) {

        super.onPostExecute(result);

        onComplete(result);
    }

    protected abstract void onComplete(ArrayList<UpLoadResult> result);

}
