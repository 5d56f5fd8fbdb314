/*
 * Serializable extra passed to the login screen, holding one flag that defaults to false.
 */
package com.belbero.utils.manage.intentManage;

import java.io.Serializable;

/**
 * @description 序列化对象传递
 */
public class IntentData implements Serializable {
    public boolean mOnCallBackMainActivity = false;
}
