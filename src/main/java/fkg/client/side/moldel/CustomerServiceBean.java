/*
 * Models a list of after-sale return records, each carrying order, goods, shop, refund and
 * shipping text plus a list of per-goods details. The outer class extends BaseBean and only guards
 * its list against null. Each record and each goods detail implements Parcelable, so a record can
 * be handed between Android components. DataBean writes its scalars and then its details list, and
 * each detail writes its own fields in a fixed order that its Parcel constructor reads back.
 * String getters return an empty string for null, list getters return a new empty list, and most
 * setters return this for chaining.
 */
package fkg.client.side.moldel;

import android.os.Parcel;
import android.os.Parcelable;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the nested records are Parcelable, not this wrapper, so pass items from getData between
 * components rather than the bean itself.
 */
public class CustomerServiceBean extends BaseBean {

    /**
     * Stays null until setData runs; getData hides that from callers.
     */
    private List<DataBean> data;


    /**
     * While data is null, returns a fresh empty list each call without storing it, so items added
     * to that result are not kept.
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
     * One return or refund request. return_type and return_state are ints, while the ids, price,
     * count and refund total are all kept as text.
     */
    public static class DataBean implements Parcelable {

        private String order_id;//订单Id
        private String return_code; //退款编号
        private int return_type; //1.仅退款2.退货退款
        private String return_add_time;//申请退款时间
        private int return_state;//1申请中 2.同意退款3.拒绝退款
        /**
         * common_id is the only int id at this level; order_id, order_goods_id and shop_id are
         * strings, so comparing them with int ids needs a conversion first.
         */
        private int common_id;
        private String order_goods_id;//商品id
        private String order_goods_name;
        /**
         * Price and quantity are both strings, so a line total needs both parsed first, e.g.
         * "12.50" and "2" give 12.5 × 2 = 25.0.
         */
        private String order_goods_price;//单价
        private String order_goods_num;//数量
        private String order_goods_pic;//商品图片
        private String shop_name;//商家名
        private String shop_id;//商家ID
        private String return_cash;//退款总金额
        private String return_reason;
        private String return_message;
        private String return_shipping_code;//快递单号

        public int getCommon_id() {
            return common_id;
        }

        public void setCommon_id(int common_id) {
            this.common_id = common_id;
        }

        public String getReturn_shipping_code() {
            // Returns "" when no tracking number is set, so an isEmpty check, not a null check,
            // tells whether one exists.
            return return_shipping_code == null ? "" : return_shipping_code;
        }

        public void setReturn_shipping_code(String return_shipping_code) {
            this.return_shipping_code = return_shipping_code;
        }

        public String getReturn_message() {
            return return_message == null ? "" : return_message;
        }

        /**
         * Returns this so a record can be filled in one expression, e.g. new
         * DataBean().setReturn_reason(r).setReturn_message(m). setCommon_id and
         * setReturn_shipping_code return void and end such a chain.
         */
        public DataBean setReturn_message(String return_message) {
            this.return_message = return_message;
            return this;
        }

        public String getReturn_reason() {
            return return_reason == null ? "" : return_reason;
        }

        public DataBean setReturn_reason(String return_reason) {
            this.return_reason = return_reason;
            return this;
        }

        public String getOrder_id() {
            return order_id == null ? "" : order_id;
        }

        public DataBean setOrder_id(String order_id) {
            this.order_id = order_id;
            return this;
        }

        public String getReturn_code() {
            return return_code == null ? "" : return_code;
        }

        public DataBean setReturn_code(String return_code) {
            this.return_code = return_code;
            return this;
        }

        /**
         * Returned as stored with no range check; a record whose type was never set reads 0, which
         * is neither of the values listed on the field.
         */
        public int getReturn_type() {
            return return_type;
        }

        public DataBean setReturn_type(int return_type) {
            this.return_type = return_type;
            return this;
        }

        public String getReturn_add_time() {
            return return_add_time == null ? "" : return_add_time;
        }

        public DataBean setReturn_add_time(String return_add_time) {
            this.return_add_time = return_add_time;
            return this;
        }

        /**
         * Also unchecked; an unset state reads 0, outside the three values listed on the field, so
         * callers that switch on it need a default branch.
         */
        public int getReturn_state() {
            return return_state;
        }

        public DataBean setReturn_state(int return_state) {
            this.return_state = return_state;
            return this;
        }

        public String getOrder_goods_id() {
            return order_goods_id == null ? "" : order_goods_id;
        }

        public DataBean setOrder_goods_id(String order_goods_id) {
            this.order_goods_id = order_goods_id;
            return this;
        }

        public String getOrder_goods_name() {
            return order_goods_name == null ? "" : order_goods_name;
        }

        public DataBean setOrder_goods_name(String order_goods_name) {
            this.order_goods_name = order_goods_name;
            return this;
        }

        public String getOrder_goods_price() {
            return order_goods_price == null ? "" : order_goods_price;
        }

