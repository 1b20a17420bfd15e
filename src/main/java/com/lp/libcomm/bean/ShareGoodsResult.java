/*
 * Holds a share response: a DataBean with title, description, link and image strings, each read
 * back as "" when null. Its setters return the DataBean so calls can be chained.
 */
package com.lp.libcomm.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.lp.libcomm.http.BaseBean;

public class ShareGoodsResult extends BaseBean {

    private DataBean data;
    /**
     * fastjson's JSONField maps the payload key desc onto this field, while the Java property
     * keeps the name descX.
     */
    @JSONField(name = "desc")
    private Object descX;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getDescX() {
        return descX;
    }

    public void setDescX(Object descX) {
        this.descX = descX;
    }

    public static class DataBean {

        private String shareTitle;
        private String shareDesc;
        private String shareLink;
        private String goodsImage;

        public String getShareTitle() {
            return null == shareTitle ? "" : shareTitle;
        }

        public DataBean setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            return this;
        }

        public String getShareDesc() {
            return null == shareDesc ? "" : shareDesc;
        }

        public DataBean setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
            return this;
        }

        public String getShareLink() {
            return null == shareLink ? "" : shareLink;
        }

        public DataBean setShareLink(String shareLink) {
            this.shareLink = shareLink;
            return this;
        }

        public String getGoodsImage() {
            return null == goodsImage ? "" : goodsImage;
        }

        public DataBean setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
            return this;
        }
    }
}
