/*
 * Declares the login screen's operations: resend-button countdown states, code request, phone
 * login and the bind-phone popup, all implemented by LoginActivity and called on itself.
 */
package com.belbero.activity.login;

import android.view.View;

import java.util.Map;

public interface Login_Function {

    /**
     * 开始点击效果
     *
     * @param time
     */
    void startTime(String time);

    /**
     * 结束点击效果
     */
    void endTime();

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void toGetVerif(String phone);

    /**
     * 通过手机号登录并注册用户
     */
    public void toLoginUser(Map<String, Object> info);

    /**
     * 显示绑定手机框
     */
    void toShowBoundPhone(Map<String, Object> info, View view);
}
