/*
 * Stand-in for the Umeng update SDK's UpdateResponse: lets the app's code run here; the new
 * version an update check found (target_size in bytes).
 */
package com.umeng.update;

public class UpdateResponse {
    public String version;
    public String updateLog;
    public String target_size;
    public String origin;
    public String proto_ver;
    public String size;
    public String new_md5;
    public String patch_md5;
}
