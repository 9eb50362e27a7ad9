/*
 * Stand-in for the LeanCloud storage SDK's AVException: an error with the cloud's code.
 */
package com.avos.avoscloud;

public class AVException extends Exception {
    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
