/*
 * Stateless static string helpers: fixed sample media URLs and a currency sign, a weighted length
 * in which ASCII counts half, null-to-zero conversion, trimming class names to their last segment,
 * substring counting, splitting on semicolons into an index map, masking a user ID as a nickname,
 * and removing newlines. getStrCharLength is the shared measure that TextViewMaxLength also uses
 * to enforce its limit.
 */
package com.elratro.utils.textView;

import android.app.Activity;
import android.text.TextUtils;

import com.elratro.log.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 此类全是静态函数，不于任何东西交互
 */
public final class StringUtils {

    /**
     * 获取图片
     *
     * @return
     */
    public static String getImageUrl() {
        // This getter and the other URL getters below return fixed constants and take no input.
        return "http://cdn.example/image_maonv.jpg";
    }

    /**
     * 获取小视频图片
     *
     * @return
     */
    public static String getVideoIconUrl() {
        return "http://cdn.example/image_daxiong.jpg";
    }

    /**
     * 获取小视频
     *
     * @return
     */
    public static String getVideoUrl() {
        return "http://cdn.example/video_quanji.mp4";
    }

    /**
     * 获取小音频
     *
     * @return
     */
    public static String getAudioUrl() {
        return "http://cdn.example/audio_shinian.mp3";
    }

    /**
     * 获取gif
     *
     * @return
     */
    public static String getGifUrl() {
        return "http://cdn.example/hi.gif";
    }

    public static String getRMB() {
        return "¥";
    }


    /**
     * 获取apk
     *
     * @return
     */
    public static String getApkUrl() {
        return "http://cdn.example/hzyk_1.00.apk";
    }

    /**
     * 按字节长度 判断是否超出指定的长度
     *
     * @param str
     * @param maxlength
     * @return
     */
    public static boolean IsStrCharLength(String str, final double maxlength) {
        // True when the weighted length reaches or passes the limit: "abcd" weighs 2.0, so a
        // maxlength of 2 gives true.
        return maxlength <= getStrCharLength(str);
    }

    /**
     * 按字节长度 计算字符长度
     *
     * @param str
     * @return
     */
    public static double getStrCharLength(String str) {
        double len = 0;

        if (!TextUtils.isEmpty(str)) {
            for (int i = 0; i < str.length(); i++) {
                int temp = str.charAt(i);
                // Codes 1 to 126 add 0.5, and every other char adds 1, including 0, 127 and any
                // non-ASCII char. "ab中" gives 0.5 + 0.5 + 1 = 2.0, a character outside the BMP
                // counts as two chars (2.0), and null or empty input returns 0.
                if (temp > 0 && temp < 127) {
                    len += 0.5;
                } else {
                    len += 1;
                }
            }
        }
        return len;
    }

    /**
     * String Number Null 判断， 如果为null 有两种情况， 空 或 "null"
     *
     * @param num
     * @return
     */
    public static String isNumNull(String num) {
        String ReNum;
        // Null, empty and the literal text "null" all become "0"; any other value passes through
        // unchanged, numeric or not.
        if (TextUtils.isEmpty(num)) {
            ReNum = "0";
        } else if ("null".equals(num)) {
            ReNum = "0";
        } else {
            ReNum = num;
        }
        return ReNum;
    }

    /**
     * 从尾到头截取字符串
     *
     * @param str
     * @param split_str 分隔符号
     * @return
     */
    public static String subFromEndToStart(String str, String split_str) {

        String reStr = null;

        if (TextUtils.isEmpty(str)) {
            reStr = null;
        } else {
            int len = str.length();

            // If the separator is absent, lastIndexOf returns -1, so the substring starts at 0 and
            // keeps the whole string.
            int strIndex = str.lastIndexOf(split_str);

            reStr = str.substring(strIndex + 1, len);

            // Text from the first "$" on is cut: "a.b.Outer$Inner" split on "." gives
            // "Outer$Inner" and then "Outer". A null or empty input yields null.
            if (reStr.contains("$")) {
                int subIndex = reStr.indexOf("$");
                reStr = reStr.substring(0, subIndex);
            }
        }

        return reStr;
    }

    /**
     * 从尾到头截取字符串
     *
     * @param object
     * @param split_str 分隔符号
     * @return
     */
    public static String subFromEndToStart(Object object, String split_str) {
        String reStr = null;
        String str = null;

        if (object != null) {
            // Unlike the String overload, this keeps any "$" part, so a class a.Outer$Inner split
            // on "." gives "Outer$Inner"; a null object returns null.
            str = object.getClass().getName();
            if (TextUtils.isEmpty(str)) {
                str = null;
            } else {
                int len = str.length();

                int strIndex = str.lastIndexOf(split_str);

                reStr = str.substring(strIndex + 1, len);
            }
        }

        return reStr;
    }

