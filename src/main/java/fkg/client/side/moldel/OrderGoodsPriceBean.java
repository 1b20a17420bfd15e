/*
 * Holds the price breakdown for goods being ordered: overall coupon, red-packet, price and
 * shipping totals, plus a per-shop list. Each ShippingListBean row pairs a shop id with that
 * shop's coupon price, shipping, total and a goodsNo string. Data enters through setters and
 * leaves through getters. The list getter turns null into an empty list and goodsNo turns null
 * into an empty string.
 */
package fkg.client.side.moldel;

import com.alibaba.fastjson.annotation.JSONField;
import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品信息
 */
public class OrderGoodsPriceBean extends BaseBean {

    private DataBean data;
    @JSONField(name = "desc")
    private Object descX;

    public DataBean getData() { return data; }

    public void setData(DataBean data) { this.data = data; }

    public Object getDescX() { return descX; }

    public void setDescX(Object descX) { this.descX = descX; }

    /**
     * Order-wide totals next to the per-shop rows in shippingList. Nothing in this class checks
     * that the rows add up to the totals.
     */
    public static class DataBean {

        /**
         * 优惠券合计金额
         */
        private double couponTotalPrice;

        /**
         * 红包平台优惠券使用的总金额
         */
        private double redPacketPrice;

        public double getCouponTotalPrice() {
            return couponTotalPrice;
        }

        public void setCouponTotalPrice(double couponTotalPrice) {
            this.couponTotalPrice = couponTotalPrice;
        }

        /**
         * 总价格
         */
        private double totalPrice;

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * 总的运费
         */
        private int totalShipping;

        /**
         * Integer, so only whole-number shipping amounts fit, unlike the double price fields. An
         * absent key reads 0.
         */
        public int getTotalShipping() {
            return totalShipping;
        }

        public void setTotalShipping(int totalShipping) {
            this.totalShipping = totalShipping;
        }


        public double getRedPacketPrice() {
            return redPacketPrice;
        }

        public void setRedPacketPrice(double redPacketPrice) {
            this.redPacketPrice = redPacketPrice;
        }

        /**
         * One row per shop, identified by shopId in each row.
         */
        private List<ShippingListBean> shippingList;

        public List<ShippingListBean> getShippingList() {
            // A fresh empty list stands in for null. Additions to that temporary list are lost, so
            // set a real list first.
            if (shippingList == null ) return  new ArrayList<>();
            return shippingList;
        }

        public void setShippingList(List<ShippingListBean> shippingList) {
            this.shippingList = shippingList;
        }

        /**
         * Per-shop price row. Its last two setters return this so a row can be filled in a chain.
         */
        public static class ShippingListBean {

            /**
             * 优惠券价格
             */
            private double couponPrice;

            public double getCouponPrice() {
                return couponPrice;
            }

            public void setCouponPrice(double couponPrice) {
                this.couponPrice = couponPrice;
            }

            /**
             * 店铺运费
             */
            private int shipping;

            /**
             * Integer like totalShipping, so each shop's shipping is held in whole units.
             */
            public int getShipping() {
                return shipping;
            }

            public void setShipping(int shipping) {
                this.shipping = shipping;
            }

            private int shopId;

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            /**
             * Package-private, like goodsNo, so other classes in fkg.client.side.moldel can read
             * and write it without the accessors.
             */
            double shopTotalPrice;

            public double getShopTotalPrice() {
                return shopTotalPrice;
            }

            public ShippingListBean setShopTotalPrice(double shopTotalPrice) {
                // Returns this, so for example new
                // ShippingListBean().setShopTotalPrice(50.0).setGoodsNo(s) builds a row in one
                // expression.
                this.shopTotalPrice = shopTotalPrice;
                return this;
            }

            // 代表店铺红包的 自定定的
            String goodsNo;

            public String getGoodsNo() {
                // Empty string when unset, so callers can compare with equals without a null
                // check.
                return goodsNo == null ? "" : goodsNo;
            }

            public ShippingListBean setGoodsNo(String goodsNo) {
                this.goodsNo = goodsNo;
                return this;
            }
        }
    }
}
