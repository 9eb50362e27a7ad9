/*
 * Stand-in for the LeanCloud storage SDK's CloudQueryCallback: called at once with the outcome of a CQL statement.
 */
package com.avos.avoscloud;

public abstract class CloudQueryCallback<T extends AVCloudQueryResult> {
    public abstract void done(T result, AVException e);
}
