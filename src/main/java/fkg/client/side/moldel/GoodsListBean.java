/*
 * Response model holding a list of goods summaries, each with ids, name, promotion tips, sale and
 * market prices, an image and a sales count. getData never returns null: a missing list becomes a
 * fresh empty list that is not stored, so adding to it changes nothing; call setData to attach
 * one. Not to be confused with GoodsEvaluationBean.GoodsListBean, a separate nested class.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsListBean extends BaseBean {

    private Object descX;
    private List<DataBean> data;

    public List<DataBean> getData() {
        if(data==null){
            return new ArrayList<>();
        }
        return data;
    }

    public Object getDescX() {
        return descX;
    }

    public void setDescX(Object descX) {
        this.descX = descX;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * commonId and goodsId are strings, while goodsIdOne is an int. Only getCommonId maps null
         * to an empty string, so getGoodsId, getCommonName, getCommonPromotionTips and
         * getCommonImage can return null.
         */
        private String commonId;
        private String goodsId;
        private int goodsIdOne;
        private String commonName;
        private String commonPromotionTips;
        /**
         * Prices are doubles, so sums such as 0.1 + 0.2 are not exact; round or format before
         * display or comparison.
         */
        private double commonPrice;
        private double commonMarketPrice;
        private String commonImage;
        /**
         * Plain int, which reads 0 when the response omits it.
         */
        private int commonSalenum;

        public int getCommonSalenum() {
            return commonSalenum;
        }

        public String getCommonId() {
            return commonId == null?"":commonId;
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
