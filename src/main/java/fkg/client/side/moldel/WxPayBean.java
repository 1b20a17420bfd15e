/*
 * Holds the reply of a WeChat prepay request: data carries the partner id, prepay id, nonce,
 * timestamp and signature, all as strings. getData returns null when the reply held no data.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

/**
 * WeChat prepay reply; the fields go into a PayReq.
 */
public class WxPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All five values are strings passed on as sent. timeStamp is kept as text and is not
         * parsed into a number.
         */
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        /**
         * nonceStr and timeStamp are null when absent; the getters add no fallback.
         */
        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
