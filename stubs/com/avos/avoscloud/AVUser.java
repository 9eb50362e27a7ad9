/*
 * Stand-in for the LeanCloud storage SDK's AVUser: a user is an AVObject of class "_User" kept in
 * the in-memory store of AVObject.
 */
package com.avos.avoscloud;

public class AVUser extends AVObject {
    /**
     * Held only in memory, whereas the SDK also keeps the current user across restarts.
     */
    private static AVUser currentUser;

    public AVUser() {
        super("_User");
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public String getUsername() {
        return getString("username");
    }

    public void setPassword(String password) {
        put("password", password);
    }

    private static AVUser find(String username) {
        for (AVObject user : table("_User").values()) {
            if (username != null && username.equals(user.getString("username"))) {
                return (AVUser) user;
            }
        }
        return null;
    }

    /** A taken name fails; success stores the user and makes it the current one. */
    public void signUpInBackground(SignUpCallback callback) {
        if (find(getUsername()) != null) {
            callback.done(new AVException(202, "Username has already been taken."));
            return;
        }
        store();
        currentUser = this;
        callback.done(null);
    }

    public static void logInInBackground(String username, String password, LogInCallback<AVUser> callback) {
        AVUser user = find(username);
        if (user == null || password == null || !password.equals(user.getString("password"))) {
            callback.done(null, new AVException(211, "Could not find user or the password is wrong."));
            return;
        }
        currentUser = (AVUser) user.copy();
        callback.done(currentUser, null);
    }

    public static AVUser getCurrentUser() {
        return currentUser;
    }

    public static void logOut() {
        currentUser = null;
    }
}
