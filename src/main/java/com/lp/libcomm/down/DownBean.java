/*
 * Carries one download's state: source address, storage path, request tag, file name, progress
 * fraction, total size and any failure. Every setter returns the same instance, so values can be
 * set in one chained expression. The four String getters return an empty string in place of null.
 */
package com.lp.libcomm.down;

/*
 * 下载基础实体类
 */
public class DownBean {
    private String downUrl;//下载地址
    private String downPath;//文件存储路径
    private String downTag;//请求TAG
    private String fileName;//文件名
    /**
     * Stored as given; no range is checked here.
     */
    private float fraction;//下载进度
    /**
     * Zero until a size is set.
     */
    private long totalSize;//文件总大小

    /**
     * Public as well as exposed through the getter and setter, so it can also be written directly;
     * it stays null until a failure is recorded.
     */
    public Throwable exception;

    public Throwable getException() {
        return exception;
    }

    public DownBean setException(Throwable exception) {
        this.exception = exception;
        return this;
    }

    public float getFraction() {
        return fraction;
    }

    public DownBean setFraction(float fraction) {
        this.fraction = fraction;
        return this;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public DownBean setTotalSize(long totalSize) {
        this.totalSize = totalSize;
        return this;
    }

    /**
     * An unset URL reads as an empty string, never null.
     */
    public String getDownUrl() {
        return downUrl == null ? "" : downUrl;
    }

    public DownBean setDownUrl(String downUrl) {
        this.downUrl = downUrl;
        return this;
    }

    public String getDownPath() {
        return downPath == null ? "" : downPath;
    }

    public DownBean setDownPath(String downPath) {
        this.downPath = downPath;
        return this;
    }

    public String getDownTag() {
        return downTag == null ? "" : downTag;
    }

    public DownBean setDownTag(String downTag) {
        this.downTag = downTag;
        return this;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public DownBean setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }
}
