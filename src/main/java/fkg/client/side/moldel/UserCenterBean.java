/*
 * Carries one user account record from a response: a top-level bean holding a single DataBean
 * whose fields are filled through setters and read back through getters. Every String getter
 * returns "" in place of null, and int fields read 0 when never set, so to callers an absent value
 * and an empty or zero one look the same. Every DataBean setter returns the same instance, so a
 * record can be built or updated in one chained expression.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

public class UserCenterBean extends BaseBean {

    /**
     * Null until set, and getData() returns it as is, so callers must check it before reading any
     * account field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Mixes identifier types: userId is an int, while sellerId, shopId, userParentId and
     * userParentShopId are Strings, so comparing or joining them needs an explicit conversion.
     */
    public static class DataBean {

        /**
         * Reads 0 when never set, so 0 cannot be told apart from a missing id.
         */
        private int userId;

        private String userName;

        private String password;

        private int userState;

        private String actionTime;

        private String actionIp;

        private String sessionId;

        private String userParentId;

        private String userParentShopId;

        /**
         * Held as a String, not a boolean, so callers compare its text, and an unset value reads
         * as "".
         */
        private String isTjMember;

        private String inviteSubsiteId;

        /**
         * One of three separate token fields with clientToken and merchantToken; setting one never
         * updates the others.
         */
        private String token;

        private String userAvatar;

        private int userGender;

        private String userNickname;

        private String sellerId;

        private String sellerName;

        private String shopId;

        /**
         * A String flag, read as "" when unset rather than as false.
         */
        private String sellerIsAdmin;

        private String limits;

        /**
         * An int flag that reads 0 when never set.
         */
        private int userIsNew;

        private String userLastloginTime;

        private String clientToken;

        private String merchantToken;

        private String userMobile;

        /**
         * An int flag that reads 0 when never set, the same as an explicit 0.
         */
        private int userMobileVerify;

        private String userPlatform;

        public int getUserId() {
            return userId;
        }

        /**
         * Returns this, so new DataBean().setUserId(7).setUserName("a") yields one object with
         * both fields set.
         */
        public DataBean setUserId(int userId) {
            this.userId = userId;
           return this;
        }

        /**
         * If userName was never set, getUserName().length() is 0 rather than throwing.
         */
        public String getUserName() {
            return userName==null?"":userName;
        }

        public DataBean setUserName(String userName) {
            this.userName = userName;
         return this;
        }

        public String getPassword() {
            return password==null?"":password;
        }

        public DataBean setPassword(String password) {
            this.password = password;
        return this;
        }

        public int getUserState() {
            return userState;
        }

        public DataBean setUserState(int userState) {
            this.userState = userState;
          return this;
        }

        public String getActionTime() {
            return actionTime==null?"":actionTime;
        }

        public DataBean setActionTime(String actionTime) {
            this.actionTime = actionTime;
        return this;
        }

        public String getActionIp() {
            return actionIp==null?"":actionIp;
        }

        public DataBean setActionIp(String actionIp) {
            this.actionIp = actionIp;
          return this;
        }

        public String getSessionId() {
            return sessionId==null?"":sessionId;
        }

        public DataBean setSessionId(String sessionId) {
            this.sessionId = sessionId;
              return this;
        }

        public String getUserParentId() {
            return userParentId==null?"":userParentId;
        }

        public DataBean setUserParentId(String userParentId) {
            this.userParentId = userParentId;
             return this;
        }

        public String getUserParentShopId() {
            return userParentShopId==null?"":userParentShopId;
        }

        public DataBean setUserParentShopId(String userParentShopId) {
            this.userParentShopId = userParentShopId;
       return this;
        }

        public String getInviteSubsiteId() {
            return inviteSubsiteId==null?"":inviteSubsiteId;
        }

        public DataBean setInviteSubsiteId(String inviteSubsiteId) {
            this.inviteSubsiteId = inviteSubsiteId;
           return this;
        }

        public String getIsTjMember() {
            return isTjMember==null?"":isTjMember;
        }

        public DataBean setIsTjMember(String isTjMember) {
            this.isTjMember = isTjMember;
       return this;
        }

        public String getUserPlatform() {
            return userPlatform==null?"":userPlatform;
        }

        public DataBean setUserPlatform(String userPlatform) {
            this.userPlatform = userPlatform;
     return this;
        }

        /**
         * Independent of token and merchantToken; returns "" when unset.
         */
        public String getClientToken() {
            return clientToken==null?"":clientToken;
        }

        public DataBean setClientToken(String clientToken) {
            this.clientToken = clientToken;
       return this;
        }

        /**
         * Independent of token and clientToken; returns "" when unset.
         */
        public String getMerchantToken() {
            return merchantToken==null?"":merchantToken;
        }

        public DataBean setMerchantToken(String merchantToken) {
            this.merchantToken = merchantToken;
      return this;
        }

        /**
         * Returns "" when unset; whether the number was checked is held separately in
         * userMobileVerify.
         */
        public String getUserMobile() {
            return userMobile==null?"":userMobile;
        }

        public DataBean setUserMobile(String userMobile) {
            this.userMobile = userMobile;
                return this;
        }

        public String getUserLastloginTime() {
            return userLastloginTime==null?"":userLastloginTime;
        }

        public DataBean setUserLastloginTime(String userLastloginTime) {
            this.userLastloginTime = userLastloginTime;
           return this;
        }

        public String getToken() {
            return token==null?"":token;
        }

        public DataBean setToken(String token){
            this.token = token;
            return this;
        }

        public String getUserAvatar() {
            return userAvatar==null?"":userAvatar;
        }

        public DataBean setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
          return this;
        }

        /**
         * An int code that reads 0 when never set.
         */
        public int getUserGender() {
            return userGender;
        }

        public DataBean setUserGender(int userGender) {
            this.userGender = userGender;
          return this;
        }

        public String getSellerId() {
            return sellerId==null?"":sellerId;
        }

        public DataBean setSellerId(String sellerId) {
            this.sellerId = sellerId;
          return this;
        }

        public String getSellerName() {
            return sellerName==null?"":sellerName;
        }

        public DataBean setSellerName(String sellerName) {
            this.sellerName = sellerName;
           return this;
        }

        public String getShopId() {
            return shopId==null?"":shopId;
        }

        public DataBean setShopId(String shopId) {
            this.shopId = shopId;
        return this;
        }

        public String getSellerIsAdmin() {
            return sellerIsAdmin==null?"":sellerIsAdmin;
        }

        public DataBean setSellerIsAdmin(String sellerIsAdmin) {
            this.sellerIsAdmin = sellerIsAdmin;
         return this;
        }

        public String getLimits() {
            return limits==null?"":limits;
        }

        public DataBean setLimits(String limits) {
            this.limits = limits;
           return this;
        }

        public int getUserIsNew() {
            return userIsNew;
        }

        public DataBean setUserIsNew(int userIsNew) {
            this.userIsNew = userIsNew;
            return this;
        }

        public int getUserMobileVerify() {
            return userMobileVerify;
        }

        public DataBean setUserMobileVerify(int userMobileVerify) {
            this.userMobileVerify = userMobileVerify;
             return this;
        }

        public String getUserNickname() {
            return userNickname==null?"":userNickname;
        }

        public DataBean setUserNickname(String userNickname) {
            this.userNickname = userNickname;
               return this;
        }
    }


}
