/*
 * Callback with a single refresh method that implementers run when asked to reload.
 */
package com.ixlefen.shell.ui.callback;

/**
 * Refresh callback
 */

public interface Refresher {

    void refresh();
}
