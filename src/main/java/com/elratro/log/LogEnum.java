/*
 * Levels LogUtils dispatches on, one per forwarded Android Log method.
 */
package com.elratro.log;

/**
 * 描述：Log 调用的级别
 */
public enum LogEnum {
    V,

    D,

    I,

    E,

    W,

    WTF;
}
