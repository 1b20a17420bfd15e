/*
 * Holds the login response: the inherited BaseBean fields plus a nested, serializable DataBean
 * with the user's id, token and two integer flags; both HTTP helpers read the token from it.
 */
package com.lp.libcomm.http;

import java.io.Serializable;

public class LoginBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int userIsNew;
        private int userMobileVerify;
        private String userId;
        private String token;

        public int getUserIsNew() {
            return userIsNew;
        }

        /**
         * setUserIsNew and setUserId return this so that calls can be chained; the other two
         * setters return nothing.
         */
        public DataBean setUserIsNew(int userIsNew) {
            this.userIsNew = userIsNew;
            return this;
        }

        public String getUserId() {
            // Null is read back as an empty string, here and in getToken, so callers never see
            // null.
            return userId == null ? "" : userId;
        }

        public DataBean setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public int getUserMobileVerify() {
            return userMobileVerify;
        }

        public String getToken() {
            return token == null ? "" : token;
        }

        public void setUserMobileVerify(int userMobileVerify) {
            this.userMobileVerify = userMobileVerify;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
