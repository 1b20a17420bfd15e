/*
 * Plain holders with no logic: a shop entry carries a shop id, a voucher id and its goods, and
 * each goods entry carries an id, a count and a price.
 */
package fkg.client.side.moldel;

import java.util.List;

/**
 * Request payload pieces for the red-packet endpoints (shopList[]), serialized with JSON.toJSONString.
 * Ids, counts and prices travel as strings.
 */
public class AvailableRedPackageBean {

    /**
     * The outer class has no fields and only groups the nested types.
     */
    public static class ShopListBean {

        private String shopId;
        private String voucherTId;
        private List<GoodsListBean> goodsList;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getVoucherTId() {
            return voucherTId;
        }

        public void setVoucherTId(String voucherTId) {
            this.voucherTId = voucherTId;
        }

        /**
         * Returns null when no goods were set; unlike the reply beans there is no empty-list
         * fallback, so the caller must set a list before serializing if the server expects one.
         */
        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Nested inside the shop entry, so each goods line belongs to exactly one shop in the
         * payload.
         */
        public static class GoodsListBean {

            private String goodsId;
            private String goodsNumber;
            private String goodsPrice;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsNumber() {
                return goodsNumber;
            }

            public void setGoodsNumber(String goodsNumber) {
                this.goodsNumber = goodsNumber;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }
        }
    }
}
