// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central: called members only.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm"),
    QQ("QQ", "com.tencent.mobileqq");

    private final String showWord;
    private final String packageName;

    SHARE_MEDIA(String showWord, String packageName) {
        this.showWord = showWord;
        this.packageName = packageName;
    }

    /** The platform's display name. */
    public String getName() {
        return showWord;
    }

    /** A readable description of the platform: its key, display name and app package. */
    public String toSnsPlatform() {
        return name() + " (" + showWord + ", " + packageName + ")";
    }

    /** The package of the app the platform needs. */
    public String getPackageName() {
        return packageName;
    }
}
