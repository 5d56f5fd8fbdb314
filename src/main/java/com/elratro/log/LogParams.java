/*
 * Process-wide static switches read by LogUtils before each call: one flag per level, all on by
 * default, plus allTrace gating LogUtils.trace. setIsLogShow sets every level flag together but
 * leaves allTrace alone, so trace output stops only through setAllTrace(false).
 */
package com.elratro.log;

/**
 * 描述：Log 工具类的一些参数
 */
public class LogParams {

    private static boolean allowV = true;
    private static boolean allowD = true;
    private static boolean allowI = true;
    private static boolean allowW = true;
    private static boolean allowWtf = true;
    private static boolean allowE = true;

    private static boolean allTrace = true;

    /**
     * 设置Log的显示的属性
     */
    public static void setIsLogShow(boolean IsLogShow) {
        // MySetLogShowUtils reads allowD back as the combined state when toggling.
        allowD = IsLogShow;
        allowE = IsLogShow;
        allowI = IsLogShow;
        allowV = IsLogShow;
        allowW = IsLogShow;
        allowWtf = IsLogShow;
    }

    public static boolean isAllowV() {
        return allowV;
    }

    public static boolean isAllowD() {
        return allowD;
    }

    public static boolean isAllowI() {
        return allowI;
    }

    public static boolean isAllowW() {
        return allowW;
    }

    public static boolean isAllowWtf() {
        return allowWtf;
    }

    public static boolean isAllowE() {
        return allowE;
    }

    public static boolean isAllTrace() {
        return allTrace;
    }

    public static void setAllTrace(boolean allTrace) {
        LogParams.allTrace = allTrace;
    }
}
