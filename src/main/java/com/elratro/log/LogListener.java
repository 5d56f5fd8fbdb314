/*
 * Receives output in place of android.util.Log once passed to LogUtils.setLogListener. LogUtils
 * calls the three-argument form when a Throwable is present and the two-argument form otherwise;
 * it never calls the message-only forms.
 */
package com.elratro.log;

/**
 * 描述：将Log 输出到自定义位置时需要此接口
 */
public interface LogListener {

    void v(String tag,String msg,Throwable tr);

    void d(String tag,String msg,Throwable tr);

    void i(String tag,String msg,Throwable tr);

    void w(String tag,String msg,Throwable tr);

    void wtf(String tag,String msg,Throwable tr);

    void e(String tag,String msg,Throwable tr);

    void v(String tag,String msg);

    void d(String tag,String msg);

    void i(String tag,String msg);

    void w(String tag,String msg);

    void wtf(String tag,String msg);

    void e(String tag,String msg);

    void v(String msg);

    void d(String msg);

    void i(String msg);

    void w(String msg);

    void wtf(String msg);

    void e(String msg);

}
