package com.belbero.api.apiData;

import com.elratro.abs.AbsData.AbsData;

/**
 * 优惠券具体信息
 */
public class CouponData extends AbsData {

    public long couponId;
    public long totalNum;// 1总量
    public long startTime;// 2有效期开始时间
    public long endTime;//   3有效期结束时间
    public String useAge;//   4适用年龄
    public String useScope;//  5适用范围
    /**
     * Despite its name, getTime is a channel flag and not a time: 0 means public, 1 means already
     * in the user's account.
     */
    public String getTime;// 优惠券的领取渠道   0公共   1 我的账户里
    public String inventory;// 6库存
    public String orgName;//    7机构名称
    public String phone;// 9电话
    public String type; //8优惠券的类型  ：1代金券   2 抵用券  3 减免券
    public String title;//   10标题
    public String secretKey; //优惠券密钥
    public String userId;
    public String deleted;
    /**
     * price is the coupon amount. disprice is the spend that must be reached before the coupon
     * applies.
     */
    public double price;//    金额
    public double disprice;//  满减使用条件


}
