/*
 * Stand-in for xUtils' HttpException: lets the app's code run here; why a request failed (the HTTP
 * status, or the I/O error).
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(int exceptionCode, String message) {
        super(exceptionCode + " " + message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
