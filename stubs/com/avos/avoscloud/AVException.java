/*
 * Stand-in for the LeanCloud storage SDK's AVException: an error with the cloud's code, which the
 * message carries.
 */
package com.avos.avoscloud;

public class AVException extends Exception {

    /**
     * The code survives only inside the message here; the SDK also keeps it for getCode.
     */
    public AVException(int code, String message) {
        super(code + ": " + message);
    }
}
