/*
 * Stand-in for the LeanCloud storage SDK's LogInCallback: called at once with the outcome of logging a user in.
 */
package com.avos.avoscloud;

public abstract class LogInCallback<T extends AVUser> {
    public abstract void done(T user, AVException e);
}
