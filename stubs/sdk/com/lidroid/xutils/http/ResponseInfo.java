/*
 * Stand-in for xUtils' ResponseInfo: lets the app's code run here; the result of a request (for a
 * download, the written file).
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
