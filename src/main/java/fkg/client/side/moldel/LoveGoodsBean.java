/*
 * Holds a list of goods items directly under data, each with goodsId, commonId, image, name, price
 * and sale count. getData never returns null: with no data it gives a new empty list that is not
 * stored.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * "Guess you like" goods list.
 */
public class LoveGoodsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String goodsId;
        private String commonId;
        /**
         * Image, name, price and sale count use the common prefix, unlike the goods prefix of the
         * layout beans, so code sharing views across them must map the fields by hand.
         */
        private String commonImage;
        private String commonName;
        /**
         * A price missing from the reply reads as 0.0, the same as a real zero.
         */
        private double commonPrice;
        private int commonSalenum;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getCommonId() {
            return commonId;
        }

        public void setCommonId(String commonId) {
            this.commonId = commonId;
        }

        public String getCommonImage() {
            return commonImage;
        }

        public void setCommonImage(String commonImage) {
            this.commonImage = commonImage;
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

        public int getCommonSalenum() {
            return commonSalenum;
        }

        public void setCommonSalenum(int commonSalenum) {
            this.commonSalenum = commonSalenum;
        }
    }
}
