/*
 * Carries the amounts of a goods return for one order: paid total, real refund, order id, shop
 * name, return type, order state, and a list of per-goods rows held in the nested
 * ReturnGoodsPriceListBean. Both classes implement Parcelable so they can be passed through
 * Android Parcels, and each has a copy constructor and chainable setters. String getters turn null
 * into "", and the goods-list getter turns null into an empty list. Parceling writes and reads
 * fields in a fixed order that both sides must keep in step, and the goods list is nested through
 * the inner class's CREATOR.
 */
package fkg.client.side.moldel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsPriceBean implements Parcelable {
    private double refundRealPrice;
    private double orderPaymentAmount;
    private String orderId;
    private int returnOrderType;
    private int orderState;

    public double getRefundRealPrice() {
        return refundRealPrice;
    }

    /**
     * Returns this so setters can chain, e.g. new
     * ReturnGoodsPriceBean().setOrderId(id).setShopName(name).
     */
    public ReturnGoodsPriceBean setRefundRealPrice(double refundRealPrice) {
        this.refundRealPrice = refundRealPrice;
        return this;
    }

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public ReturnGoodsPriceBean setShopName(String shopName) {
        this.shopName = shopName;
        return this;
    }

    private String shopName;

    public int getOrderState() {
        return orderState;
    }

    public ReturnGoodsPriceBean setOrderState(int orderState) {
        this.orderState = orderState;
        return this;
    }

    public int getReturnOrderType() {
        return returnOrderType;
    }

    public ReturnGoodsPriceBean setReturnOrderType(int returnOrderType) {
        this.returnOrderType = returnOrderType;
        return this;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public ReturnGoodsPriceBean setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public double getOrderPaymentAmount() {
        return orderPaymentAmount;
    }

    /**
     * Unlike the other setters, this one returns void, so it cannot be placed inside a setter
     * chain.
     */
    public void setOrderPaymentAmount(double orderPaymentAmount) {
        this.orderPaymentAmount = orderPaymentAmount;
    }

    /**
     * Copy constructor. It copies the amounts, order id, order state, return type and shop name;
     * the goods list stays null. Its string getters turn null into "", so the copy holds "" where
     * the source held null.
     */
    public ReturnGoodsPriceBean(ReturnGoodsPriceBean bean) {
        // Throws NullPointerException when bean is null, because the first getter call
        // dereferences it.
        refundRealPrice = bean.getRefundRealPrice();
        orderState = bean.getOrderState();
        orderPaymentAmount = bean.getOrderPaymentAmount();
        orderId = bean.getOrderId();
        returnOrderType = bean.getReturnOrderType();
        shopName = bean.getShopName();
    }

    /**
     * One goods row of a return: count, unit price, paid price, refund amount, id, name, image
     * URL, spec text and a check flag.
     */
    public static class ReturnGoodsPriceListBean implements Parcelable {

        public double getRefundRealPrice() {
            return refundRealPrice;
        }

        private double refundRealPrice;

        public ReturnGoodsPriceListBean setRefundRealPrice(double refundRealPrice) {
            this.refundRealPrice = refundRealPrice;
            return this;
        }

        /**
         * Copies every field of the source row. Name, image URL and spec come through getters, so
         * a null there becomes "" in the copy. The check flag and refund amount are read straight
         * from the source fields.
         */
        public ReturnGoodsPriceListBean(ReturnGoodsPriceListBean bean) {
            goodsNum = bean.getGoodsNum();
            goodsPrice = bean.getGoodsPrice();
            goodsPaymentPrice = bean.getGoodsPaymentPrice();
            goodsId = bean.getGoodsId();
            goodsName = bean.getGoodsName();
            goodsImgUrl = bean.getGoodsImgUrl();
            goodsSpace = bean.getGoodsSpace();
            isCheckGoods = bean.isCheckGoods;
            refundRealPrice = bean.refundRealPrice;
        }

        private int goodsNum;
        private double goodsPrice;
        private double goodsPaymentPrice;
        private int goodsId;
        private String goodsName;
        private String goodsImgUrl;
        private String goodsSpace;
        private boolean isCheckGoods;

        public boolean isCheckGoods() {
            return isCheckGoods;
        }

        public ReturnGoodsPriceListBean setCheckGoods(boolean checkGoods) {
            isCheckGoods = checkGoods;
            return this;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public ReturnGoodsPriceListBean setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
            return this;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public ReturnGoodsPriceListBean setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
            return this;
        }

        public double getGoodsPaymentPrice() {
            return goodsPaymentPrice;
        }

        public ReturnGoodsPriceListBean setGoodsPaymentPrice(double goodsPaymentPrice) {
            this.goodsPaymentPrice = goodsPaymentPrice;
            return this;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public ReturnGoodsPriceListBean setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public ReturnGoodsPriceListBean setGoodsName(String goodsName) {
            this.goodsName = goodsName;
            return this;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl == null ? "" : goodsImgUrl;
        }

        public ReturnGoodsPriceListBean setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
            return this;
        }

        public String getGoodsSpace() {
            return goodsSpace == null ? "" : goodsSpace;
        }

        public ReturnGoodsPriceListBean setGoodsSpace(String goodsSpace) {
            this.goodsSpace = goodsSpace;
            return this;
        }

        /**
         * Explicit no-argument constructor; declaring the copy and Parcel constructors removes the
         * default one.
         */
        public ReturnGoodsPriceListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.goodsNum);
            dest.writeDouble(this.goodsPrice);
            dest.writeDouble(this.goodsPaymentPrice);
            dest.writeDouble(this.refundRealPrice);
            dest.writeInt(this.goodsId);
            dest.writeString(this.goodsName);
            dest.writeString(this.goodsImgUrl);
            dest.writeString(this.goodsSpace);
            // The flag travels as a byte, 1 for true and 0 for false.
            dest.writeByte(this.isCheckGoods ? (byte) 1 : (byte) 0);
        }

        protected ReturnGoodsPriceListBean(Parcel in) {
            this.goodsNum = in.readInt();
            this.goodsPrice = in.readDouble();
            this.goodsPaymentPrice = in.readDouble();
            this.refundRealPrice = in.readDouble();
            this.goodsId = in.readInt();
            this.goodsName = in.readString();
            this.goodsImgUrl = in.readString();
            this.goodsSpace = in.readString();
            // Any nonzero byte reads back as true, matching the 1 written for true.
            this.isCheckGoods = in.readByte() != 0;
        }

        /**
         * Required by Parcelable; the outer class passes it to createTypedArrayList to rebuild the
         * goods list.
         */
        public static final Creator<ReturnGoodsPriceListBean> CREATOR = new Creator<ReturnGoodsPriceListBean>() {
            @Override
            public ReturnGoodsPriceListBean createFromParcel(Parcel source) {
                return new ReturnGoodsPriceListBean(source);
            }

            @Override
            public ReturnGoodsPriceListBean[] newArray(int size) {
                return new ReturnGoodsPriceListBean[size];
            }
        };
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this bean.
     */
    public void setGoodsPriceListBean(List<ReturnGoodsPriceListBean> goodsPriceListBean) {
        this.goodsPriceListBean = goodsPriceListBean;
    }

    /**
     * 获取商品列表，未设置时返回空列表
     */
    public List<ReturnGoodsPriceListBean> getGoodsPriceListBean() {
        if (goodsPriceListBean == null)
            return new ArrayList<>();
        return goodsPriceListBean;
    }

    private List<ReturnGoodsPriceListBean> goodsPriceListBean;

    /**
     * Explicit no-argument constructor; the copy and Parcel constructors would otherwise leave the
     * class without one.
     */
    public ReturnGoodsPriceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.orderPaymentAmount);
        dest.writeString(this.orderId);
        dest.writeString(this.shopName);
        dest.writeDouble(this.refundRealPrice);
        dest.writeInt(this.returnOrderType);
        dest.writeInt(this.orderState);
        // Each row is written through the row class's own writeToParcel, and a null list is
        // written as a length of -1.
        dest.writeTypedList(this.goodsPriceListBean);
    }

    protected ReturnGoodsPriceBean(Parcel in) {
        this.orderPaymentAmount = in.readDouble();
        // Read raw, so a null id or shop name stays null in the field while the getters still
        // return "".
        this.orderId = in.readString();
        this.shopName = in.readString();
        this.refundRealPrice = in.readDouble();
        this.returnOrderType = in.readInt();
        this.orderState = in.readInt();
        // Returns null when a null list was written, and getGoodsPriceListBean then presents that
        // as an empty list.
        this.goodsPriceListBean = in.createTypedArrayList(ReturnGoodsPriceListBean.CREATOR);
    }

    public static final Parcelable.Creator<ReturnGoodsPriceBean> CREATOR = new Parcelable.Creator<ReturnGoodsPriceBean>() {
        @Override
        public ReturnGoodsPriceBean createFromParcel(Parcel source) {
            return new ReturnGoodsPriceBean(source);
        }

        @Override
        public ReturnGoodsPriceBean[] newArray(int size) {
            return new ReturnGoodsPriceBean[size];
        }
    };
}
