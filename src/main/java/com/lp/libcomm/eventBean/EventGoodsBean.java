/*
 * Carries a goods id set by the constructor; the getter turns a null id into an empty string.
 */
package com.lp.libcomm.eventBean;

public class EventGoodsBean {
    public EventGoodsBean(String goodsId) {
        this.goodsId = goodsId;
    }

    public String goodsId;

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public EventGoodsBean setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }
}
