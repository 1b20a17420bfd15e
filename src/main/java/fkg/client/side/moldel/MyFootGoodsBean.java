/*
 * Response model listing goods records, each with ids, name, sale and market prices, image, sales
 * count and an int commonState. It also holds a loosely typed desc, which fastjson maps from the
 * JSON key desc. Each record also carries an isCheckGoods flag, whose setter returns the record
 * for chaining.
 */
package fkg.client.side.moldel;

import com.alibaba.fastjson.annotation.JSONField;
import com.lp.libcomm.http.BaseBean;

import java.util.List;

public class MyFootGoodsBean extends BaseBean {

    @JSONField(name = "desc")
    private Object descX;
    private List<DataBean> data;

    public Object getDescX() {
        return descX;
    }

    public void setDescX(Object descX) {
        this.descX = descX;
    }

    /**
     * Returns the raw list, which is null when the response had none, unlike the list getters in
     * GoodsListBean and MyRedPackagerBean that fall back to an empty list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Field types differ from GoodsListBean.DataBean: here goodsIdOne is a String and commonId
         * an int, so values cannot be copied across without conversion.
         */
        private String goodsId;
        private String goodsIdOne;
        private int commonId;
        private String commonName;
        private double commonPrice;
        private double commonMarketPrice;
        private String commonImage;
        private int commonSalenum;
        private int commonState;

        private boolean isCheckGoods;

        /**
         * Defaults to false; setCheckGoods is the only fluent setter in this class.
         */
        public boolean isCheckGoods() {
            return isCheckGoods;
        }

        public DataBean setCheckGoods(boolean checkGoods) {
            isCheckGoods = checkGoods;
            return this;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        /**
         * Only getGoodsIdOne maps null to an empty string; getGoodsId, getCommonName and
         * getCommonImage can return null.
         */
        public String getGoodsIdOne() {
            return goodsIdOne == null ? "" : goodsIdOne;
        }

        public void setGoodsIdOne(String goodsIdOne) {
            this.goodsIdOne = goodsIdOne;
        }

        public int getCommonId() {
            return commonId;
        }

        public void setCommonId(int commonId) {
            this.commonId = commonId;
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

        public int getCommonSalenum() {
            return commonSalenum;
        }

        public void setCommonSalenum(int commonSalenum) {
            this.commonSalenum = commonSalenum;
        }

        public int getCommonState() {
            return commonState;
        }

        public void setCommonState(int commonState) {
            this.commonState = commonState;
        }
    }
}
