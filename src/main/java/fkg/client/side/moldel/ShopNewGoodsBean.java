/*
 * Holds a list of product records alongside the response's desc value. The list getter never
 * returns null, but within each record only getCommonId turns null into an empty string, and the
 * other String getters may return null.
 */
package fkg.client.side.moldel;

import com.alibaba.fastjson.annotation.JSONField;
import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ShopNewGoodsBean extends BaseBean {

    private List<DataBean> data;
    /**
     * JSONField maps the JSON key desc to descX, as in ShopHomeBean.
     */
    @JSONField(name = "desc")
    private Object descX;

    public Object getDescX() {
        return descX;
    }

    public void setDescX(Object descX) {
        this.descX = descX;
    }

    /**
     * Returns a new empty list on each call while data is null, so additions to it are not stored;
     * after setData, the stored list itself is returned.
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
     * Static, so records can be created without an outer instance. Its setters return void, unlike
     * the chained setters of ShopHomeBean.DataBean.GdsListBean.
     */
    public static class DataBean {

        private String commonId;
        private String goodsId;
        private int goodsIdOne;
        private String commonName;
        private String commonPromotionTips;
        /**
         * Prices are doubles that default to 0.0; commonSalenum and goodsIdOne default to 0.
         */
        private double commonPrice;
        private int commonSalenum;
        private double commonMarketPrice;
        private String commonImage;

        /**
         * This is the only getter in this record that turns null into ""; getGoodsId,
         * getCommonName, getCommonPromotionTips and getCommonImage return null when unset.
         */
        public String getCommonId() {
            return commonId == null ? "" : commonId;
        }

        public void setCommonId(String commonId) {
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

        public String getCommonPromotionTips() {
            return commonPromotionTips;
        }

        public void setCommonPromotionTips(String commonPromotionTips) {
            this.commonPromotionTips = commonPromotionTips;
        }

        public double getCommonPrice() {
            return commonPrice;
        }

        public void setCommonPrice(double commonPrice) {
            this.commonPrice = commonPrice;
        }

        public int getCommonSalenum() {
            return commonSalenum;
        }

        public void setCommonSalenum(int commonSalenum) {
            this.commonSalenum = commonSalenum;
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
    }
}
