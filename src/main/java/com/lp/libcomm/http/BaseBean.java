package com.lp.libcomm.http;

import java.io.Serializable;

/**
 * The common response envelope: a result code (1 is success, 200 for RongCloud calls) and a
 * message. Serializable so that beans extending it keep code and desc when written to a file.
 */
public class BaseBean implements Serializable {

    private int code;
    private String desc;

    public BaseBean() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
