/*
 * Holds the target data for Utils.jumpActivity, and each String getter turns null into an empty
 * string, so navigation extras never carry null. setShopId and setUrl return the bean for
 * chaining, while the other setters return nothing.
 */
package com.lp.libcomm.utils;

public class jumpActivityBean {

    private String shopId;
    private String commonId;
    private String goodsId;
    private String url;
    private String catId;
    /**
     * Defaults to 0, which matches no case in Utils.jumpActivity, so a bean whose type is never
     * set navigates nowhere.
     */
    private int actionType;

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public jumpActivityBean setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public String getCatId() {
        return catId == null ? "" : catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public jumpActivityBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getCommonId() {
        return commonId == null ? "" : commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }


}
