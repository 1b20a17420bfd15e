/*
 * Builds a request listing the goods a user wants to return. Each ApplyReturnGoodsBean carries one
 * order-goods id, name, picture, quantity and unit price as strings, and its setters return this
 * so an item can be filled in one chained expression. The outer bean holds the item list, and its
 * getter turns null into an empty list.
 */
package fkg.client.side.moldel;

import java.util.ArrayList;
import java.util.List;

/**
 * Does not extend BaseBean, unlike the response beans in this package, and holds only the item
 * list.
 */
public class RequestApplyRefundGoodsBean {


    private List<ApplyReturnGoodsBean> applyReturnGoods;

    public List<ApplyReturnGoodsBean> getApplyReturnGoods() {
        // A fresh empty list is returned when unset, so items added to it are lost. Build the list
        // and pass it to setApplyReturnGoods.
        if (applyReturnGoods == null ) return  new ArrayList<>();
        return applyReturnGoods;
    }

    public void setApplyReturnGoods(List<ApplyReturnGoodsBean> applyReturnGoods) {
        this.applyReturnGoods = applyReturnGoods;
    }

    /**
     * One goods line to return. Every value is a String whose getter maps null to an empty string.
     */
    public static class ApplyReturnGoodsBean {

        //订单商品ID
        private String orderGoodsId;

        public String getOrderGoodsId() {
            return orderGoodsId == null ? "" : orderGoodsId;
        }

        /**
         * Returns this, so new ApplyReturnGoodsBean().setOrderGoodsId(id).setOrderGoodsNum("2")
         * fills an item in one expression.
         */
        public ApplyReturnGoodsBean setOrderGoodsId(String orderGoodsId) {
            this.orderGoodsId = orderGoodsId;
            return this;
        }

        //订单商品名
        private String orderGoodsName;

        public String getOrderGoodsName() {
            return orderGoodsName == null ? "" : orderGoodsName;
        }

        public ApplyReturnGoodsBean setOrderGoodsName(String orderGoodsName) {
            this.orderGoodsName = orderGoodsName;
            return this;
        }

        //订单商品图片
        private String orderGoodsPic;

        public String getOrderGoodsPic() {
            return orderGoodsPic == null ? "" : orderGoodsPic;
        }

        public ApplyReturnGoodsBean setOrderGoodsPic(String orderGoodsPic) {
            this.orderGoodsPic = orderGoodsPic;
            return this;
        }


        //订单商品数量
        private String orderGoodsNum;

        public String getOrderGoodsNum() {
            // Quantity is held as text, so an int must be converted first, for example
            // String.valueOf(2) gives "2". Unset reads "".
            return orderGoodsNum == null ? "" : orderGoodsNum;
        }

        public ApplyReturnGoodsBean setOrderGoodsNum(String orderGoodsNum) {
            this.orderGoodsNum = orderGoodsNum;
            return this;
        }

        //订单商品单价
        private String orderGoodsPrice;

        public String getOrderGoodsPrice() {
            // Unit price is also text, so format a double such as 9.5 with String.valueOf to get
            // "9.5". Nothing here validates the format.
            return orderGoodsPrice == null ? "" : orderGoodsPrice;
        }

        public ApplyReturnGoodsBean setOrderGoodsPrice(String orderGoodsPrice) {
            this.orderGoodsPrice = orderGoodsPrice;
            return this;
        }
    }
}
