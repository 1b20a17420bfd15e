/*
 * Plain in-memory carrier for one goods item with its shop, coupon, price and spec, and no
 * serialization annotations. Most setters return this so calls can be chained, e.g. new
 * GoodsBackBean().setGoodsName(n).setGoodsImg(u).setGoodsPrice(p). The setters for shop name, ids,
 * dispose state and handler return void and so end a chain. String getters map null to an empty
 * string, so an unset value and a blank one look the same.
 */
package fkg.client.side.moldel;

import android.os.Handler;

public class GoodsBackBean {
    private String goodsName;
    private String goodsImg;
    private String goodsDesc;

    private String goodsId;
    private String shopId;
    private String couponTitle;
    private int couponId;

    /**
     * disposeState and commonId are plain ints, so an unset value reads 0 and cannot be told apart
     * from an explicit 0.
     */
    private int disposeState;
    private int commonId;
    /**
     * Optional Android Handler supplied by the caller; getHandler substitutes one when this is
     * null.
     */
    private Handler handler;

    private String goodsSpec;

    private double goodsPrice;
    private String shopName;

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public GoodsBackBean setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
        return this;
    }

    public String getGoodsSpec() {
        return goodsSpec == null ? "" : goodsSpec;
    }

    public GoodsBackBean setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
        return this;
    }

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCouponTitle() {
        return couponTitle == null ? "" : couponTitle;
    }

    public int getCouponId() {
        return couponId;
    }

    public GoodsBackBean setCouponId(int couponId) {
        this.couponId = couponId;
        return this;
    }

    public GoodsBackBean setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
        return this;
    }

    public GoodsBackBean setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
        return this;
    }

    public String getGoodsDesc() {
        return goodsDesc == null ? "" : goodsDesc;
    }

    public GoodsBackBean setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
        return this;
    }

    public String getGoodsImg() {
        return goodsImg == null ? "" : goodsImg;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public GoodsBackBean setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public int getDisposeState() {
        return disposeState;
    }

    public void setDisposeState(int disposeState) {
        this.disposeState = disposeState;
    }

    /**
     * When no handler was set, this builds a new Handler on every call without storing it, so two
     * calls return different instances. The no-argument Handler binds to the calling thread's
     * Looper and throws on a thread that has none.
     */
    public Handler getHandler() {
        return handler == null ? new Handler() : handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public int getCommonId() {
        return commonId;
    }

    public void setCommonId(int commonId) {
        this.commonId = commonId;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

}
