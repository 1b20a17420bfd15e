/*
 * Carries per-status order counts for the user: waiting for payment, waiting to ship, waiting for
 * receipt, waiting for evaluation, and refund or after-sale. The counts are wrapped in a DataBean
 * inside a response bean that also maps the desc key.
 */
package fkg.client.side.moldel;

import com.alibaba.fastjson.annotation.JSONField;
import com.lp.libcomm.http.BaseBean;

public class OrderMessageBean extends BaseBean {

    private DataBean data;
    /**
     * JSONField maps the response key desc onto descX. The Object type lets the value be any JSON
     * shape.
     */
    @JSONField(name = "desc")
    private Object descX;

    public DataBean getData() { return data; }

    public void setData(DataBean data) { this.data = data; }

    public Object getDescX() { return descX; }

    public void setDescX(Object descX) { this.descX = descX; }

    /**
     * Five independent int counters. A missing key leaves 0, so an absent count and a real zero
     * look the same. Nothing here totals them.
     */
    public static class DataBean {
        /**
         * 待付款订单数量，待评价数量
         *  待发货订单数量，待售后订单数量，待收货订单数量-
         * waitingPayment ,waitingSendGoods ,waitingEvaluation ,refundAndAfterSale,waitForReceivingGoods
         */
        private int waitingPayment;

        public int getWaitingPayment() {
            return waitingPayment;
        }

        public void setWaitingPayment(int waitingPayment) {
            this.waitingPayment = waitingPayment;
        }

        private int waitingSendGoods;

        public int getWaitingSendGoods() {
            return waitingSendGoods;
        }

        public void setWaitingSendGoods(int waitingSendGoods) {
            this.waitingSendGoods = waitingSendGoods;
        }

        private int waitForReceivingGoods;

        public int getWaitForReceivingGoods() {
            return waitForReceivingGoods;
        }

        public void setWaitForReceivingGoods(int waitForReceivingGoods) {
            this.waitForReceivingGoods = waitForReceivingGoods;
        }

        private int waitingEvaluation;

        public int getWaitingEvaluation() {
            return waitingEvaluation;
        }

        public void setWaitingEvaluation(int waitingEvaluation) {
            this.waitingEvaluation = waitingEvaluation;
        }

        private int refundAndAfterSale;

        public int getRefundAndAfterSale() {
            return refundAndAfterSale;
        }

        public void setRefundAndAfterSale(int refundAndAfterSale) {
            this.refundAndAfterSale = refundAndAfterSale;
        }
    }
}
