/*
 * Colour constants added on top of the library Color class. Each is a 0xAARRGGBB int whose alpha
 * byte ff makes it opaque.
 */
package com.belbero.utils.color;

import com.elratro.color.Color;

/**
 * 颜色封装类
 */
public class Colors extends Color {
    public static final int C1_HuangSe = 0xffffc70b;//黄色
    public static final int C2_LanSe = 0xff2683cd;//蓝色
    public static final int C4_HuiSe = 0xffE5E5E5;//灰色  水墨浅灰
    public static final int C5_HuiBaiSe = 0xfff5f5f9;//灰白色
    public static final int C6_Title = 0xff333333;//标题色  水墨黑
    public static final int C7_Body = 0xff666666;//正文色  水墨黑
    public static final int C8_Mark = 0xff999999;//标注色
    public static final int C9_CeDaoHanLan = 0xffffffff;//侧导航栏颜色
    public static final int C10_KaFeiSe = 0xffa68104;
    public static final int C11_LvSe = 0xff45b23b;
    /**
     * Same value as C2_LanSe but a separate constant, so changing one does not change the other.
     */
    public static final int C12_Directory = 0xff2683cd;//目录蓝色
}
