/*
 * Holds one shop-details record beside a desc-like Object, with plain getters and setters and no
 * defaults. getData, the String getters and getDescX may return null, and the int fields read 0
 * when unset.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

public class ShopQualificationsBean extends BaseBean {

    private DataBean data;
    /**
     * Declared as Object, so getDescX hands back whatever value was set, without conversion.
     */
    private Object descX;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getDescX() {
        return descX;
    }

    public void setDescX(Object descX) {
        this.descX = descX;
    }

    public static class DataBean {

        private String shopName;
        private String shopAddress;
        private int shopGradeId;
        private int shopBusiness;
        /**
         * The create time is a raw string; no date format is parsed or checked here.
         */
        private String shopCreateTime;
        /**
         * shopSelfSupport is a String while shopGradeId and shopBusiness are ints, so any check on
         * it must compare text, not a number.
         */
        private String shopSelfSupport;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public int getShopGradeId() {
            return shopGradeId;
        }

        public void setShopGradeId(int shopGradeId) {
            this.shopGradeId = shopGradeId;
        }

        public int getShopBusiness() {
            return shopBusiness;
        }

        public void setShopBusiness(int shopBusiness) {
            this.shopBusiness = shopBusiness;
        }

        public String getShopCreateTime() {
            return shopCreateTime;
        }

        public void setShopCreateTime(String shopCreateTime) {
            this.shopCreateTime = shopCreateTime;
        }

        public String getShopSelfSupport() {
            return shopSelfSupport;
        }

        public void setShopSelfSupport(String shopSelfSupport) {
            this.shopSelfSupport = shopSelfSupport;
        }
    }
}
