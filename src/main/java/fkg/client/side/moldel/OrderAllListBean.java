/*
 * Models a paged list of orders and carries it between Android components inside a Parcel. The
 * top-level bean wraps one DataBean holding paging counters, a rate string and a list of ListBean
 * orders. Each order in turn holds a list of GoodsDetailsListBean line items, and every level
 * implements Parcelable and nests the next level through the parcel. Each writeToParcel writes
 * fields in a fixed order, and the matching Parcel constructor reads them back in the same order,
 * so the two must always be changed together. Several getters replace null with "" or a fresh
 * empty list.
 */
package fkg.client.side.moldel;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level order-list response that fastjson can fill from JSON and that can also be passed as a
 * Parcelable. Only data takes part in the parcel form.
 */
public class OrderAllListBean extends BaseBean implements Parcelable {


    private DataBean data;
    /**
     * fastjson maps the JSON key "desc" onto this field, so the Java property name descX differs
     * from the key on the wire.
     */
    @JSONField(name="desc")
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
     * 实现Parcelable接口
     */
    public  OrderAllListBean () {}

    /**
     * Delegates to DataBean.writeToParcel through writeParcelable, which also records the class
     * name. A null data is written as a null marker and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.data, flags);
    }

    /**
     * The DataBean class loader is passed so readParcelable can resolve the recorded class name
     * and find DataBean.CREATOR.
     */
    protected OrderAllListBean(Parcel in) {
        // descX is not written to the parcel, so only data is read back
        this.data =  in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android finds this field by its name at unparcel time, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Creator<OrderAllListBean> CREATOR = new Creator<OrderAllListBean>() {
        @Override
        public OrderAllListBean createFromParcel(Parcel source) {
            return new OrderAllListBean(source);
        }

        @Override
        public OrderAllListBean[] newArray(int size) {
            return new OrderAllListBean[size];
        }
    };

    /**
     * Returns 0 because none of these beans carry file descriptors in their parcel contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Paging wrapper around the order list, parcelled field by field rather than through
     * reflection.
     */
    public static class DataBean implements Parcelable{

        private int pageSize;
        private int totalCount;
        private int totalPage;
        /**
         * Kept as a string; getRate maps null to "", so an absent rate reads back as an empty
         * string.
         */
        private String rate;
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

        public String getRate() {
            return rate == null ? "" : rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public int getCurrPage() {
            return currPage;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        /**
         * When list is null this returns a new ArrayList on each call. Adding to that returned
         * list does not change the bean, so use setList to store items.
         */
        public List<ListBean> getList() {
            if(list==null){
                return new ArrayList<>();
            }
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }


        /**
         * 实现Parcelable接口
         */
        public  DataBean () {}


        /**
         * Order is pageSize, totalCount, totalPage, rate, currPage, list, and the Parcel
         * constructor reads in exactly this order. Adding a field on one side only would shift
         * every later read, for example making the reader take the rate's bytes as currPage.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.pageSize);
            parcel.writeInt(this.totalCount);
            parcel.writeInt(this.totalPage);
            parcel.writeString(this.rate);
            parcel.writeInt(this.currPage);
            // writeList writes the element count and then each element with a type tag; ListBean
            // being Parcelable is what lets each order be written this way.
            parcel.writeList(this.list);
        }

        protected DataBean(Parcel in) {
            this.pageSize = in.readInt();
            this.totalCount = in.readInt();
            this.totalPage = in.readInt();
            this.rate = in.readString();
            this.currPage = in.readInt();
            // The list is created before reading because readList fills an existing list rather
            // than returning one. ListBean's class loader lets it resolve ListBean.CREATOR for
            // each element.
            this.list = new ArrayList<ListBean>();
            in.readList(this.list, ListBean.class.getClassLoader());
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One order, including its line items, nested inside DataBean's list and parcelled with a
         * typed list of GoodsDetailsListBean.
         */
        public static class ListBean implements Parcelable {

            private String order_id;
            private String payment_number;//支付单号
            private int shop_id;
            private String shop_name;
            private int order_status;
            private int order_buyer_evaluation_status;
            /**
             * Money amounts such as orderTotalPrice, order_shipping_fee and refundRealPrice are
             * doubles, so they carry binary floating-point rounding, e.g. 0.1 + 0.2 is not exactly
             * 0.3.
             */
            private double orderTotalPrice;
            private int goodsNum;
            private String order_shipping_code;
            private int order_delay_status;
            private List<GoodsDetailsListBean> goodsDetailsList;
            private double order_shipping_fee;
            private double refundRealPrice;

            public String getPayment_number() {
                return payment_number == null ? "" : payment_number;
            }

            /**
             * Returns this so calls can be chained, as in new
             * ListBean().setPayment_number(a).setRefundRealPrice(b). Only some setters here do
             * this; setOrder_shipping_fee returns void.
             */
            public ListBean setPayment_number(String payment_number) {
                this.payment_number = payment_number;
                return this;
            }

            public double getRefundRealPrice() {
                return refundRealPrice;
            }

            public ListBean setRefundRealPrice(double refundRealPrice) {
                this.refundRealPrice = refundRealPrice;
                return this;
            }

            public double getOrder_shipping_fee() {
                return order_shipping_fee;
            }

            public void setOrder_shipping_fee(double order_shipping_fee) {
                this.order_shipping_fee = order_shipping_fee;
            }

            public String getOrder_shipping_code() {
                return order_shipping_code == null ? "" : order_shipping_code;
            }

            public ListBean setOrder_shipping_code(String order_shipping_code) {
                this.order_shipping_code = order_shipping_code;
                return this;
            }

            public String getOrder_id() {
                return order_id == null ? "" : order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_name() {
                return shop_name == null ? "" : shop_name ;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public int getOrder_buyer_evaluation_status() {
                return order_buyer_evaluation_status;
            }

            public void setOrder_buyer_evaluation_status(int order_buyer_evaluation_status) {
                this.order_buyer_evaluation_status = order_buyer_evaluation_status;
            }

            public double getOrderTotalPrice() {
                return orderTotalPrice;
            }

            public void setOrderTotalPrice(double orderTotalPrice) {
                this.orderTotalPrice = orderTotalPrice;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public int getOrder_delay_status() {
                return order_delay_status;
            }

            public void setOrder_delay_status(int order_delay_status) {
                this.order_delay_status = order_delay_status;
            }

            /**
             * Same rule as DataBean.getList: a null list yields a fresh empty list each call, and
             * edits to that list are not kept.
             */
            public List<GoodsDetailsListBean> getGoodsDetailsList() {
                if(goodsDetailsList==null){
                    return new ArrayList<>();
                }
                return goodsDetailsList;
            }

            public void setGoodsDetailsList(List<GoodsDetailsListBean> goodsDetailsList) {
                this.goodsDetailsList = goodsDetailsList;
            }


            /**
             * 实现Parcelable接口
             */
            public  ListBean () {}

            /**
             * Writes 13 values. goodsDetailsList sits between order_delay_status and
             * order_shipping_fee, so the reader must take it at that same position.
             */
            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                    parcel.writeString(this.order_id);
                    parcel.writeString(this.payment_number);
                    parcel.writeInt(this.shop_id);
                    parcel.writeString(this.shop_name);
                    parcel.writeInt(this.order_status);
                    parcel.writeInt(this.order_buyer_evaluation_status);
                    parcel.writeDouble(this.orderTotalPrice);
                    parcel.writeInt(this.goodsNum);
                    parcel.writeString(this.order_shipping_code);
                    parcel.writeInt(this.order_delay_status);
                    // writeTypedList writes the element count and then each element's fields
                    // without class names, so the reader must supply GoodsDetailsListBean.CREATOR.
                    // A null list is written as count -1.
                    parcel.writeTypedList(this.goodsDetailsList);
                    parcel.writeDouble(this.order_shipping_fee);
                    parcel.writeDouble(this.refundRealPrice);
            }

            protected ListBean(Parcel in) {
                    this.order_id = in.readString();
                    this.payment_number = in.readString();
                    this.shop_id = in.readInt();
                    this.shop_name = in.readString();
                    this.order_status = in.readInt();
                    this.order_buyer_evaluation_status = in.readInt();
                    this.orderTotalPrice = in.readDouble();
                    this.goodsNum = in.readInt();
                    this.order_shipping_code = in.readString();
                    this.order_delay_status = in.readInt();
                    // createTypedArrayList returns null when the written count was -1.
                    // getGoodsDetailsList then reports that case as an empty list.
                    this.goodsDetailsList = in.createTypedArrayList(GoodsDetailsListBean.CREATOR);
                    this.order_shipping_fee = in.readDouble();
                    this.refundRealPrice = in.readDouble();
            }

            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * One goods line within an order. Its parcel form holds nine of its ten fields.
             */
            public static class GoodsDetailsListBean implements Parcelable {

                /**
                 * Left out of writeToParcel and the Parcel constructor, so after a parcel round
                 * trip this always reads back as false whatever it was before.
                 */
                private boolean isCheckGoods;//是否选中商品
                private int common_id;
                private int goods_id;
                private String goods_image;
                private String goods_name;
                private String goods_stock;
                /**
                 * Stock and amount are strings whose getters map null to "", e.g. an absent amount
                 * reads as "" rather than null.
                 */
                private String order_goods_amount;
                private int order_goods_num;
                private String order_spec_chineseValue; //规格属性
                private double goods_price;

                public boolean isCheckGoods() {
                    return isCheckGoods;
                }

                /**
                 * Returns this for chaining, matching the fluent setters on ListBean.
                 */
                public GoodsDetailsListBean setCheckGoods(boolean checkGoods) {
                    isCheckGoods = checkGoods;
                    return this;
                }

                public double getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(double goods_price) {
                    this.goods_price = goods_price;
                }

                public int getCommon_id() {
                    return common_id;
                }

                public void setCommon_id(int common_id) {
                    this.common_id = common_id;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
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

                public String getGoods_stock() {
                    return goods_stock == null ? "" : goods_stock;
                }

                public void setGoods_stock(String goods_stock) {
                    this.goods_stock = goods_stock;
                }

                public String getOrder_goods_amount() {
                    return order_goods_amount == null ? "" : order_goods_amount;
                }

                public void setOrder_goods_amount(String order_goods_amount) {
                    this.order_goods_amount = order_goods_amount;
                }

                public int getOrder_goods_num() {
                    return order_goods_num;
                }

                public void setOrder_goods_num(int order_goods_num) {
                    this.order_goods_num = order_goods_num;
                }

                public String getOrder_spec_chineseValue() {
                    return order_spec_chineseValue;
                }

                public void setOrder_spec_chineseValue(String order_spec_chineseValue) {
                    this.order_spec_chineseValue = order_spec_chineseValue;
                }


                /**
                 * 实现Parcelable接口
                 */
                public  GoodsDetailsListBean () {}

                /**
                 * Writes nine values in a fixed order ending with goods_price. The selection state
                 * isCheckGoods is not among them.
                 */
                @Override
                public void writeToParcel(Parcel parcel, int flags) {
                        parcel.writeInt(this.common_id);
                        parcel.writeInt(this.goods_id);
                        parcel.writeString(this.goods_image);
                        parcel.writeString(this.goods_name);
                        parcel.writeString(this.goods_stock);
                        parcel.writeString(this.order_goods_amount);
                        parcel.writeInt(this.order_goods_num);
                        parcel.writeString(this.order_spec_chineseValue);
                        parcel.writeDouble(this.goods_price);
                }

                /**
                 * Reads the nine values in the same order they were written: two ints, four
                 * strings, an int, a string, then the double price.
                 */
                protected GoodsDetailsListBean(Parcel in) {
                    this.common_id = in.readInt();
                    this.goods_id = in.readInt();
                    this.goods_image = in.readString();
                    this.goods_name = in.readString();
                    this.goods_stock = in.readString();
                    this.order_goods_amount = in.readString();
                    this.order_goods_num = in.readInt();
                    this.order_spec_chineseValue = in.readString();
                    this.goods_price = in.readDouble();
                }

                /**
                 * Used by createTypedArrayList in ListBean's Parcel constructor to rebuild each
                 * goods line from the parcel.
                 */
                public static final Creator<GoodsDetailsListBean> CREATOR = new Creator<GoodsDetailsListBean>() {
                    @Override
                    public GoodsDetailsListBean createFromParcel(Parcel source) {
                        return new GoodsDetailsListBean(source);
                    }

                    @Override
                    public GoodsDetailsListBean[] newArray(int size) {
                        return new GoodsDetailsListBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }
    }
}
