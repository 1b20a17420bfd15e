/*
 * Holds the user's coupon list, each coupon with a face value, title, minimum spend, start and end
 * dates, state and shop id. getData never returns null; a reply with no data gives a new empty
 * list, not stored, so callers can loop directly.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's coupons; voucherState 1 is unused, other values are used or expired.
 */
public class NotUsedCouponBean extends BaseBean {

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
         * The face value is a String but the minimum spend in voucherLimit is a double, so showing
         * both needs different formatting. An absent limit also reads as 0.0.
         */
        private String voucherPrice;
        private String voucherTitle;
        private double voucherLimit;
        /**
         * Dates are strings kept as sent, not parsed into dates here.
         */
        private String voucherStartDate;
        private String voucherEndDate;
        /**
         * 0 when absent, so a missing state is not 1 and the coupon counts as not unused.
         */
        private int voucherState;
        /**
         * An int shop id, 0 when absent.
         */
        private int voucherShopId;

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

        public double getVoucherLimit() {
            return voucherLimit;
        }

        public void setVoucherLimit(double voucherLimit) {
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

        public int getVoucherState() {
            return voucherState;
        }

        public void setVoucherState(int voucherState) {
            this.voucherState = voucherState;
        }

        public int getVoucherShopId() {
            return voucherShopId;
        }

        public void setVoucherShopId(int voucherShopId) {
            this.voucherShopId = voucherShopId;
        }
    }
}
