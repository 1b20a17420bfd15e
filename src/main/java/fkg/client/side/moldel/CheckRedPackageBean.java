/*
 * Holds an id string and a list of entries, each with a voucher id, a price and a number, all as
 * strings. getRedpList returns the field as stored, so it is null until set and callers must check
 * it before iterating.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.List;

public class CheckRedPackageBean extends BaseBean {

    private String redpacketTId;
    private List<RedpListBean> redpList;

    public String getRedpacketTId() {
        return redpacketTId;
    }

    public void setRedpacketTId(String redpacketTId) {
        this.redpacketTId = redpacketTId;
    }

    public List<RedpListBean> getRedpList() {
        return redpList;
    }

    public void setRedpList(List<RedpListBean> redpList) {
        this.redpList = redpList;
    }

    public static class RedpListBean {

        private String voucherTId;
        /**
         * Price and number are text, so arithmetic needs parsing first; for example new
         * BigDecimal("2.50").multiply(new BigDecimal("3")) gives 7.50.
         */
        private String goodsPrice;
        private String goodsNumber;

        public String getVoucherTId() {
            return voucherTId;
        }

        public void setVoucherTId(String voucherTId) {
            this.voucherTId = voucherTId;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }
    }
}
