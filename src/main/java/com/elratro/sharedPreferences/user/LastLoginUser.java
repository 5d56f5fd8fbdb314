package com.elratro.sharedPreferences.user;

/**
 * 描述：对最后一个登陆用户的用户数据的封装
 */

public class LastLoginUser
{

    /**
     * 最后一个登陆用户的userId
     */
    public String userId;
    /**
     * 最后一个登陆用户 对应的accessToken
     */
    public String accessToken;

    /**
     * 最后一个用户的lastLoginTime
     */
    public long lastLoginTime;


}
