/*
 * Holds the cart reply as a two-level tree: the list of shop entries, and under each shop its
 * goods lines with id, image, name, quantity, price, spec text and stock. Both list getters return
 * a fresh empty list instead of null, so code walking shops and then goods needs no null checks;
 * the string fields have no such fallback and can be null.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shopping cart reply: one entry per shop, each with its goods.
 */
public class CartGoodsBean extends BaseBean {

    private List<DataBean> data;

    /**
     * A missing list yields a new ArrayList that is not stored, so adding to the result on an
     * empty reply changes nothing in the bean; call setData to keep a list.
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

    public static class DataBean {

        private int shop_id;
        private String shop_name;
        private int shopInvoices; //0 no invoice, 1 invoice
        private List<GoodsDetailsListBean> goodsDetailsList;

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        /**
         * Returns the raw flag; any value other than the two listed is passed on unchanged.
         */
        public int getShopInvoices() {
            return shopInvoices;
        }

        public void setShopInvoices(int shopInvoices) {
            this.shopInvoices = shopInvoices;
        }

        /**
         * Same fallback as getData: null becomes a new empty list that is not kept.
         */
        public List<GoodsDetailsListBean> getGoodsDetailsList() {
            if (goodsDetailsList == null) {
                return new ArrayList<>();
            }
            return goodsDetailsList;
        }

        public void setGoodsDetailsList(List<GoodsDetailsListBean> goodsDetailsList) {
            this.goodsDetailsList = goodsDetailsList;
        }

        public static class GoodsDetailsListBean {

            /**
             * goods_id is a String while common_id is an int, so the two ids can't be compared
             * directly; keep each in its own type when passing them on.
             */
            private String goods_id;
            private int common_id;
            private String goods_image;
            private String goods_name;
            private int goods_num;
            /**
             * The price is a double, so sums over many lines can pick up rounding error; 0.1 + 0.2
             * gives 0.30000000000000004, so format before showing a total.
             */
            private double goods_price;
            private String goods_spec_chineseValue;
            private int goods_stock;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public int getCommon_id() {
                return common_id;
            }

            public void setCommon_id(int common_id) {
                this.common_id = common_id;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public double getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(double goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_spec_chineseValue() {
                return goods_spec_chineseValue;
            }

            public void setGoods_spec_chineseValue(String goods_spec_chineseValue) {
                this.goods_spec_chineseValue = goods_spec_chineseValue;
            }

            public int getGoods_stock() {
                return goods_stock;
            }

            public void setGoods_stock(int goods_stock) {
                this.goods_stock = goods_stock;
            }
        }
    }
}
