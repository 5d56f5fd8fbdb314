/*
 * Stand-in for the Umeng share SDK's SocializeException: lets the app's code run here; an error
 * with its code.
 */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

    private final int mErrorCode;

    public SocializeException(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