    /**
     * 通过getClass().getName()来得到该类名
     *
     * @param object
     * @return
     */
    public static String getClassName(Object object) {
        String reStr = null;
        String str = null;
        String split_str = ".";

        if (object != null) {
            str = object.getClass().getName();
            if (TextUtils.isEmpty(str)) {
                str = null;
            } else {
                int len = str.length();

                int strIndex = str.lastIndexOf(split_str);

                reStr = str.substring(strIndex + 1, len);

                // The "$" cut maps nested and anonymous classes to their outer class name, for
                // example Outer$1 becomes "Outer".
                if (reStr.contains("$")) {
                    int subIndex = reStr.indexOf("$");
                    reStr = reStr.substring(0, subIndex);
                }
            }
        }

        return reStr;
    }


    /**
     * 统计子串在字符串中出现的次数
     *
     * @param sAll
     * @param sIt
     * @return
     */
    public static int getStrCForStingCount(String sAll, String sIt) {

        int nCount = 0;

        // Matches are counted without overlap, because the search resumes after each match: "aaaa"
        // with "aa" gives 2, and "aaa" with "aa" gives 1.
        while (sAll.indexOf(sIt) != -1) {
            int index = sAll.indexOf(sIt);
            nCount++;
            sAll = sAll.substring(index + sIt.length());
        }
        return nCount;
    }

    /**
     * 字符串按";"切割，通过Map<Integer,String>返回
     *
     * @param mStrUrls
     * @return
     */
    public static Map<Integer, String> getPicUrlToMap(String mStrUrls) {
        Map<Integer, String> mPicUrls = new HashMap<>();

        // mStrUrls must be non-null. split drops trailing empty strings, so "a;b;" gives {0=a,
        // 1=b}, while "a;;b" keeps an empty entry at key 1. Input without ";" is mapped whole to
        // key 0, even when empty.
        if (mStrUrls.contains(";")) {
            String[] pics = mStrUrls.split(";");
            for (int i = 0; i < pics.length; i++) {
                mPicUrls.put(i, pics[i]);
            }
        } else {
            mPicUrls.put(0, mStrUrls);
        }

        return mPicUrls;

    }

    public static String getActivtyName(Activity activity) {
        // Class.toString() gives "class " followed by the full name, so the part after the last
        // dot is the simple name, such as MainActivity.
        String strActivityName = activity.getClass().toString();
        strActivityName = strActivityName.substring(strActivityName.lastIndexOf(".") + 1, strActivityName.length());
        return strActivityName;
    }

    public static String getQuDiaoZuiHouWeiSHI(String strCityName) {
        String MyStrCityName;
        if (TextUtils.isEmpty(strCityName)) {
            MyStrCityName = "";
        } else {
            MyStrCityName = strCityName;
            // Only one trailing 市 is removed; null or empty input returns an empty string.
            if (strCityName.endsWith("市")) {
                MyStrCityName = strCityName.substring(0, strCityName.length() - 1);
            }

        }
        return MyStrCityName;
    }

    /**
     * 获取昵称
     *
     * @param strNickName 昵称
     * @param userID      用户ID, 昵称为空时候，用打码后的用户ID代替
     * @return
     */
    public static String getNickName(String strNickName, String userID) {

        // An empty or null nickname falls back to the masked user ID; any other nickname is
        // returned as given.
        String tempName = "" + strNickName;
        if (TextUtils.isEmpty(strNickName)) {
            tempName = getNickName(userID);
        }
        return tempName;
    }

    /**
     * 获取昵称：用户ID前3位 + "****" + 后4位
     *
     * @param userId
     * @return
     */
    public static String getNickName(String userId) {
        String tempName = "";
        // IDs of four characters or fewer give an empty string and an error log.
        if (TextUtils.isEmpty(userId) || userId.length() <= 4) {
            LogUtils.e("sampleuser", "userId为空");
        } else {
            int sublength = userId.length();
            // Keeps the first 3 and last 4 chars, so "12345678901" becomes "123****8901". For 5 or
            // 6 characters the two parts overlap, so "12345" gives "123****2345".
            String head = userId.substring(0, 3);
            String tail = userId.substring(sublength - 4, sublength);
            tempName = head + "****" + tail;
        }
        return tempName;
    }

    /**
     * 去掉 所有的回车。
     *
     * @param str 源字符串
     * @return 去掉所有的回车之后的字符串
     */
    public static String replaceEnter(String str) {
        // The concatenation turns a null argument into the text "null", so the check below always
        // passes and null comes back as "null".
        str = "" + str;
        if (str != null) {
            // Only "\n" is removed; the "\r" of a "\r\n" line ending stays.
            Pattern p = Pattern.compile("\n");
            Matcher m = p.matcher(str);
            str = m.replaceAll("");
        }
        return str;
    }
}
