// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central: called members only.
// With no WeChat or QQ app on the phone, share() hands the content to the phone's own share sheet
// (an ACTION_SEND chooser) and reports the result once the sheet is open.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMImage image;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        if (web != null) {
            StringBuilder text = new StringBuilder();
            append(text, web.getTitle());
            append(text, web.getDescription());
            append(text, web.toUrl());
            send.setType("text/plain");
            if (!TextUtils.isEmpty(web.getTitle())) {
                send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            }
            send.putExtra(Intent.EXTRA_TEXT, text.toString());
        } else if (image != null && image.asFileImage() != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image.asFileImage()));
        } else if (image != null && !TextUtils.isEmpty(image.toUrl())) {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, image.toUrl());
        } else {
            if (callback != null) {
                callback.onError(platform, new Throwable("nothing to share"));
            }
            return;
        }
        // The platform only names the chooser; the content goes to whichever app the user picks,
        // whereas Umeng's ShareAction sends it to the chosen platform.
        String title = platform != null ? "分享到" + platform.getName() : "分享";
        try {
            activity.startActivity(Intent.createChooser(send, title));
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(platform);
        }
    }

    private static void append(StringBuilder text, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(part);
    }
}
