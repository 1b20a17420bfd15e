/*
 * Response model listing red packet records. Each record has ids, a code, title, description,
 * start, end and active dates, a price, an order limit, transfer and state flags, an owner, an
 * order id and a source, plus an untyped avaliableRp value. getData falls back to a fresh empty
 * list when the response has none; that list is not stored, so additions to it are lost. Every
 * setter in DataBean returns the record, so one can be built in a chain such as new
 * DataBean().setRedpacketId(1).setRedpacketTitle(t). Unlike several sibling models, it declares no
 * desc field.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MyRedPackagerBean extends BaseBean {

    /**
     * Left null until a parser or setData fills it.
     */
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
         * Numeric ids, limits and flags are ints that read 0 when absent, so a missing value and
         * an explicit 0 look the same.
         */
        private int redpacketId;
        private String redpacketCode;
        private int redpacketTId;
        private String redpacketTitle;
        private String redpacketDesc;
        /**
         * Dates are kept as strings in whatever format the response uses. Nothing here parses or
         * validates them, and an unset date reads back as an empty string.
         */
        private String redpacketStartDate;
        private String redpacketEndDate;
        /**
         * The price is a string, not a number. An unset price reads back as an empty string, on
         * which Double.parseDouble throws NumberFormatException, so check it before parsing.
         */
        private String redpacketPrice;
        private int redpacketTOrderlimit;
        private int isAllowTransfer;
        private int redpacketState;
        /**
         * Typed as Object, so its shape depends on the parser. It is the only getter-backed field
         * here without a null fallback, so getAvaliableRp can return null.
         */
        private Object avaliableRp;
        private String redpacketActiveDate;
        private int redpacketOwnerId;
        private String redpacketOwnerName;
        private String redpacketOrderId;
        private int redpacketTransferState;
        private int redpacketFrom;

        public int getRedpacketId() {
            return redpacketId;
        }

        /**
         * Each setter writes one field and returns this, so calls can be chained in any order; a
         * later call on the same field overwrites an earlier one.
         */
        public DataBean setRedpacketId(int redpacketId) {
            this.redpacketId = redpacketId;
            return this;
        }

        /**
         * Every string getter in this class maps null to an empty string.
         */
        public String getRedpacketCode() {
            return redpacketCode == null ? "" : redpacketCode;
        }

        public DataBean setRedpacketCode(String redpacketCode) {
            this.redpacketCode = redpacketCode;
            return this;
        }

        public int getRedpacketTId() {
            return redpacketTId;
        }

        public DataBean setRedpacketTId(int redpacketTId) {
            this.redpacketTId = redpacketTId;
            return this;
        }

        public String getRedpacketTitle() {
            return redpacketTitle == null ? "" : redpacketTitle;
        }

        public DataBean setRedpacketTitle(String redpacketTitle) {
            this.redpacketTitle = redpacketTitle;
            return this;
        }

        public String getRedpacketDesc() {
            return redpacketDesc == null ? "" : redpacketDesc;
        }

        public DataBean setRedpacketDesc(String redpacketDesc) {
            this.redpacketDesc = redpacketDesc;
            return this;
        }

        public String getRedpacketStartDate() {
            return redpacketStartDate == null ? "" : redpacketStartDate;
        }

        public DataBean setRedpacketStartDate(String redpacketStartDate) {
            this.redpacketStartDate = redpacketStartDate;
            return this;
        }

        public String getRedpacketEndDate() {
            return redpacketEndDate == null ? "" : redpacketEndDate;
        }

        public DataBean setRedpacketEndDate(String redpacketEndDate) {
            this.redpacketEndDate = redpacketEndDate;
            return this;
        }

        public String getRedpacketPrice() {
            return redpacketPrice == null ? "" : redpacketPrice;
        }

        public DataBean setRedpacketPrice(String redpacketPrice) {
            this.redpacketPrice = redpacketPrice;
            return this;
        }

        public int getRedpacketTOrderlimit() {
            return redpacketTOrderlimit;
        }

        public DataBean setRedpacketTOrderlimit(int redpacketTOrderlimit) {
            this.redpacketTOrderlimit = redpacketTOrderlimit;
            return this;
        }

        /**
         * isAllowTransfer, redpacketState and redpacketTransferState are ints whose values this
         * class stores without interpreting.
         */
        public int getIsAllowTransfer() {
            return isAllowTransfer;
        }

        public DataBean setIsAllowTransfer(int isAllowTransfer) {
            this.isAllowTransfer = isAllowTransfer;
            return this;
        }

        public int getRedpacketState() {
            return redpacketState;
        }

        public DataBean setRedpacketState(int redpacketState) {
            this.redpacketState = redpacketState;
            return this;
        }

        public String getRedpacketActiveDate() {
            return redpacketActiveDate == null ? "" : redpacketActiveDate;
        }

        public DataBean setRedpacketActiveDate(String redpacketActiveDate) {
            this.redpacketActiveDate = redpacketActiveDate;
            return this;
        }

        public int getRedpacketOwnerId() {
            return redpacketOwnerId;
        }

        public DataBean setRedpacketOwnerId(int redpacketOwnerId) {
            this.redpacketOwnerId = redpacketOwnerId;
            return this;
        }

        public String getRedpacketOwnerName() {
            return redpacketOwnerName == null ? "" : redpacketOwnerName;
        }

        public DataBean setRedpacketOwnerName(String redpacketOwnerName) {
            this.redpacketOwnerName = redpacketOwnerName;
            return this;
        }

        public String getRedpacketOrderId() {
            return redpacketOrderId == null ? "" : redpacketOrderId;
        }

        public DataBean setRedpacketOrderId(String redpacketOrderId) {
            this.redpacketOrderId = redpacketOrderId;
            return this;
        }

        public int getRedpacketTransferState() {
            return redpacketTransferState;
        }

        public DataBean setRedpacketTransferState(int redpacketTransferState) {
            this.redpacketTransferState = redpacketTransferState;
            return this;
        }

        public int getRedpacketFrom() {
            return redpacketFrom;
        }

        public DataBean setRedpacketFrom(int redpacketFrom) {
            this.redpacketFrom = redpacketFrom;
            return this;
        }

        public Object getAvaliableRp() {
            return avaliableRp;
        }

        public DataBean setAvaliableRp(Object avaliableRp) {
            this.avaliableRp = avaliableRp;
            return this;
        }
    }

}
