/*
 * Holds a paged list of orders decoded from a JSON response. The top-level bean carries a DataBean
 * with paging counters and a list of ListBean orders, and each order carries its own list of
 * GoodsDetailsListBean line items. The beans only store values: whatever fills the setters passes
 * data straight through to callers of the getters, with no paging or price logic here. String and
 * list getters below the data level substitute an empty value for null, but getData() itself can
 * still return null.
 */
package fkg.client.side.moldel;

import com.alibaba.fastjson.annotation.JSONField;
import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class TransactionLogisticsBean extends BaseBean {

    /**
     * Null until set, and getData() returns it unchanged, so callers must check it before reaching
     * the nested list.
     */
    private DataBean data;

    /**
     * Bound to the JSON key "desc" through fastjson's annotation. Typed as Object, so it keeps
     * whatever value the parser produces for that key, and callers must check its runtime type
     * before casting.
     */
    @JSONField(name = "desc")
    private Object descX;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getDescX() {
        return descX;
    }

    public void setDescX(Object descX) {
        this.descX = descX;
    }

    /**
     * Paging block of the response: the int counters read 0 when never set, which looks the same
     * as a real zero count or page.
     */
    public static class DataBean {

        private int pageSize;

        private int totalCount;

        private int totalPage;

        /**
         * Typed as Object, so its runtime type depends on what was stored and must be checked
         * before use.
         */
        private Object rate;

        private int currPage;

        private List<ListBean> list;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public Object getRate() {
            return rate;
        }

        public void setRate(Object rate) {
            this.rate = rate;
        }

        public int getCurrPage() {
            return currPage;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        /**
         * When list is null this returns a fresh empty ArrayList without storing it, so items
         * added to that result are lost; use setList to change the content. When list is set, the
         * stored list itself is returned, and edits to it change this bean.
         */
        public List<ListBean> getList() {
            if(list==null)return new ArrayList<>();
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One order entry: String getters return "" in place of null, int and double fields read 0
         * when never set, and every setter except setGoodsDetailsList returns this so calls can be
         * chained, e.g. new ListBean().setOrder_id(id).setShop_id(3).
         */
        public static class ListBean {

            private String order_id;

            private int shop_id;

            private String shop_name;

            private int order_status;

            private int order_buyer_evaluation_status;

            /**
             * Held as a double, unlike order_shipping_fee, and stored exactly as given; nothing
             * here derives it from the line items.
             */
            private double orderTotalPrice;

            private String order_create_time;

            private String order_shipping_time;

            private String order_receiver_name;

            private int pay_code;

            /**
             * Stored independently of goodsDetailsList: nothing here keeps it equal to that list's
             * size or to the sum of the items' order_goods_num.
             */
            private int goodsNum;

            private String order_shipping_code;

            /**
             * An int, so it holds whole numbers only, while the order total is a double.
             */
            private int order_shipping_fee;

            private int order_delay_status;

            private List<GoodsDetailsListBean> goodsDetailsList;

            /**
             * A missing order_id reads as "", so isEmpty() rather than a null check tells whether
             * it was set.
             */
            public String getOrder_id() {
                return order_id==null?"":order_id;
            }

            public ListBean setOrder_id(String order_id) {
                this.order_id = order_id;
                return this;
            }

            public int getShop_id() {
                return shop_id;
            }

            public ListBean setShop_id(int shop_id) {
                this.shop_id = shop_id;
                return this;
            }

            public String getShop_name() {
                return shop_name==null?"":shop_name;
            }

            public ListBean setShop_name(String shop_name) {
                this.shop_name = shop_name;
                return this;
            }

            public int getOrder_status() {
                return order_status;
            }

            public ListBean setOrder_status(int order_status) {
                this.order_status = order_status;
                return this;
            }

            public int getOrder_buyer_evaluation_status() {
                return order_buyer_evaluation_status;
            }

            public ListBean setOrder_buyer_evaluation_status(int order_buyer_evaluation_status) {
                this.order_buyer_evaluation_status = order_buyer_evaluation_status;
                return this;
            }

            public double getOrderTotalPrice() {
                return orderTotalPrice;
            }

            public ListBean setOrderTotalPrice(double orderTotalPrice) {
                this.orderTotalPrice = orderTotalPrice;
                return this;
            }

            public String getOrder_create_time() {
                return order_create_time==null?"":order_create_time;
            }

            public ListBean setOrder_create_time(String order_create_time) {
                this.order_create_time = order_create_time;
                return this;
            }

            public String getOrder_shipping_time() {
                return order_shipping_time==null?"":order_shipping_time;
            }

            public ListBean setOrder_shipping_time(String order_shipping_time) {
                this.order_shipping_time = order_shipping_time;
                return this;
            }

            public String getOrder_receiver_name() {
                return order_receiver_name==null?"":order_receiver_name;
            }

            public ListBean setOrder_receiver_name(String order_receiver_name) {
                this.order_receiver_name = order_receiver_name;
                return this;
            }

            public int getPay_code() {
                return pay_code;
            }

            public ListBean setPay_code(int pay_code) {
                this.pay_code = pay_code;
                return this;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public ListBean setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
                return this;
            }

            public String getOrder_shipping_code() {
                return order_shipping_code==null?"":order_shipping_code;
            }

            public ListBean setOrder_shipping_code(String order_shipping_code) {
                this.order_shipping_code = order_shipping_code;
                return this;
            }

            public int getOrder_shipping_fee() {
                return order_shipping_fee;
            }

            public ListBean setOrder_shipping_fee(int order_shipping_fee) {
                this.order_shipping_fee = order_shipping_fee;
                return this;
            }

            public int getOrder_delay_status() {
                return order_delay_status;
            }

            public ListBean setOrder_delay_status(int order_delay_status) {
                this.order_delay_status = order_delay_status;
                return this;
            }

            /**
             * Same rule as DataBean.getList: a null list yields a new, unstored empty list, so
             * additions to it do not reach this order.
             */
            public List<GoodsDetailsListBean> getGoodsDetailsList() {
                if(goodsDetailsList==null)return new ArrayList<>();
                return goodsDetailsList;
            }

            /**
             * Returns void, unlike the other ListBean setters, so it cannot sit inside a chained
             * call.
             */
            public void setGoodsDetailsList(List<GoodsDetailsListBean> goodsDetailsList) {
                this.goodsDetailsList = goodsDetailsList;
            }

            /**
             * One goods line inside an order. String getters return "" for null, numeric fields
             * read 0 when unset, and all setters return this for chaining.
             */
            public static class GoodsDetailsListBean {

                private int common_id;

                private int goods_id;

                /**
                 * Unit price, stored as given.
                 */
                private double goods_price;

                /**
                 * Stored independently of goods_price and order_goods_num: setting price 2.5 and
                 * num 4 does not make this 10.0.
                 */
                private double order_goods_amount;

                private int order_goods_num;

                private String order_spec_chineseValue;

                private String goods_image;

                private String goods_name;

                /**
                 * Typed as Object, so callers must check its runtime type before treating it as a
                 * number or text.
                 */
                private Object goods_stock;

                public int getCommon_id() {
                    return common_id;
                }

                public GoodsDetailsListBean setCommon_id(int common_id) {
                    this.common_id = common_id;
                    return this;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public GoodsDetailsListBean setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                    return this;
                }

                public String getGoods_image() {
                    return goods_image==null?"":goods_image;
                }

                public GoodsDetailsListBean setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                    return this;
                }

                public String getGoods_name() {
                    return goods_name==null?"":goods_name;
                }

                public GoodsDetailsListBean setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                    return this;
                }

                public Object getGoods_stock() {
                    return goods_stock;
                }

                public GoodsDetailsListBean setGoods_stock(Object goods_stock) {
                    this.goods_stock = goods_stock;
                    return this;
                }

                public double getGoods_price() {
                    return goods_price;
                }

                public GoodsDetailsListBean setGoods_price(double goods_price) {
                    this.goods_price = goods_price;
                    return this;
                }

                public double getOrder_goods_amount() {
                    return order_goods_amount;
                }

                public GoodsDetailsListBean setOrder_goods_amount(double order_goods_amount) {
                    this.order_goods_amount = order_goods_amount;
                    return this;
                }

                public int getOrder_goods_num() {
                    return order_goods_num;
                }

                public GoodsDetailsListBean setOrder_goods_num(int order_goods_num) {
                    this.order_goods_num = order_goods_num;
                    return this;
                }

                /**
                 * Returns "" when unset, so a line with no spec text can be shown without a null
                 * check.
                 */
                public String getOrder_spec_chineseValue() {
                    return order_spec_chineseValue==null?"":order_spec_chineseValue;
                }

                public GoodsDetailsListBean setOrder_spec_chineseValue(String order_spec_chineseValue) {
                    this.order_spec_chineseValue = order_spec_chineseValue;
                    return this;
                }
            }
        }
    }
}
