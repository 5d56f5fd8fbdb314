/*
 * Holds one upload's local path, server URL and remote file name, and builds that name so it ends
 * in the extension chosen by type. The constructor passes the name through completionName, which
 * gets its suffix from getSuffix; Url starts empty and is filled later through setUrl.
 */
package com.elratro.image.Upload.qiniu.upload_result;

import android.text.TextUtils;

import com.elratro.app.AbsBaseApplication;

import java.io.Serializable;

public class UpLoadResult implements Serializable {

    private static final long serialVersionUID = -3242137135088604892L;
    public String Path;// 本机地址
    public String Url;// 服务器地址
    public String UrlName;// 名称

    private String _jpg = ".jpg";
    private String _amr = ".amr";
    private String _mp4 = ".mp4";

    /***
     * type: 1 jpg, 2 amr, 3 mp4，其他不加后缀
     * */
    public UpLoadResult(String path, String urlName, int type) {
        this.Path = path;
        this.UrlName = urlName;
        this.UrlName = completionName(UrlName, type);
        Path = TextUtils.isEmpty(Path) ? "" : Path;
        // Url has not been assigned yet at this point, so this always sets it to "" until setUrl
        // runs.
        Url = TextUtils.isEmpty(Url) ? "" : Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public String toString() {
        return "Path:" + Path + ", Url:" + Url + ", UrlName:" + UrlName;
    }

    private String completionName(String strName, int type) {
        String strUrlName = strName;
        String suffix = getSuffix(type);
        if (TextUtils.isEmpty(strUrlName)) {//名称为空时按时间和用户生成
            strUrlName = System.currentTimeMillis() + "-" + AbsBaseApplication.getUserId_2();
        }

        // A last extension that differs from the suffix is stripped before the suffix is added:
        // "photo.png" with type 1 becomes "photo" and then "photo.jpg", and with an unknown type
        // it ends as "photo".
        if (strUrlName.contains(".")) {
            int _start = strUrlName.lastIndexOf(".");
            String _tempName = strUrlName.substring(_start, strUrlName.length());
            if (!suffix.equals(_tempName))
                strUrlName = strUrlName.substring(0, _start);
        }

        // An empty suffix is contained in every string, so unknown types append nothing.
        if (!strUrlName.contains(suffix))
            strUrlName += suffix;

        return strUrlName;
    }

    private String getSuffix(int type) {
        String str = "";
        switch (type) {
            case 1:
                str = _jpg;
                break;
            case 2:
                str = _amr;
                break;
            case 3:
                str = _mp4;
                break;
        }
        return str;
    }
}