        public DataBean setOrder_goods_price(String order_goods_price) {
            this.order_goods_price = order_goods_price;
            return this;
        }

        public String getOrder_goods_num() {
            return order_goods_num == null ? "" : order_goods_num;
        }

        public DataBean setOrder_goods_num(String order_goods_num) {
            this.order_goods_num = order_goods_num;
            return this;
        }

        public String getOrder_goods_pic() {
            return order_goods_pic == null ? "" : order_goods_pic;
        }

        public DataBean setOrder_goods_pic(String order_goods_pic) {
            this.order_goods_pic = order_goods_pic;
            return this;
        }

        public String getShop_name() {
            return shop_name == null ? "" : shop_name;
        }

        public DataBean setShop_name(String shop_name) {
            this.shop_name = shop_name;
            return this;
        }

        public String getShop_id() {
            return shop_id == null ? "" : shop_id;
        }

        public DataBean setShop_id(String shop_id) {
            this.shop_id = shop_id;
            return this;
        }

        public String getReturn_cash() {
            return return_cash == null ? "" : return_cash;
        }

        public DataBean setReturn_cash(String return_cash) {
            this.return_cash = return_cash;
            return this;
        }

        /**
         * While goodsDetails is null, returns a new empty list on each call, so adding to the
         * result does not attach details; use setGoodsDetails for that.
         */
        public List<GoodsDetailsBean> getGoodsDetails() {
            if (goodsDetails == null) {
                return new ArrayList<>();
            }
            return goodsDetails;
        }

        public DataBean setGoodsDetails(List<GoodsDetailsBean> goodsDetails) {
            this.goodsDetails = goodsDetails;
            return this;
        }

        /**
         * Declared after its accessors, but writeToParcel writes it last, after every scalar
         * field.
         */
        private List<GoodsDetailsBean> goodsDetails;

        /**
         * One goods line inside a return record, with its shipment and refund figures. Its parcel
         * layout is separate from DataBean's and is nested inside it through writeTypedList.
         */
        public static class GoodsDetailsBean implements Parcelable {
            private int common_id;
            private String goods_name;
            private String goods_image;
            private String goods_price;
            private String order_spec_chineseValue;
            private String order_shipping_code;
            private String express_name;
            /**
             * The payment amount, returned count and ordered count are ints, unlike the string
             * price and count fields on DataBean, so they need no parsing. An unset value reads 0.
             */
            private int order_goods_payment_amount;
            private int order_goods_returnnum;
            private int order_goods_num;
            /**
             * goods_refund_status and goods_id are plain ints with no range check, and both read 0
             * when never set.
             */
            private int goods_refund_status;
            private int goods_id;

            public int getGoods_id() {
                return goods_id;
            }

            /**
             * Returns this, but setGoods_refund_status and setCommon_id below return void, so they
             * cannot continue a chain.
             */
            public GoodsDetailsBean setGoods_id(int goods_id) {
                this.goods_id = goods_id;
                return this;
            }

            public int getGoods_refund_status() {
                return goods_refund_status;
            }

            public void setGoods_refund_status(int goods_refund_status) {
                this.goods_refund_status = goods_refund_status;
            }

            public int getCommon_id() {
                return common_id;
            }

            public void setCommon_id(int common_id) {
                this.common_id = common_id;
            }

            public int getOrder_goods_returnnum() {
                return order_goods_returnnum;
            }

            public GoodsDetailsBean setOrder_goods_returnnum(int order_goods_returnnum) {
                this.order_goods_returnnum = order_goods_returnnum;
                return this;
            }

            public String getGoods_name() {
                return goods_name == null ? "" : goods_name;
            }

            public GoodsDetailsBean setGoods_name(String goods_name) {
                this.goods_name = goods_name;
                return this;
            }

            public String getGoods_image() {
                return goods_image == null ? "" : goods_image;
            }

            public GoodsDetailsBean setGoods_image(String goods_image) {
                this.goods_image = goods_image;
                return this;
            }

            public String getGoods_price() {
                return goods_price == null ? "" : goods_price;
            }

            public GoodsDetailsBean setGoods_price(String goods_price) {
                this.goods_price = goods_price;
                return this;
            }

            public int getOrder_goods_payment_amount() {
                return order_goods_payment_amount;
            }

            public GoodsDetailsBean setOrder_goods_payment_amount(int order_goods_payment_amount) {
                this.order_goods_payment_amount = order_goods_payment_amount;
                return this;
            }

            public int getOrder_goods_num() {
                return order_goods_num;
            }

            public GoodsDetailsBean setOrder_goods_num(int order_goods_num) {
                this.order_goods_num = order_goods_num;
                return this;
            }

            public String getOrder_spec_chineseValue() {
                return order_spec_chineseValue == null ? "" : order_spec_chineseValue;
            }

            public GoodsDetailsBean setOrder_spec_chineseValue(String order_spec_chineseValue) {
                this.order_spec_chineseValue = order_spec_chineseValue;
                return this;
            }

