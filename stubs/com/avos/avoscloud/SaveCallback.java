/*
 * Stand-in for the LeanCloud storage SDK's SaveCallback: called at once with the outcome of saving an object.
 */
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);
}
