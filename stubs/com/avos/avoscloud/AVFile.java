/*
 * Stand-in for the LeanCloud storage SDK's AVFile: a named file known by its url.
 */
package com.avos.avoscloud;

public class AVFile {
    private final String name;
    private final String url;

    public AVFile(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
