package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils' HttpException: lets the app's code run here; why a request failed (the HTTP
 * status, or the I/O error).
 */
public class HttpException extends Exception {

    public HttpException(int exceptionCode, String message) {
        super(exceptionCode + " " + message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
