/*
 * Carries the server's app-update answer: whether to prompt for an upgrade, the APK download
 * address, the version string and the change log. It also builds a local file name for the
 * download.
 */
package com.belbero.api.apiData;

import android.text.TextUtils;

import com.elratro.abs.AbsData.AbsData;

/*
 *  升级app接口
 *
 */


public class UpdateClient extends AbsData {

    private String isupdate;         //前台控制是否显示升级对话框(0  为不升级   1  为升级)
    private String apkUrl;            //apk下载地址
    public String androidVersion;       // 版本号
    public String updateContent;      // 更新日志

    public String getApkUrl() {
        return this.apkUrl;
    }

    /**
     * Parses the raw flag to an int, so null, empty or non-numeric text all give 0 and mean no
     * upgrade prompt.
     */
    public int getIsupdate() {
        int tempIsUpdate = 0;
        if (!TextUtils.isEmpty(isupdate)) {
            try {
                tempIsUpdate = Integer.valueOf(isupdate);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return tempIsUpdate;
    }

    //保存文件名称
    public String getApkName() {
        return "孩子有课_" + androidVersion + ".apk";
    }

}
