/*
 * Names the platform whose profile reaches toUserThirdPartRegister.
 */
package com.belbero.activity.login;

public enum LoginThird_Tag {

    QQ, WeChat, WeiBo
}
