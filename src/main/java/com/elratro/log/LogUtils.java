/*
 * Static logging front end: each level method checks its LogParams flag, then _show prefixes the
 * message with the calling class, method and line and routes it to a registered LogListener or to
 * android.util.Log. Both routing methods pick the three-argument call when a Throwable is given,
 * and otherwise fall back to the default tag when the tag is null or empty. The listener lives in
 * one static field, so setting it redirects all later output. trace is separate, gated by allTrace
 * and printing only the caller's class and method.
 */
package com.elratro.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * 描述：Log 工具的帮助类
 */
public class LogUtils {
    /** 默认 TAG */
    private static String TAG = "L";
    /**
     * Null until setLogListener is called; _show and trace read it at each logging call.
     */
    private static LogListener logListener;

    /**
     * 不允许实例化
     */
    private LogUtils() {
        // Throwing here also stops reflective instantiation, not only direct construction.
        throw new UnsupportedOperationException("不能实例化！");
    }

    /**
     * 可以使用log 接口将Log打印到固定的地方
     *
     * @param LogInterface
     */
    public static void setLogListener(LogListener LogInterface) {
        // Passing null sends output back to android.util.Log.
        LogUtils.logListener = LogInterface;
    }

    /**
     * 在内容前加上调用所在的类名、方法名和行号
     */
    private static String addSubTagToContent(String content) {
        // A Throwable's trace starts at this method on every VM: then _show, the level method,
        // and its caller.
        StackTraceElement ste = new Throwable().getStackTrace()[3];
        String className = ste.getClassName();
        // Keeps the simple name: com.a.Foo becomes Foo, while a nested class keeps its Outer$Inner
        // form.
        className = className.substring(className.lastIndexOf(".") + 1);
        String contentTag = "[发生 => %s.%s$%d] ";
        contentTag = String.format(contentTag, className, ste.getMethodName(), ste.getLineNumber());
        return contentTag + content;
    }

    /**
     * 打印调用所在的类名和方法名
     */
    public static void trace() {
        // Gated by allTrace only, not allowD, though it logs at debug level under the default tag.
        if (LogParams.isAllTrace()) {
            String contentTag = getClassAndMethod();
            if (logListener != null) {
                logListener.d(TAG, contentTag);
            } else {
                Log.d(TAG, contentTag);
            }
        }
    }

    private static String getClassAndMethod() {
        // The depth counts the stack-walk frames, this method and trace above the caller whose
        // name is printed.
        StackTraceElement ste = Thread.currentThread().getStackTrace()[4];
        String className = ste.getClassName();
        className = className.substring(className.lastIndexOf(".") + 1);
        // Example output: Execute MainActivity.onCreate.
        return String.format("Execute %s.%s", className, ste.getMethodName());
    }

    /**
     * 显示Log的辅助方法
     *
     * @param tag     如 Android
     * @param content log的内容
     * @param tr      Throwable 可以为null
     * @param logEnum 调用的Log 方法
     */
    private static void _show(String tag, String content, Throwable tr, LogEnum logEnum) {
        // The prefix relies on a fixed stack depth, so addSubTagToContent must be called only from
        // _show, and _show only from a public level method.
        content = addSubTagToContent(content);
        if (logListener != null) {
            switchLogInterfaceEnum(tag, content, tr, logEnum);
        } else {
            switchLogEnum(tag, content, tr, logEnum);
        }
    }

    /**
     * 通过 {@link LogListener} 打印到特定的位置
     */
    private static void switchLogInterfaceEnum(String tag, String content, Throwable tr, LogEnum
            logEnum) {
        // Example: d(null, "x") has no Throwable and a null tag, so it reaches logListener.d with
        // the default tag "L"; with a Throwable the tag is passed as given, even if null.
        if (logEnum == LogEnum.D) {
            if (tr != null) {
                logListener.d(tag, content, tr);
            } else if (!TextUtils.isEmpty(tag)) {
                logListener.d(tag, content);
            } else {
                logListener.d(TAG, content);
            }
        } else if (logEnum == LogEnum.V) {
            if (tr != null) {
                logListener.v(tag, content, tr);
            } else if (!TextUtils.isEmpty(tag)) {
                logListener.v(tag, content);
            } else {
                logListener.v(TAG, content);
            }
        } else if (logEnum == LogEnum.I) {
            if (tr != null) {
                logListener.i(tag, content, tr);
            } else if (!TextUtils.isEmpty(tag)) {
                logListener.i(tag, content);
            } else {
                logListener.i(TAG, content);
            }
        } else if (logEnum == LogEnum.W) {
            if (tr != null) {
                logListener.w(tag, content, tr);
            } else if (!TextUtils.isEmpty(tag)) {
                logListener.w(tag, content);
            } else {
                logListener.w(TAG, content);
            }
        } else if (logEnum == LogEnum.WTF) {
            if (tr != null) {
                logListener.wtf(tag, content, tr);
            } else if (!TextUtils.isEmpty(tag)) {
                logListener.wtf(tag, content);
            } else {
                logListener.wtf(TAG, content);
            }
        } else if (logEnum == LogEnum.E) {
            if (tr != null) {
                logListener.e(tag, content, tr);
            } else if (!TextUtils.isEmpty(tag)) {
                logListener.e(tag, content);
            } else {
                logListener.e(TAG, content);
            }
        }
    }

