/*
 * Stand-in for the LeanCloud storage SDK's SignUpCallback: called at once with the outcome of signing a user up.
 */
package com.avos.avoscloud;

public abstract class SignUpCallback {
    public abstract void done(AVException e);
}
