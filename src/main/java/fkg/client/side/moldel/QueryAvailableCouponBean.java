/*
 * Holds the coupons that one shop's goods in an order can use, each with two int ids plus price,
 * title, limit and dates as strings. getData never returns null: it gives a new, unstored empty
 * list when the field is null.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons usable for the goods of one shop in an order. Price and limit are kept as sent, for display.
 */
public class QueryAvailableCouponBean extends BaseBean {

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

        /**
         * voucherId and voucherTId are separate ints, each 0 when absent. Keep them apart, since
         * swapping the two getters still compiles.
         */
        private int voucherId;
        private int voucherTId;
        private String voucherPrice;
        private String voucherTitle;
        /**
         * A String here, while NotUsedCouponBean keeps the limit as a double, so the two coupon
         * types need different code to show or compare limits; comparing amounts needs parsing
         * first.
         */
        private String voucherLimit;
        /**
         * Start and end dates are plain strings, not parsed.
         */
        private String voucherStartDate;
        private String voucherEndDate;

        public int getVoucherId() {
            return voucherId;
        }

        public void setVoucherId(int voucherId) {
            this.voucherId = voucherId;
        }

        public int getVoucherTId() {
            return voucherTId;
        }

        public void setVoucherTId(int voucherTId) {
            this.voucherTId = voucherTId;
        }

        public String getVoucherPrice() {
            return voucherPrice;
        }

        public void setVoucherPrice(String voucherPrice) {
            this.voucherPrice = voucherPrice;
        }

        public String getVoucherTitle() {
            return voucherTitle;
        }

        public void setVoucherTitle(String voucherTitle) {
            this.voucherTitle = voucherTitle;
        }

        public String getVoucherLimit() {
            return voucherLimit;
        }

        public void setVoucherLimit(String voucherLimit) {
            this.voucherLimit = voucherLimit;
        }

        public String getVoucherStartDate() {
            return voucherStartDate;
        }

        public void setVoucherStartDate(String voucherStartDate) {
            this.voucherStartDate = voucherStartDate;
        }

        public String getVoucherEndDate() {
            return voucherEndDate;
        }

        public void setVoucherEndDate(String voucherEndDate) {
            this.voucherEndDate = voucherEndDate;
        }
    }
}
