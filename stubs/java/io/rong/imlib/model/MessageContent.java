// Stand-in for RongCloud IMLib 2.x (io.rong.imlib), not served by Maven Central: called members only.
package io.rong.imlib.model;

/** Base of every message body (text, rich content). */
public abstract class MessageContent {

    private UserInfo userInfo;

    /** The sender's info, when the sender attached it. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
