/*
 * Holds the reply to a RongCloud token request: the code and desc inherited from BaseBean, plus
 * one nested DataBean with the IM token and the user's id, names and avatar. The plain getters and
 * setters let a JSON mapper fill the bean, and toString turns the envelope and the nested bean
 * into a log line.
 */
package com.lp.libcomm.bean;

import com.lp.libcomm.http.BaseBean;

/**
 * RongCloud login data of the current user: the IM token and the profile shown in chats.
 */
public class RongCloudToken extends BaseBean {

    /**
     * Stays null when the reply has no data part, and toString then prints data=null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The data part goes through DataBean.toString, so the token never appears in this text.
        return "RongCloudToken{code=" + getCode() + ", desc=" + getDesc() + ", data=" + data + "}";
    }

    /**
     * Profile fields are kept exactly as received; only the nickname getter replaces null.
     */
    public static class DataBean {

        private String token;
        private String userId;
        private String userName;
        private String userNickname;
        private String userAvatar;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Never null, so callers can test it with isEmpty().
         */
        public String getUserNickname() {
            return userNickname == null ? "" : userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        /**
         * Leaves the token out, since this text goes to the log.
         */
        @Override
        public String toString() {
            return "DataBean{userId=" + userId + ", userName=" + userName
                    + ", userNickname=" + userNickname + ", userAvatar=" + userAvatar + "}";
        }
    }
}
