// Stand-in for RongCloud IMLib 2.x message types (io.rong.message), not served by Maven Central: called members only.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** A card: title, text, image URL and the link it opens. */
public class RichContentMessage extends MessageContent {

    private final String title;
    private final String content;
    private final String imgUrl;
    private final String url;

    private RichContentMessage(String title, String content, String imgUrl, String url) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.url = url;
    }

    public static RichContentMessage obtain(String title, String content, String imgUrl, String url) {
        return new RichContentMessage(title, content, imgUrl, url);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "RichContentMessage{" + title + ", " + content + ", " + url + "}";
    }
}