    /**
     * 通过 android 的 Log 打印
     */
    private static void switchLogEnum(String tag, String content, Throwable tr, LogEnum logEnum) {
        // Same selection as for the listener; e.g. e("net", "fail", ex) reaches Log.e("net",
        // content, ex).
        if (logEnum == LogEnum.D) {
            if (tr != null) {
                Log.d(tag, content, tr);
            } else if (!TextUtils.isEmpty(tag)) {
                Log.d(tag, content);
            } else {
                Log.d(TAG, content);
            }
        } else if (logEnum == LogEnum.V) {
            if (tr != null) {
                Log.v(tag, content, tr);
            } else if (!TextUtils.isEmpty(tag)) {
                Log.v(tag, content);
            } else {
                Log.v(TAG, content);
            }
        } else if (logEnum == LogEnum.I) {
            if (tr != null) {
                Log.i(tag, content, tr);
            } else if (!TextUtils.isEmpty(tag)) {
                Log.i(tag, content);
            } else {
                Log.i(TAG, content);
            }
        } else if (logEnum == LogEnum.W) {
            if (tr != null) {
                Log.w(tag, content, tr);
            } else if (!TextUtils.isEmpty(tag)) {
                Log.w(tag, content);
            } else {
                Log.w(TAG, content);
            }
        } else if (logEnum == LogEnum.WTF) {
            if (tr != null) {
                Log.wtf(tag, content, tr);
            } else if (!TextUtils.isEmpty(tag)) {
                Log.wtf(tag, content);
            } else {
                Log.wtf(TAG, content);
            }
        } else if (logEnum == LogEnum.E) {
            if (tr != null) {
                Log.e(tag, content, tr);
            } else if (!TextUtils.isEmpty(tag)) {
                Log.e(tag, content);
            } else {
                Log.e(TAG, content);
            }
        }
    }

    /**
     * Every level has three overloads that check its flag first, so a disabled level skips the
     * stack walk; the one-argument form passes a null tag, which resolves to the default tag.
     */
    public static void d(String content) {
        if (LogParams.isAllowD()) {
            _show(null, content, null, LogEnum.D);
        }
    }

    public static void d(String tag, String content) {
        if (LogParams.isAllowD()) {
            _show(tag, content, null, LogEnum.D);
        }
    }

    public static void d(String tag, String content, Throwable tr) {
        if (LogParams.isAllowD()) {
            _show(tag, content, tr, LogEnum.D);
        }
    }

    public static void e(String content) {
        if (LogParams.isAllowE()) {
            _show(null, content, null, LogEnum.E);
        }
    }

    public static void e(String tag, String content) {
        if (LogParams.isAllowE()) {
            _show(tag, content, null, LogEnum.E);
        }
    }

    /**
     * The Throwable goes through with its stack trace, and with it present the default-tag
     * fallback is not applied.
     */
    public static void e(String tag, String content, Throwable tr) {
        if (LogParams.isAllowE()) {
            _show(tag, content, tr, LogEnum.E);
        }
    }

    public static void i(String content) {
        if (LogParams.isAllowI()) {
            _show(null, content, null, LogEnum.I);
        }
    }

    public static void i(String tag, String content) {
        if (LogParams.isAllowI()) {
            _show(tag, content, null, LogEnum.I);
        }
    }

    public static void i(String tag, String content, Throwable tr) {
        if (LogParams.isAllowI()) {
            _show(tag, content, tr, LogEnum.I);
        }
    }

    public static void v(String content) {
        if (LogParams.isAllowV()) {
            _show(null, content, null, LogEnum.V);
        }
    }

    public static void v(String tag, String content) {
        if (LogParams.isAllowV()) {
            _show(tag, content, null, LogEnum.V);
        }
    }

    public static void v(String tag, String content, Throwable tr) {
        if (LogParams.isAllowV()) {
            _show(tag, content, tr, LogEnum.V);
        }
    }

    public static void w(String content) {
        if (LogParams.isAllowW()) {
            _show(null, content, null, LogEnum.W);
        }
    }

    public static void w(String tag, String content) {
        if (LogParams.isAllowW()) {
            _show(tag, content, null, LogEnum.W);
        }
    }

    public static void w(String tag, String content, Throwable tr) {
        if (LogParams.isAllowW()) {
            _show(tag, content, tr, LogEnum.W);
        }
    }

    public static void wtf(String content) {
        if (LogParams.isAllowWtf()) {
            _show(null, content, null, LogEnum.WTF);
        }
    }

    public static void wtf(String tag, String content) {
        if (LogParams.isAllowWtf()) {
            _show(tag, content, null, LogEnum.WTF);
        }
    }

    /**
     * The wtf overloads follow the same pattern and reach the wtf methods of the listener or
     * android.util.Log.
     */
    public static void wtf(String tag, String content, Throwable tr) {
        if (LogParams.isAllowWtf()) {
            _show(tag, content, tr, LogEnum.WTF);
        }
    }

}
