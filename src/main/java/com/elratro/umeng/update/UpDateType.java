/*
 * Three int constants, 0 to 2; MyUmengUpdate.mIntUpdateType defaults to Not_Update.
 */
package com.elratro.umeng.update;

/**
 * @function 升级提示
 */
public class UpDateType {
    public static final int Not_Update = 0;
    public static final int To_Update = 1;
    public static final int Force_To_Update = 2;
}
