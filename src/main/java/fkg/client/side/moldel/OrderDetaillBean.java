/*
 * Holds one order-detail response: an outer wrapper with a DataBean payload and a separately
 * mapped desc value, and a DataBean with one order's payment, invoice, shipping, receiver, price
 * and status fields plus a list of per-goods lines. Values come in through the setters, as the
 * fastjson JSONField annotation suggests a fastjson parse does, and go out through the getters to
 * whatever shows the order. Some String getters turn null into an empty string and the goods-list
 * getter turns null into a fresh empty list. The other getters return fields unchanged, so null
 * can still come back from them.
 */
package fkg.client.side.moldel;

import com.alibaba.fastjson.annotation.JSONField;
import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the payload and desc fields on top of whatever BaseBean declares.
 */
public class OrderDetaillBean extends BaseBean {

    /**
     * Null until set, and getData returns it unchanged, so callers must check for null before
     * reading any order field.
     */
    private DataBean data;
    /**
     * The JSONField name binds the JSON key desc to this field, so the Java name descX need not
     * match the key. Typing it as Object lets fastjson store whatever value shape arrives.
     */
    @JSONField(name = "desc")
    private Object descX;

    public DataBean getData() { return data; }

    public void setData(DataBean data) { this.data = data; }

    public Object getDescX() { return descX; }

    public void setDescX(Object descX) { this.descX = descX; }

    /**
     * Payload for a single order. Most fields keep the server's snake_case key names, and a
     * name-based binder matches on those, so renaming a field or accessor can stop it being
     * filled.
     */
    public static class DataBean {

        private String payment_number;//付款单流水号

        public String getPayment_number() {
            // Gives an empty string instead of null, so the value can go straight into text
            // output.
            return payment_number == null ? "" : payment_number;
        }

        /**
         * Returns this so calls can chain, for example setPayment_number(n).setInvoice_state(0).
         * Only some setters here return DataBean; a void setter ends the chain.
         */
        public DataBean setPayment_number(String payment_number) {
            this.payment_number = payment_number;
            return this;
        }

        /**
         * 发票信息（开票状态 ,未开票00，申请中10，开票完成20，发票抬头，发票内容）
         */
        private int invoice_state;

        /**
         * Stored as int, so the codes written 00, 10 and 20 in the field comment arrive as 0, 10
         * and 20, and comparisons must use those int values. An absent key also leaves 0.
         */
        public int getInvoice_state() {
            return invoice_state;
        }

        public DataBean setInvoice_state(int invoice_state) {
            this.invoice_state = invoice_state;
            return this;
        }

        private String invoice_title;

        public String getInvoice_title() {
            // Empty string when unset, like the content getter below.
            return invoice_title == null ? "" : invoice_title;
        }

        public DataBean setInvoice_title(String invoice_title) {
            this.invoice_title = invoice_title;
            return this;
        }

        private String invoice_content;

        public String getInvoice_content() {
            return invoice_content == null ? "" : invoice_content;
        }

        public DataBean setInvoice_content(String invoice_content) {
            this.invoice_content = invoice_content;
            return this;
        }


        /**
         * 用户使用的总额
         */
        private double voucherTotalPrice;

        /**
         * Primitive double, so an absent key leaves 0.0 instead of null, and "no value" cannot be
         * told apart from zero. The same holds for every double and int field in this class.
         */
        public double getVoucherTotalPrice() {
            return voucherTotalPrice;
        }

        public void setVoucherTotalPrice(double voucherTotalPrice) {
            this.voucherTotalPrice = voucherTotalPrice;
        }

        /**
         * 商家id
         */
        private int shop_id;

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        /**
         * 0未评价  1已评价
         */
        private int order_buyer_evaluation_status;

        /**
         * Per the field comment, 0 means not evaluated and 1 means evaluated. A response without
         * this key also reads as 0, so it looks not evaluated.
         */
        public int getOrder_buyer_evaluation_status() {
            return order_buyer_evaluation_status;
        }

        /**
         * Fluent like the payment and invoice setters, so it can sit inside a chain.
         */
        public DataBean setOrder_buyer_evaluation_status(int order_buyer_evaluation_status) {
            this.order_buyer_evaluation_status = order_buyer_evaluation_status;
            return this;
        }

        private String order_shipping_code;

        /**
         * 快递单号
         */
        public String getOrder_shipping_code() {
            // Gives an empty string when no code was set, so a caller can test isEmpty() instead
            // of null.
            return order_shipping_code == null ? "" : order_shipping_code;
        }

        public void setOrder_shipping_code(String order_shipping_code) {
            this.order_shipping_code = order_shipping_code;
        }

