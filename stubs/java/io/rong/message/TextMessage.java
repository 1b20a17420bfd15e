// Stand-in for RongCloud IMLib 2.x message types (io.rong.message), not served by Maven Central: called members only.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    private final String content;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "TextMessage{" + content + "}";
    }
}