            public String getExpress_name() {
                return express_name == null ? "" : express_name;
            }

            public GoodsDetailsBean setExpress_name(String express_name) {
                this.express_name = express_name;
                return this;
            }

            public String getOrder_shipping_code() {
                return order_shipping_code == null ? "" : order_shipping_code;
            }

            public GoodsDetailsBean setOrder_shipping_code(String order_shipping_code) {
                this.order_shipping_code = order_shipping_code;
                return this;
            }

            /**
             * Lets callers build a detail field by field alongside the Parcel constructor.
             */
            public GoodsDetailsBean() {
            }

            /**
             * Returning 0 declares that the parcel holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * This order is the layout: goods_name, goods_image, goods_price, the three int
             * counts, the spec, express and shipping-code strings, then common_id, goods_id and
             * goods_refund_status. The constructor below must read in exactly this order, or
             * values land in the wrong fields.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.goods_name);
                dest.writeString(this.goods_image);
                dest.writeString(this.goods_price);
                dest.writeInt(this.order_goods_payment_amount);
                dest.writeInt(this.order_goods_returnnum);
                dest.writeInt(this.order_goods_num);
                dest.writeString(this.order_spec_chineseValue);
                dest.writeString(this.express_name);
                dest.writeString(this.order_shipping_code);
                dest.writeInt(this.common_id);
                dest.writeInt(this.goods_id);
                dest.writeInt(this.goods_refund_status);
            }

            /**
             * Mirrors writeToParcel field by field. A null string written there comes back null,
             * and the getters turn it into "".
             */
            protected GoodsDetailsBean(Parcel in) {
                this.goods_name = in.readString();
                this.goods_image = in.readString();
                this.goods_price = in.readString();
                this.order_goods_payment_amount = in.readInt();
                this.order_goods_returnnum = in.readInt();
                this.order_goods_num = in.readInt();
                this.order_spec_chineseValue = in.readString();
                this.express_name = in.readString();
                this.order_shipping_code = in.readString();
                this.common_id = in.readInt();
                this.goods_id = in.readInt();
                this.goods_refund_status = in.readInt();
            }

            /**
             * DataBean's Parcel constructor uses this through createTypedArrayList to rebuild each
             * detail.
             */
            public static final Creator<GoodsDetailsBean> CREATOR = new Creator<GoodsDetailsBean>() {
                @Override
                public GoodsDetailsBean createFromParcel(Parcel source) {
                    return new GoodsDetailsBean(source);
                }

                @Override
                public GoodsDetailsBean[] newArray(int size) {
                    return new GoodsDetailsBean[size];
                }
            };
        }

        /**
         * Returning 0 declares that no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the seventeen scalar fields first and goodsDetails last; after return_state,
         * common_id is the only int among the strings. Changing any position here requires the
         * same change in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.order_id);
            dest.writeString(this.return_code);
            dest.writeInt(this.return_type);
            dest.writeString(this.return_add_time);
            dest.writeInt(this.return_state);
            dest.writeString(this.order_goods_id);
            dest.writeInt(this.common_id);
            dest.writeString(this.order_goods_name);
            dest.writeString(this.order_goods_price);
            dest.writeString(this.order_goods_num);
            dest.writeString(this.order_goods_pic);
            dest.writeString(this.shop_name);
            dest.writeString(this.shop_id);
            dest.writeString(this.return_cash);
            dest.writeString(this.return_reason);
            dest.writeString(this.return_message);
            dest.writeString(this.return_shipping_code);
            // Each detail writes its own twelve fields. A null list is written as a marker and
            // read back as null.
            dest.writeTypedList(this.goodsDetails);
        }

        /**
         * Leaves every field at 0 or null; the getters turn null strings and the null details list
         * into "" and an empty list.
         */
        public DataBean() {
        }

        /**
         * Reads the values back in the order writeToParcel wrote them, including common_id between
         * order_goods_id and order_goods_name.
         */
        protected DataBean(Parcel in) {
            this.order_id = in.readString();
            this.return_code = in.readString();
            this.return_type = in.readInt();
            this.return_add_time = in.readString();
            this.return_state = in.readInt();
            this.order_goods_id = in.readString();
            this.common_id = in.readInt();
            this.order_goods_name = in.readString();
            this.order_goods_price = in.readString();
            this.order_goods_num = in.readString();
            this.order_goods_pic = in.readString();
            this.shop_name = in.readString();
            this.shop_id = in.readString();
            this.return_cash = in.readString();
            this.return_reason = in.readString();
            this.return_message = in.readString();
            this.return_shipping_code = in.readString();
            // Rebuilds each detail through GoodsDetailsBean.CREATOR; a list written as null stays
            // null here until getGoodsDetails replaces it with an empty list.
            this.goodsDetails = in.createTypedArrayList(GoodsDetailsBean.CREATOR);
        }

        /**
         * Rebuilds records from a parcel, both for a single record and for lists read with
         * createTypedArrayList.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
