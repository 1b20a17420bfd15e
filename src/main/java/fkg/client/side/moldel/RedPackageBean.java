package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of coupon or red-packet templates from a response. Each DataBean carries identity,
 * type, title, description, validity strings, price, shop and category limits, counters, flags and
 * the current user's receive state. The list getter turns null into an empty list, and every
 * String getter in DataBean turns null into an empty string. Int fields read 0 when absent, and
 * several field comments give 0 a meaning such as no limit or normal.
 */
public class RedPackageBean extends BaseBean{

    private List<DataBean> data;

    /**
     * A new empty ArrayList comes back when no list was set. Anything added to it is discarded, so
     * use setData to store a list.
     */
    public List<DataBean> getData() {
        if (data == null ) return  new ArrayList<>();
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon template. Nothing in this class enforces any rule across its counters, limits or
     * dates.
     */
    public static class DataBean {

        /**
         * 红包ID
         */
        private int redpacketTId;

        public int getRedpacketTId() {
            return redpacketTId;
        }

        public void setRedpacketTId(int redpacketTId) {
            this.redpacketTId = redpacketTId;
        }

        /**
         * 优惠券类型 1 优惠券  
         */
        private int redpacketTType;

        /**
         * Per the field comment, 1 is a coupon. An absent key leaves 0.
         */
        public int getRedpacketTType() {
            return redpacketTType;
        }

        public void setRedpacketTType(int redpacketTType) {
            this.redpacketTType = redpacketTType;
        }

        /**
         * 优惠券名字
         */
        private String redpacketTTitle;

        public String getRedpacketTTitle() {
            return redpacketTTitle == null ? "" : redpacketTTitle;
        }

        public void setRedpacketTTitle(String redpacketTTitle) {
            this.redpacketTTitle = redpacketTTitle;
        }

        /**
         * 优惠券描述
         */
        private String redpacketTDesc;

        public String getRedpacketTDesc() {
            return redpacketTDesc == null ? "" : redpacketTDesc;
        }

        public void setRedpacketTDesc(String redpacketTDesc) {
            this.redpacketTDesc = redpacketTDesc;
        }

        /**
         * 优惠券开始时间
         */
        private String redpacketTStartDate;

        public String getRedpacketTStartDate() {
            // Start and end dates are raw strings with no parsing. An unset date reads as an empty
            // string, so check isEmpty before formatting.
            return redpacketTStartDate == null ? "" : redpacketTStartDate;
        }

        public void setRedpacketTStartDate(String redpacketTStartDate) {
            this.redpacketTStartDate = redpacketTStartDate;
        }

        /**
         * 优惠券结束时间
         */
        private String redpacketTEndDate;

        public String getRedpacketTEndDate() {
            return redpacketTEndDate == null ? "" : redpacketTEndDate;
        }

        public void setRedpacketTEndDate(String redpacketTEndDate) {
            this.redpacketTEndDate = redpacketTEndDate;
        }

        /**
         * 优惠券金额
         */
        private String redpacketTPrice;

        /**
         * The amount is a string, so it must be parsed, for example with Double.parseDouble,
         * before arithmetic. An unset value reads as "", which parseDouble rejects.
         */
        public String getRedpacketTPrice() {
            return redpacketTPrice == null ? "" : redpacketTPrice;
        }

        public void setRedpacketTPrice(String redpacketTPrice) {
            this.redpacketTPrice = redpacketTPrice;
        }



        /**
         * 使用店铺限制
         */
        private String shopLimit;

        public String getShopLimit() {
            // Kept as an opaque string. This class does not split or parse the shop or category
            // limits.
            return shopLimit == null ? "" : shopLimit;
        }

        public void setShopLimit(String shopLimit) {
            this.shopLimit = shopLimit;
        }

        /**
         * 使用分类限制
         */
        private String goodsCatLimit;

        public String getGoodsCatLimit() {
            return goodsCatLimit == null ? "" : goodsCatLimit;
        }

        public void setGoodsCatLimit(String goodsCatLimit) {
            this.goodsCatLimit = goodsCatLimit;
        }


        /**
         *  常量0：表示优惠券无限制 其他数字表值有限制
         * 优惠券使用订单金额限制
         */
        private int redpacketTOrderlimit;

        public int getRedpacketTOrderlimit() {
            // Per the field comment, 0 means no order-amount limit and any other value is a limit.
            // An absent key also reads 0, so it looks unrestricted.
            return redpacketTOrderlimit;
        }

        public void setRedpacketTOrderlimit(int redpacketTOrderlimit) {
            this.redpacketTOrderlimit = redpacketTOrderlimit;
        }


        /**
         * 是否可进行转赠
         */
        private int isAllowTransfer;

        public int getIsAllowTransfer() {
            // Plain int flag read as received. The meaning of each value is left to callers.
            return isAllowTransfer;
        }

        public void setIsAllowTransfer(int isAllowTransfer) {
            this.isAllowTransfer = isAllowTransfer;
        }

        /**
         * 是否生效。
         */
        private int  redpacketTState;

        public int getRedpacketTState() {
            return redpacketTState;
        }

        public void setRedpacketTState(int redpacketTState) {
            this.redpacketTState = redpacketTState;
        }

        /**
         * 优惠券总量
         */
        private int redpacketTTotal ;

        public int getRedpacketTTotal() {
            // Total, given-out and used counts are stored separately. No remaining count is
            // derived here, and nothing checks that used stays within given-out or total.
            return redpacketTTotal;
        }

        public void setRedpacketTTotal(int redpacketTTotal) {
            this.redpacketTTotal = redpacketTTotal;
        }


        /**
         * 优惠券已发放数量
         */
        private int redpacketTGiveout;

        public int getRedpacketTGiveout() {
            return redpacketTGiveout;
        }

        public void setRedpacketTGiveout(int redpacketTGiveout) {
            this.redpacketTGiveout = redpacketTGiveout;
        }

        /**
         * 优惠券已使用数量
         */
        private int redpacketTUsed;

        public int getRedpacketTUsed() {
            return redpacketTUsed;
        }

        public void setRedpacketTUsed(int redpacketTUsed) {
            this.redpacketTUsed = redpacketTUsed;
        }

        /**
         * 优惠券表发布时间
         */
        private String redpacketTAddDate;

        public String getRedpacketTAddDate() {
            return redpacketTAddDate == null ? "" : redpacketTAddDate;
        }

        public void setRedpacketTAddDate(String redpacketTAddDate) {
            this.redpacketTAddDate = redpacketTAddDate;
        }

        /**
         * 优惠券表修改时间
         */
        private String redpacketTUpdateDate;

        public String getRedpacketTUpdateDate() {
            return redpacketTUpdateDate == null ? "" : redpacketTUpdateDate;
        }

        public void setRedpacketTUpdateDate(String redpacketTUpdateDate) {
            this.redpacketTUpdateDate = redpacketTUpdateDate;
        }


        /**
         * 领取优惠券需要积分
         */
        private int redpacketTPoints;

        public int getRedpacketTPoints() {
            return redpacketTPoints;
        }

        public void setRedpacketTPoints(int redpacketTPoints) {
            this.redpacketTPoints = redpacketTPoints;
        }


        /**
         * 单个用户领取次数
         */
        private int redpacketTEachlimit;

        public int getRedpacketTEachlimit() {
            // Per-user claim count as sent. Nothing in this class compares it with a user's actual
            // claims.
            return redpacketTEachlimit;
        }

        public void setRedpacketTEachlimit(int redpacketTEachlimit) {
            this.redpacketTEachlimit = redpacketTEachlimit;
        }


        /**
         *  会员等级， 常量0：表示领取优惠券无限制 其他数字表值有限制
         */
        private int redpacketTUserGradeLimit;

        public int getRedpacketTUserGradeLimit() {
            // Per the field comment, 0 means no member-grade limit. Any other number is a limit,
            // and an absent key reads as no limit.
            return redpacketTUserGradeLimit;
        }

        public void setRedpacketTUserGradeLimit(int redpacketTUserGradeLimit) {
            this.redpacketTUserGradeLimit = redpacketTUserGradeLimit;
        }

        /**
         * 优惠券的背景图片
         */
        private String redpacketTImg;

        public String getRedpacketTImg() {
            // Empty string when no background image is set, so callers can test isEmpty before
            // loading.
            return redpacketTImg == null ? "" : redpacketTImg;
        }

        public void setRedpacketTImg(String redpacketTImg) {
            this.redpacketTImg = redpacketTImg;
        }


        /**
         * 优惠券接收方式： 0-正常 1-主动领取 2-推荐
         */
        private int redpacketTAccessMethod;

        public int getRedpacketTAccessMethod() {
            // Per the field comment, 0 is normal, 1 is claimed by the user and 2 is recommended.
            // redpacketTRecommend below uses its own 0 or 1 scheme for recommendation.
            return redpacketTAccessMethod;
        }

        public void setRedpacketTAccessMethod(int redpacketTAccessMethod) {
            this.redpacketTAccessMethod = redpacketTAccessMethod;
        }

        /**
         * 优惠券接收方式： 0-正常 1-推荐
         */
        private int redpacketTRecommend;

        public int getRedpacketTRecommend() {
            return redpacketTRecommend;
        }

        public void setRedpacketTRecommend(int redpacketTRecommend) {
            this.redpacketTRecommend = redpacketTRecommend;
        }


        /**
         * 是否领取过此优惠券  0 未领取  1为已领取
         */
        private int receiveOrNot;

        public int getReceiveOrNot() {
            // Per the field comment, 0 means not yet received and 1 means received. An absent key
            // reads as not received.
            return receiveOrNot;
        }

        public void setReceiveOrNot(int receiveOrNot) {
            this.receiveOrNot = receiveOrNot;
        }
    }
}
