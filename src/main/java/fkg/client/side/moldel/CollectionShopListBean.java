/*
 * Holds a list of shops, each with its display images and a nested list of goods, as the payload
 * of a BaseBean response. Only the outer list getter guards against null. The shop and goods beans
 * are plain holders whose fields start at 0 or null until a setter runs.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionShopListBean extends BaseBean {

    /**
     * Stays null until setData runs, so read it through getData rather than directly.
     */
    private List<DataBean> data;

    /**
     * While data is null, returns a new empty list on each call without storing it, so anything
     * added to that result is lost. Once a list is set, the same instance comes back and changes
     * to it show through.
     */
    public List<DataBean> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One shop entry; no setter here checks its argument, so shopCollect, shopId and the image
     * texts hold whatever was last set.
     */
    public static class DataBean {

        private int shopId;
        private String shopName;
        private int shopCollect;
        private String shopSlide;
        private String shopSlideurl;
        private String shopLogo;
        private String shopImage;
        private String wapShopLogo;
        private List<GdsListBean> gdsList;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getShopCollect() {
            return shopCollect;
        }

        public void setShopCollect(int shopCollect) {
            this.shopCollect = shopCollect;
        }

        public String getShopSlide() {
            return shopSlide;
        }

        public void setShopSlide(String shopSlide) {
            this.shopSlide = shopSlide;
        }

        public String getShopSlideurl() {
            return shopSlideurl;
        }

        public void setShopSlideurl(String shopSlideurl) {
            this.shopSlideurl = shopSlideurl;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopImage() {
            return shopImage;
        }

        public void setShopImage(String shopImage) {
            this.shopImage = shopImage;
        }

        public String getWapShopLogo() {
            return wapShopLogo;
        }

        public void setWapShopLogo(String wapShopLogo) {
            this.wapShopLogo = wapShopLogo;
        }

        /**
         * Unlike getData, returns the field as it is, so it yields null when no goods list was set
         * and callers must check before iterating.
         */
        public List<GdsListBean> getGdsList() {
            return gdsList;
        }

        public void setGdsList(List<GdsListBean> gdsList) {
            this.gdsList = gdsList;
        }

        /**
         * One goods item under a shop; goodsId is text while goodsIdOne and commonId are ints, and
         * nothing here converts one form into another.
         */
        public static class GdsListBean {

            private int commonId;
            private String goodsId;
            private int goodsIdOne;
            private String commonName;
            /**
             * Prices are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004 and needs
             * rounding before it is shown.
             */
            private double commonPrice;
            private double commonMarketPrice;
            private String commonImage;
            private String commonPromotionTips;
            /**
             * The sale count is kept as text, so it must be parsed before any arithmetic.
             */
            private String commonSalenum;


            public int getCommonId() {
                return commonId;
            }

            public void setCommonId(int commonId) {
                this.commonId = commonId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public int getGoodsIdOne() {
                return goodsIdOne;
            }

            public void setGoodsIdOne(int goodsIdOne) {
                this.goodsIdOne = goodsIdOne;
            }

            public String getCommonName() {
                return commonName;
            }

            public void setCommonName(String commonName) {
                this.commonName = commonName;
            }

            public double getCommonPrice() {
                return commonPrice;
            }

            public void setCommonPrice(double commonPrice) {
                this.commonPrice = commonPrice;
            }

            public double getCommonMarketPrice() {
                return commonMarketPrice;
            }

            public void setCommonMarketPrice(double commonMarketPrice) {
                this.commonMarketPrice = commonMarketPrice;
            }

            public String getCommonImage() {
                return commonImage;
            }

            public void setCommonImage(String commonImage) {
                this.commonImage = commonImage;
            }

            public String getCommonPromotionTips() {
                return commonPromotionTips;
            }

            public void setCommonPromotionTips(String commonPromotionTips) {
                this.commonPromotionTips = commonPromotionTips;
            }

            public String getCommonSalenum() {
                return commonSalenum;
            }

            public void setCommonSalenum(String commonSalenum) {
                this.commonSalenum = commonSalenum;
            }

        }
    }
}
