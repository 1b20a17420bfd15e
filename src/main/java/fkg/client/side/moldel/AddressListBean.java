/*
 * Holds a list of user address records, each a nested DataBean with the same fields as the
 * single-address bean. getData never returns null: an unset list yields an empty one, so list code
 * can iterate it directly. String getters in DataBean map null to "", while numeric fields default
 * to zero.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class AddressListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        // The empty list is created fresh on each call and is not stored, so items added to it are
        // lost; attach a real list with setData to make changes stick.
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One address entry whose fields and null handling match AddressDetaultBean.DataBean, but the
     * two are separate types, so a change to one is not reflected in the other and an object of
     * one cannot be passed where the other is expected.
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
         * An integer flag, not a boolean; callers must compare it with specific numbers, which the
         * shown code does not define.
         */
        private int userAddressDefault;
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
            // Null maps to "" here, as in every string getter of this class, so views can bind the
            // value without a null check.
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
