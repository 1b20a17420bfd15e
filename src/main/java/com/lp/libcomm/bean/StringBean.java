package com.lp.libcomm.bean;

import com.lp.libcomm.http.BaseBean;

/**
 * Response whose data is a single string (a url, an id, ...).
 */
public class StringBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
