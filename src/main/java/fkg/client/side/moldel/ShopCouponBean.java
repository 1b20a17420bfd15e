/*
 * Holds a parsed response whose payload is a list of coupon-like records. The outer class keeps
 * the list, and the nested DataBean holds one record as a flat set of ids, counts, prices, date
 * strings and flags. No member computes or checks anything, so every value is exactly what was
 * set, and date parsing or comparison is left to callers.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseBean, so whatever BaseBean declares sits beside the data list; only the list is
 * added here.
 */
public class ShopCouponBean extends BaseBean {

    /**
     * Stays null until setData is called; getData hides that from callers.
     */
    private List<DataBean> data;

    /**
     * Returns a new empty ArrayList on each call while data is null, so callers can iterate
     * without a null check. Items added to that returned list are not kept, so call setData first
     * to keep them. Once a list is set, that same list is returned, and changes made through it
     * reach this bean.
     */
    public List<DataBean> getData() {
        if (this.data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    /**
     * Stores the given reference as-is; passing null brings back the empty-list fallback of
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so a record can be created on its own without a ShopCouponBean instance.
     */
    public static class DataBean {

        /**
         * Int fields default to 0 and the two doubles to 0.0 when never set, so a missing value
         * cannot be told apart from a real zero.
         */
        private int voucherTId;
        private String voucherTTitle;
        private String voucherTDesc;
        private int shopClassId;
        /**
         * Start, end, add and update dates are kept as raw strings; no format is enforced here.
         */
        private String voucherTStartDate;
        private String voucherTEndDate;
        /**
         * voucherTPrice and voucherTLimit are doubles, so sums or comparisons on them carry binary
         * floating-point rounding.
         */
        private double voucherTPrice;
        private double voucherTLimit;
        private int shopId;
        private String shopName;
        private int voucherTCreatorId;
        private int voucherTState;
        /**
         * Total, given-out and used counts are stored independently; nothing here keeps them
         * consistent with each other.
         */
        private int voucherTTotal;
        private int voucherTGiveout;
        private int voucherTUsed;
        private String voucherTAddDate;
        private String voucherTUpdateDate;
        private int comboId;
        private int voucherTPoints;
        private int voucherTEachlimit;
        /**
         * Declared as Object, so it holds whatever value shape it was given, with no conversion;
         * callers must check its type before use.
         */
        private Object voucherTStyleimg;
        private String voucherTCustomimg;
        private int voucherTAccessMethod;
        private int voucherTRecommend;
        private int voucherTUserGradeLimit;
        /**
         * Like the other int fields, this is 0 when unset and reads the same as an explicit 0.
         */
        private int receiveOrNot;

        public int getVoucherTId() {
            return voucherTId;
        }

        public void setVoucherTId(int voucherTId) {
            this.voucherTId = voucherTId;
        }

        /**
         * String getters in this record return null when the field was never set; unlike getData,
         * they apply no empty default.
         */
        public String getVoucherTTitle() {
            return voucherTTitle;
        }

        public void setVoucherTTitle(String voucherTTitle) {
            this.voucherTTitle = voucherTTitle;
        }

        public String getVoucherTDesc() {
            return voucherTDesc;
        }

        public void setVoucherTDesc(String voucherTDesc) {
            this.voucherTDesc = voucherTDesc;
        }

        public int getShopClassId() {
            return shopClassId;
        }

        public void setShopClassId(int shopClassId) {
            this.shopClassId = shopClassId;
        }

        public String getVoucherTStartDate() {
            return voucherTStartDate;
        }

        public void setVoucherTStartDate(String voucherTStartDate) {
            this.voucherTStartDate = voucherTStartDate;
        }

        public String getVoucherTEndDate() {
            return voucherTEndDate;
        }

        public void setVoucherTEndDate(String voucherTEndDate) {
            this.voucherTEndDate = voucherTEndDate;
        }

        public double getVoucherTPrice() {
            return voucherTPrice;
        }

        public void setVoucherTPrice(double voucherTPrice) {
            this.voucherTPrice = voucherTPrice;
        }

        public double getVoucherTLimit() {
            return voucherTLimit;
        }

        public void setVoucherTLimit(double voucherTLimit) {
            this.voucherTLimit = voucherTLimit;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getVoucherTCreatorId() {
            return voucherTCreatorId;
        }

        public void setVoucherTCreatorId(int voucherTCreatorId) {
            this.voucherTCreatorId = voucherTCreatorId;
        }

        public int getVoucherTState() {
            return voucherTState;
        }

        public void setVoucherTState(int voucherTState) {
            this.voucherTState = voucherTState;
        }

        public int getVoucherTTotal() {
            return voucherTTotal;
        }

        public void setVoucherTTotal(int voucherTTotal) {
            this.voucherTTotal = voucherTTotal;
        }

        public int getVoucherTGiveout() {
            return voucherTGiveout;
        }

        public void setVoucherTGiveout(int voucherTGiveout) {
            this.voucherTGiveout = voucherTGiveout;
        }

        public int getVoucherTUsed() {
            return voucherTUsed;
        }

        public void setVoucherTUsed(int voucherTUsed) {
            this.voucherTUsed = voucherTUsed;
        }

        public String getVoucherTAddDate() {
            return voucherTAddDate;
        }

        public void setVoucherTAddDate(String voucherTAddDate) {
            this.voucherTAddDate = voucherTAddDate;
        }

        public String getVoucherTUpdateDate() {
            return voucherTUpdateDate;
        }

        public void setVoucherTUpdateDate(String voucherTUpdateDate) {
            this.voucherTUpdateDate = voucherTUpdateDate;
        }

        public int getComboId() {
            return comboId;
        }

        public void setComboId(int comboId) {
            this.comboId = comboId;
        }

        public int getVoucherTPoints() {
            return voucherTPoints;
        }

        public void setVoucherTPoints(int voucherTPoints) {
            this.voucherTPoints = voucherTPoints;
        }

        public int getVoucherTEachlimit() {
            return voucherTEachlimit;
        }

        public void setVoucherTEachlimit(int voucherTEachlimit) {
            this.voucherTEachlimit = voucherTEachlimit;
        }

        /**
         * Returns the raw Object unchanged, so a cast by the caller fails if the stored value has
         * another type.
         */
        public Object getVoucherTStyleimg() {
            return voucherTStyleimg;
        }

        public void setVoucherTStyleimg(Object voucherTStyleimg) {
            this.voucherTStyleimg = voucherTStyleimg;
        }

        public String getVoucherTCustomimg() {
            return voucherTCustomimg;
        }

        public void setVoucherTCustomimg(String voucherTCustomimg) {
            this.voucherTCustomimg = voucherTCustomimg;
        }

        public int getVoucherTAccessMethod() {
            return voucherTAccessMethod;
        }

        public void setVoucherTAccessMethod(int voucherTAccessMethod) {
            this.voucherTAccessMethod = voucherTAccessMethod;
        }

        public int getVoucherTRecommend() {
            return voucherTRecommend;
        }

        public void setVoucherTRecommend(int voucherTRecommend) {
            this.voucherTRecommend = voucherTRecommend;
        }

        public int getVoucherTUserGradeLimit() {
            return voucherTUserGradeLimit;
        }

        public void setVoucherTUserGradeLimit(int voucherTUserGradeLimit) {
            this.voucherTUserGradeLimit = voucherTUserGradeLimit;
        }

        public int getReceiveOrNot() {
            return receiveOrNot;
        }

        public void setReceiveOrNot(int receiveOrNot) {
            this.receiveOrNot = receiveOrNot;
        }
    }
}
