/*
 * Models a response whose payload is a list of red-packet records, each held in the nested
 * DataBean. A record carries identifiers, title, description, date strings, price, state codes and
 * owner details. The outer getter hides a missing list behind an empty one, so callers can iterate
 * without a null check. DataBean is a plain holder whose getters return each field as stored,
 * except the price getter, which turns null into "". Dates and price are kept as strings, so any
 * parsing or formatting happens wherever they are read.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ResponseAvailableRedPackageBean extends BaseBean{


    /**
     * Null until set, either by setData or by whatever fills this bean from the response; getData
     * never returns this null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        // When the field is null, a new empty list is returned on each call and is not stored.
        // Adding to that list changes nothing in this bean; only setData installs a list.
        if (data == null)
            return new ArrayList<>();
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One red-packet record. Fields that are never set keep Java defaults: 0 for the ints and null
     * for the strings and avaliableRp.
     */
    public static class DataBean {

        private int redpacketId;
        private String redpacketCode;
        private int redpacketTId;
        private String redpacketTitle;
        private String redpacketDesc;
        /**
         * Start, end and active dates are plain strings, and no format is checked here.
         */
        private String redpacketStartDate;
        private String redpacketEndDate;
        /**
         * Price is a string rather than a number; see getRedpacketPrice for the null case.
         */
        private String redpacketPrice;
        private int redpacketTOrderlimit;
        /**
         * An int, not a boolean; the meaning of its values is decided where it is read.
         */
        private int isAllowTransfer;
        private int redpacketState;
        private String redpacketActiveDate;
        private int redpacketOwnerId;
        private String redpacketOwnerName;
        private String redpacketOrderId;
        private int redpacketTransferState;
        private int redpacketFrom;
        /**
         * Declared as Object, so its shape is whatever was assigned, and callers must cast or
         * inspect it.
         */
        private Object avaliableRp;

        public int getRedpacketId() {
            return redpacketId;
        }

        public void setRedpacketId(int redpacketId) {
            this.redpacketId = redpacketId;
        }

        public String getRedpacketCode() {
            return redpacketCode;
        }

        public void setRedpacketCode(String redpacketCode) {
            this.redpacketCode = redpacketCode;
        }

        public int getRedpacketTId() {
            return redpacketTId;
        }

        public void setRedpacketTId(int redpacketTId) {
            this.redpacketTId = redpacketTId;
        }

        public String getRedpacketTitle() {
            return redpacketTitle;
        }

        public void setRedpacketTitle(String redpacketTitle) {
            this.redpacketTitle = redpacketTitle;
        }

        public String getRedpacketDesc() {
            return redpacketDesc;
        }

        public void setRedpacketDesc(String redpacketDesc) {
            this.redpacketDesc = redpacketDesc;
        }

        public String getRedpacketStartDate() {
            return redpacketStartDate;
        }

        public void setRedpacketStartDate(String redpacketStartDate) {
            this.redpacketStartDate = redpacketStartDate;
        }

        public String getRedpacketEndDate() {
            return redpacketEndDate;
        }

        public void setRedpacketEndDate(String redpacketEndDate) {
            this.redpacketEndDate = redpacketEndDate;
        }

        public String getRedpacketPrice() {
            // Only this getter in DataBean maps null to "", so a price can be shown as text
            // directly; the other string getters may return null.
            return redpacketPrice == null ? "" : redpacketPrice;
        }

        public void setRedpacketPrice(String redpacketPrice) {
            this.redpacketPrice = redpacketPrice;
        }

        public int getRedpacketTOrderlimit() {
            return redpacketTOrderlimit;
        }

        public void setRedpacketTOrderlimit(int redpacketTOrderlimit) {
            this.redpacketTOrderlimit = redpacketTOrderlimit;
        }

        public int getIsAllowTransfer() {
            return isAllowTransfer;
        }

        public void setIsAllowTransfer(int isAllowTransfer) {
            this.isAllowTransfer = isAllowTransfer;
        }

        public int getRedpacketState() {
            return redpacketState;
        }

        public void setRedpacketState(int redpacketState) {
            this.redpacketState = redpacketState;
        }

        public String getRedpacketActiveDate() {
            return redpacketActiveDate;
        }

        public void setRedpacketActiveDate(String redpacketActiveDate) {
            this.redpacketActiveDate = redpacketActiveDate;
        }

        public int getRedpacketOwnerId() {
            return redpacketOwnerId;
        }

        public void setRedpacketOwnerId(int redpacketOwnerId) {
            this.redpacketOwnerId = redpacketOwnerId;
        }

        public String getRedpacketOwnerName() {
            return redpacketOwnerName;
        }

        public void setRedpacketOwnerName(String redpacketOwnerName) {
            this.redpacketOwnerName = redpacketOwnerName;
        }

        public String getRedpacketOrderId() {
            return redpacketOrderId;
        }

        public void setRedpacketOrderId(String redpacketOrderId) {
            this.redpacketOrderId = redpacketOrderId;
        }

        public int getRedpacketTransferState() {
            return redpacketTransferState;
        }

        public void setRedpacketTransferState(int redpacketTransferState) {
            this.redpacketTransferState = redpacketTransferState;
        }

        public int getRedpacketFrom() {
            return redpacketFrom;
        }

        public void setRedpacketFrom(int redpacketFrom) {
            this.redpacketFrom = redpacketFrom;
        }

        public Object getAvaliableRp() {
            return avaliableRp;
        }

        public void setAvaliableRp(Object avaliableRp) {
            this.avaliableRp = avaliableRp;
        }
    }
}
