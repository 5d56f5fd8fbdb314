/*
 * Holds the extra key under which LoginActivity reads its IntentData.
 */
package com.belbero.activity.login;

public class LoginActivity_Tag {

    /**需要跳转的 数据*/
    public static final String IntentData = "IntentData";
}
