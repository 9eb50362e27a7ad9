/*
 * Stand-in for the LeanCloud storage SDK's GetCallback: called at once with the outcome of fetching one object by id.
 */
package com.avos.avoscloud;

public abstract class GetCallback<T extends AVObject> {
    public abstract void done(T object, AVException e);
}