        private String shop_name;

        public String getShop_name() {
            // Null becomes an empty string, so the shop name can be shown directly.
            return shop_name == null ? "" : shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        /**
         * 订单交易号
         */
        private String order_id;

        public String getOrder_id() {
            // Returns the field unchanged, so this can be null when the key was absent. Guard
            // before using it as a key or in string operations.
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        /**
         * 收货人名字
         */
        private String order_receiver_name;

        public String getOrder_receiver_name() {
            // Empty string when unset. The address and contact getters that follow return null
            // instead.
            return order_receiver_name == null ? "" : order_receiver_name;
        }

        public void setOrder_receiver_name(String order_receiver_name) {
            this.order_receiver_name = order_receiver_name;
        }

        /**
         * 收货地址
         */
        private String order_receiver_address;

        public String getOrder_receiver_address() {
            // Returns null when unset, as do the contact, payment time, voucher price and the
            // three timestamp getters below.
            return order_receiver_address;
        }

        public void setOrder_receiver_address(String order_receiver_address) {
            this.order_receiver_address = order_receiver_address;
        }

        /**
         * 电话
         */
        private String order_receiver_contact;

        public String getOrder_receiver_contact() {
            return order_receiver_contact;
        }

        public void setOrder_receiver_contact(String order_receiver_contact) {
            this.order_receiver_contact = order_receiver_contact;
        }

        /**
         * 付款时间
         */
        private String payment_time;

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        /**
         * 微信支付1，支付宝支付2
         */
        private int pay_code;

        public int getPay_code() {
            // Per the field comment, 1 is WeChat Pay and 2 is Alipay. An absent key leaves 0,
            // which matches neither.
            return pay_code;
        }

        // 微信支付1，支付宝支付2
        public void setPay_code(int pay_code) {
            this.pay_code = pay_code;
        }

        /**
         * 备注信息
         */
        private String order_message;

        public String getOrder_message() {
            // Empty string when no buyer message was sent, so the caller can test isEmpty() alone.
            return order_message == null ?"" :order_message ;
        }

        public void setOrder_message(String order_message) {
            this.order_message = order_message;
        }

        /**
         * 商品总价格
         */
        private double order_goods_amount;

        /**
         * Order-level goods total, separate from the per-line field of the same name in
         * SoldOrderByGoodsDetailsListBean. Nothing here sums the lines into it.
         */
        public double getOrder_goods_amount() {
            return order_goods_amount;
        }

        public void setOrder_goods_amount(double order_goods_amount) {
            this.order_goods_amount = order_goods_amount;
        }

        /**
         * 运费
         */
        private double order_shipping_fee;

        public double getOrder_shipping_fee() {
            return order_shipping_fee;
        }

        public void setOrder_shipping_fee(double order_shipping_fee) {
            this.order_shipping_fee = order_shipping_fee;
        }

        /**
         * 支付价格
         */
        private double order_payment_amount;

        /**
         * Read as received. Nothing in this class derives it from the goods amount, shipping fee,
         * voucher or red-packet values.
         */
        public double getOrder_payment_amount() {
            return order_payment_amount;
        }

        public void setOrder_payment_amount(double order_payment_amount) {
            this.order_payment_amount = order_payment_amount;
        }

        /**
         * 订单状态
         */
        private int order_status;

        public int getOrder_status() {
            // The int status codes are not interpreted in this class, so each caller maps them to
            // meaning.
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        /**
         * 代金券金额(整个订单的), 和确认订单以及后台订单详情的字段字段不一致
         */
        private String voucher_price;

        public Object getVoucher_price() {
            // Returns the stored String, or null, typed as Object. Check for null and cast or call
            // toString to use it as text.
            return voucher_price;
        }

        public void setVoucher_price(String voucher_price) {
            this.voucher_price = voucher_price;
        }


        /**
         * 红包平台优惠券抵用的金额
         */
        private double redpacketPrice;
        /**
         * Primitive double, so an order without a red-packet discount reads 0.0.
         */
        public double getRedpacketPrice() {
            return redpacketPrice;
        }

        public void setRedpacketPrice(double redpacketPrice) {
            this.redpacketPrice = redpacketPrice;
        }

        /**
         * 订单创建时间
         */
        private String order_create_time;
        /**
         * 订单发货时间
         */
        private String order_shipping_time;
        /**
         * 订单完成时间
         */
        private String order_finished_time;


        public String getOrder_create_time() {
            // The three timestamps are kept as the raw strings from the response, with no parsing
            // or format check, and each getter can return null.
            return order_create_time;
        }

        public void setOrder_create_time(String order_create_time) {
            this.order_create_time = order_create_time;
        }

        public String getOrder_shipping_time() {
            return order_shipping_time;
        }

        public void setOrder_shipping_time(String order_shipping_time) { this.order_shipping_time = order_shipping_time; }

        public String getOrder_finished_time() { return order_finished_time; }

        public void setOrder_finished_time(String order_finished_time) { this.order_finished_time = order_finished_time; }

        /**
         * One entry per goods line in the order. The getter masks null but the setter stores
         * whatever list it is given.
         */
        private List<SoldOrderByGoodsDetailsListBean> soldOrderByGoodsDetailsList;

        public List<SoldOrderByGoodsDetailsListBean> getSoldOrderByGoodsDetailsList() {
            // Gives a new empty ArrayList when unset, so loops and size checks work without a null
            // check. Items added to that returned list are not stored, so build a list and pass it
            // to the setter.
            if (soldOrderByGoodsDetailsList == null ) return  new ArrayList<>();
            return soldOrderByGoodsDetailsList;
        }

        public void setSoldOrderByGoodsDetailsList(List<SoldOrderByGoodsDetailsListBean> soldOrderByGoodsDetailsList) {
            this.soldOrderByGoodsDetailsList = soldOrderByGoodsDetailsList;
        }

        /**
         * One goods line inside the order, as held in soldOrderByGoodsDetailsList.
         */
        public static class SoldOrderByGoodsDetailsListBean {

            /**
             * 商品id
             */
            private int goods_id;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            private int common_id;

            public int getCommon_id() {
                return common_id;
            }

            public void setCommon_id(int common_id) {
                this.common_id = common_id;
            }
            /**
             * 商品名字
             */
            private String goods_name;

            public String getGoods_name() {
                // Returns null when unset, like every String getter in this nested class, unlike
                // the empty-string defaults on the outer DataBean.
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            /**
             * 中文字符 '颜色：红色、尺码：38cm
             */
            private String order_spec_chineseValue;

            public String getOrder_spec_chineseValue() {
                // Holds already formatted text such as the colour-and-size pair shown in the field
                // comment. Show it as is rather than parse it.
                return order_spec_chineseValue;
            }

            public void setOrder_spec_chineseValue(String order_spec_chineseValue) {
                this.order_spec_chineseValue = order_spec_chineseValue;
            }

            /**
             * 商品价格
             */
            private double goods_price;

            public double getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(double goods_price) {
                this.goods_price = goods_price;
            }

            /**
             * 商品数量
             */
            private int order_goods_num;

            public int getOrder_goods_num() {
                // Plain int count for this line, which reads 0 if the key was absent.
                return order_goods_num;
            }

            public void setOrder_goods_num(int order_goods_num) {
                this.order_goods_num = order_goods_num;
            }

            /**
             * 商品图片
             */
            private String goods_image;

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }


            /**
             * 退/换货标记(退货状态-0:无退货或者完成,-1:退货审核不通过,1-07:提交退货申请,2-07:商家审核成功,3-08:买家退货给平台,4:填写快递成功,5-10:平台退款成功)
             */
            private int goods_return_status;

            public int getGoods_return_status() {
                // Read against the code list in the field comment. goods_refund_status repeats
                // that same comment but is bound from its own key and set by its own setter, so
                // the two can differ.
                return goods_return_status;
            }

            public void setGoods_return_status(int goods_return_status) {
                this.goods_return_status = goods_return_status;
            }

            /**
             * 退/换货标记(退货状态-0:无退货或者完成,-1:退货审核不通过,1-07:提交退货申请,2-07:商家审核成功,3-08:买家退货给平台,4:填写快递成功,5-10:平台退款成功)
             */
            private int goods_refund_status;

            public int getGoods_refund_status() {
                // Independent of goods_return_status above. Nothing in this class keeps the two in
                // step.
                return goods_refund_status;
            }

            public void setGoods_refund_status(int goods_refund_status) {
                this.goods_refund_status = goods_refund_status;
            }

            /**
             *  0:未申请退货  1:申请退货
             */
            private int goodsStatus;

            public int getGoodsStatus() {
                // Per the field comment, 0 means no return requested and 1 means a return was
                // requested. A missing key reads as 0.
                return goodsStatus;
            }

            public void setGoodsStatus(int goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            /**
             * 商品总价格
             */
            private double order_goods_amount;

            public double getOrder_goods_amount() {
                // This line's goods amount. Nothing here computes it from goods_price times
                // order_goods_num, so it is whatever the response sent.
                return order_goods_amount;
            }

            public void setOrder_goods_amount(double order_goods_amount) {
                this.order_goods_amount = order_goods_amount;
            }



        }
    }
}
