/*
 * Holds the full goods list of one layout block: data wraps a list of goods items with ids, image,
 * name, price and sale count. getData may return null, while getMbTplLayoutDatas never does. When
 * its field is null, getMbTplLayoutDatas gives a new empty list that is not stored back.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All goods of one home layout block ("look more").
 */
public class LookMoreBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Same name as the list in HomePagerBean, but its items are a separate, smaller type with
         * no market price and no banner or shop fields.
         */
        private List<MbTplLayoutDatasBean> mbTplLayoutDatas;

        public List<MbTplLayoutDatasBean> getMbTplLayoutDatas() {
            if (mbTplLayoutDatas == null) {
                return new ArrayList<>();
            }
            return mbTplLayoutDatas;
        }

        public void setMbTplLayoutDatas(List<MbTplLayoutDatasBean> mbTplLayoutDatas) {
            this.mbTplLayoutDatas = mbTplLayoutDatas;
        }

        public static class MbTplLayoutDatasBean {

            /**
             * Both ids are strings kept as sent; an absent id stays null.
             */
            private String goodsId;
            private String commonId;
            private String goodsImage;
            private String goodsName;
            /**
             * A double price and an int sale count, each 0 when absent, so a missing price reads
             * the same as a real 0.0 unless callers check.
             */
            private double goodsPrice;
            private int goodsSalenum;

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

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public int getGoodsSalenum() {
                return goodsSalenum;
            }

            public void setGoodsSalenum(int goodsSalenum) {
                this.goodsSalenum = goodsSalenum;
            }
        }
    }
}
