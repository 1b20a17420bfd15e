/*
 * Holds one user address record inside a response bean, with the address fields kept in the nested
 * DataBean. The outer class wraps only that single record, and getData can return null because no
 * default object is created. String getters in DataBean turn an unset value into an empty string,
 * so display code can use them without null checks, while numeric fields keep Java's zero
 * defaults.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

public class AddressDetaultBean extends BaseBean {

    /**
     * Null until setData is called; getData returns it unchanged, so a missing record reaches the
     * caller as null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat address record: numeric ids for the owner and the province, city and area levels, text
     * for contact, area, street address and phone, plus a default flag, a time value and a token.
     */
    public static class DataBean {
        private int userAddressId;
        private int userId;
        private String userAddressContact;
        private int userAddressProvinceId;
        private int userAddressCityId;
        private int userAddressAreaId;
        private String userAddressArea;
        private String userAddressAddress;
        private String userAddressPhone;
        /**
         * Kept as an int rather than a boolean, so code that tests it must compare it with
         * concrete numbers; the shown code does not fix which values mean what.
         */
        private int userAddressDefault;
        /**
         * A long, so large values such as epoch milliseconds fit without overflow; its unit is not
         * fixed by this code.
         */
        private long userAddressTime;
        private String token;

        public int getUserAddressId() {
            return userAddressId;
        }

        public void setUserAddressId(int userAddressId) {
            this.userAddressId = userAddressId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserAddressContact() {
            // Returns "" instead of null, so an unset contact shows as blank text rather than
            // causing a NullPointerException in callers.
            return userAddressContact == null ? "" : userAddressContact;
        }

        public void setUserAddressContact(String userAddressContact) {
            this.userAddressContact = userAddressContact;
        }

        public int getUserAddressProvinceId() {
            return userAddressProvinceId;
        }

        public void setUserAddressProvinceId(int userAddressProvinceId) {
            this.userAddressProvinceId = userAddressProvinceId;
        }

        public int getUserAddressCityId() {
            return userAddressCityId;
        }

        public void setUserAddressCityId(int userAddressCityId) {
            this.userAddressCityId = userAddressCityId;
        }

        public int getUserAddressAreaId() {
            return userAddressAreaId;
        }

        public void setUserAddressAreaId(int userAddressAreaId) {
            this.userAddressAreaId = userAddressAreaId;
        }

        public String getUserAddressArea() {
            return userAddressArea == null ? "" : userAddressArea;
        }

        public void setUserAddressArea(String userAddressArea) {
            this.userAddressArea = userAddressArea;
        }

        public String getUserAddressAddress() {
            return userAddressAddress == null ? "" : userAddressAddress;
        }

        public void setUserAddressAddress(String userAddressAddress) {
            this.userAddressAddress = userAddressAddress;
        }

        public String getUserAddressPhone() {
            return userAddressPhone == null ? "" : userAddressPhone;
        }

        public void setUserAddressPhone(String userAddressPhone) {
            this.userAddressPhone = userAddressPhone;
        }

        public int getUserAddressDefault() {
            return userAddressDefault;
        }

        public void setUserAddressDefault(int userAddressDefault) {
            this.userAddressDefault = userAddressDefault;
        }

        public long getUserAddressTime() {
            return userAddressTime;
        }

        public void setUserAddressTime(long userAddressTime) {
            this.userAddressTime = userAddressTime;
        }

        public String getToken() {
            return token == null ? "" : token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
