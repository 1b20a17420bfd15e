/*
 * Models a response whose payload is a list of shops, each with an id, name, collect count, slide
 * and two logo fields. The shop string getters return "" for null, but the list getter returns the
 * field as it is.
 */
package fkg.client.side.moldel;

import com.google.gson.annotations.SerializedName;
import com.lp.libcomm.http.BaseBean;

import java.util.List;

public class SearchShopBean extends BaseBean{

    /**
     * Gson fills this field from the JSON key "desc", not "descX".
     */
    @SerializedName("desc")
    private Object descX;
    private List<DataBean> data;

    public Object getDescX() {
        return descX;
    }

    public void setDescX(Object descX) {
        this.descX = descX;
    }

    public List<DataBean> getData() {
        // Returns null when no list was set, so callers must check before iterating.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int shopId;
        private String shopName;
        /**
         * An int, so a missing value reads as 0.
         */
        private int shopCollect;
        private String shopSlide;
        private String wapShopLogo;
        private String shopLogo;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName == null ? "" : shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getShopCollect() {
            return shopCollect;
        }

        public void setShopCollect(int shopCollect) {
            this.shopCollect = shopCollect;
        }

        public String getShopSlide() {
            return shopSlide == null? "" : shopSlide;
        }

        public void setShopSlide(String shopSlide) {
            this.shopSlide = shopSlide;
        }

        public String getWapShopLogo() {
            return wapShopLogo == null ? "" : wapShopLogo;
        }

        public void setWapShopLogo(String wapShopLogo) {
            this.wapShopLogo = wapShopLogo;
        }

        public String getShopLogo() {
            return shopLogo == null ? "" : shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }
    }
}
