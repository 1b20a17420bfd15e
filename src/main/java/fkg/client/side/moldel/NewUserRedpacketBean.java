/*
 * Holds the response to a new-user red packet query. The top-level bean carries one DataBean,
 * which pairs an int userIsNew value with a list of red packet template entries. Each entry stores
 * template fields through matching getter and setter pairs: ids, title and description, dates kept
 * as strings, and limits and counters kept as ints. No class here runs logic of its own beyond
 * storing values. Only getRedpacketTPrice changes what it returns, turning a null price into an
 * empty string.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.List;

/**
 * Top-level wrapper whose only own state is the data payload; everything else it carries comes
 * from BaseBean.
 */
public class NewUserRedpacketBean extends BaseBean{

    /**
     * Stays null until setData is called, and getData hands it back unchanged, so callers must
     * null-check before reaching into it.
     */
    private DataBean data;
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response, pairing the userIsNew value with the list of red packet template
     * entries.
     */
    public static class DataBean {

        /**
         * Defaults to 0 when no value is ever set, so an unset bean and an explicit 0 look the
         * same to getUserIsNew.
         */
        private int userIsNew;
        /**
         * Not defaulted: getNewRedpacketTems returns null when nothing was set.
         * OrderAllListBean.DataBean.getList, by contrast, substitutes an empty list.
         */
        private List<NewRedpacketTemsBean> newRedpacketTems;

        public int getUserIsNew() {
            return userIsNew;
        }

        public void setUserIsNew(int userIsNew) {
            this.userIsNew = userIsNew;
        }

        public List<NewRedpacketTemsBean> getNewRedpacketTems() {
            return newRedpacketTems;
        }

        public void setNewRedpacketTems(List<NewRedpacketTemsBean> newRedpacketTems) {
            this.newRedpacketTems = newRedpacketTems;
        }

        /**
         * One red packet template entry. Every field is independent and no setter checks or
         * derives anything from another field.
         */
        public static class NewRedpacketTemsBean {

            private int redpacketTId;
            private int redpacketTType;
            private String redpacketTTitle;
            private String redpacketTDesc;
            /**
             * Start, end, add and update dates are stored as raw strings and never parsed here, so
             * any ordering or range check has to parse them first.
             */
            private String redpacketTStartDate;
            private String redpacketTEndDate;
            /**
             * Price is kept as a string, not a number, so arithmetic on it needs the caller to
             * parse it. Its getter is the only one here that guards against null.
             */
            private String redpacketTPrice;
            private String shopLimit;
            private String goodsCatLimit;
            private int redpacketTOrderlimit;
            private int isAllowTransfer;
            private int redpacketTState;
            /**
             * Total, given-out and used counts are unrelated as far as this class goes. The
             * setters accept any int, so a used count larger than the total is not rejected.
             */
            private int redpacketTTotal;
            private int redpacketTGiveout;
            private int redpacketTUsed;
            private String redpacketTAddDate;
            private String redpacketTUpdateDate;
            private int redpacketTPoints;
            private int redpacketTEachlimit;
            private int redpacketTUserGradeLimit;
            private String redpacketTImg;
            private int redpacketTAccessMethod;
            private int redpacketTRecommend;
            /**
             * Typed as Object, so it holds whatever type the setter or a deserializer put there.
             * Callers must check the runtime type before casting it.
             */
            private Object receiveOrNot;

            public int getRedpacketTId() {
                return redpacketTId;
            }

            public void setRedpacketTId(int redpacketTId) {
                this.redpacketTId = redpacketTId;
            }

            public int getRedpacketTType() {
                return redpacketTType;
            }

            public void setRedpacketTType(int redpacketTType) {
                this.redpacketTType = redpacketTType;
            }

            public String getRedpacketTTitle() {
                return redpacketTTitle;
            }

            public void setRedpacketTTitle(String redpacketTTitle) {
                this.redpacketTTitle = redpacketTTitle;
            }

            public String getRedpacketTDesc() {
                return redpacketTDesc;
            }

            public void setRedpacketTDesc(String redpacketTDesc) {
                this.redpacketTDesc = redpacketTDesc;
            }

            public String getRedpacketTStartDate() {
                return redpacketTStartDate;
            }

            public void setRedpacketTStartDate(String redpacketTStartDate) {
                this.redpacketTStartDate = redpacketTStartDate;
            }

            public String getRedpacketTEndDate() {
                return redpacketTEndDate;
            }

            public void setRedpacketTEndDate(String redpacketTEndDate) {
                this.redpacketTEndDate = redpacketTEndDate;
            }

            /**
             * Returns "" instead of null. For example, a bean whose price was never set reads back
             * as "" and can be shown as text without a null check, while the other string getters
             * here can still return null.
             */
            public String getRedpacketTPrice() {
                return redpacketTPrice == null ? "" : redpacketTPrice;
            }

            public void setRedpacketTPrice(String redpacketTPrice) {
                this.redpacketTPrice = redpacketTPrice;
            }

            public String getShopLimit() {
                return shopLimit;
            }

            public void setShopLimit(String shopLimit) {
                this.shopLimit = shopLimit;
            }

            public String getGoodsCatLimit() {
                return goodsCatLimit;
            }

            public void setGoodsCatLimit(String goodsCatLimit) {
                this.goodsCatLimit = goodsCatLimit;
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

            public int getRedpacketTState() {
                return redpacketTState;
            }

            public void setRedpacketTState(int redpacketTState) {
                this.redpacketTState = redpacketTState;
            }

            public int getRedpacketTTotal() {
                return redpacketTTotal;
            }

            public void setRedpacketTTotal(int redpacketTTotal) {
                this.redpacketTTotal = redpacketTTotal;
            }

            public int getRedpacketTGiveout() {
                return redpacketTGiveout;
            }

            public void setRedpacketTGiveout(int redpacketTGiveout) {
                this.redpacketTGiveout = redpacketTGiveout;
            }

            public int getRedpacketTUsed() {
                return redpacketTUsed;
            }

            public void setRedpacketTUsed(int redpacketTUsed) {
                this.redpacketTUsed = redpacketTUsed;
            }

            public String getRedpacketTAddDate() {
                return redpacketTAddDate;
            }

            public void setRedpacketTAddDate(String redpacketTAddDate) {
                this.redpacketTAddDate = redpacketTAddDate;
            }

            public String getRedpacketTUpdateDate() {
                return redpacketTUpdateDate;
            }

            public void setRedpacketTUpdateDate(String redpacketTUpdateDate) {
                this.redpacketTUpdateDate = redpacketTUpdateDate;
            }

            public int getRedpacketTPoints() {
                return redpacketTPoints;
            }

            public void setRedpacketTPoints(int redpacketTPoints) {
                this.redpacketTPoints = redpacketTPoints;
            }

            public int getRedpacketTEachlimit() {
                return redpacketTEachlimit;
            }

            public void setRedpacketTEachlimit(int redpacketTEachlimit) {
                this.redpacketTEachlimit = redpacketTEachlimit;
            }

            public int getRedpacketTUserGradeLimit() {
                return redpacketTUserGradeLimit;
            }

            public void setRedpacketTUserGradeLimit(int redpacketTUserGradeLimit) {
                this.redpacketTUserGradeLimit = redpacketTUserGradeLimit;
            }

            public String getRedpacketTImg() {
                return redpacketTImg;
            }

            public void setRedpacketTImg(String redpacketTImg) {
                this.redpacketTImg = redpacketTImg;
            }

            public int getRedpacketTAccessMethod() {
                return redpacketTAccessMethod;
            }

            public void setRedpacketTAccessMethod(int redpacketTAccessMethod) {
                this.redpacketTAccessMethod = redpacketTAccessMethod;
            }

            public int getRedpacketTRecommend() {
                return redpacketTRecommend;
            }

            public void setRedpacketTRecommend(int redpacketTRecommend) {
                this.redpacketTRecommend = redpacketTRecommend;
            }

            public Object getReceiveOrNot() {
                return receiveOrNot;
            }

            public void setReceiveOrNot(Object receiveOrNot) {
                this.receiveOrNot = receiveOrNot;
            }
        }
    }
}
