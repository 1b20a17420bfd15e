/*
 * Holds the full shop list of one layout block: data wraps a list of shops, each with banner,
 * logo, name and id as strings. getData may return null. getMbTplLayoutDatas never does and
 * returns a new, unstored empty list when the field is null.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All shops of one home layout block ("look more" of the good-shops block).
 */
public class LookShopMoreBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Shares its name with the goods list in LookMoreBean but holds shop items, so the nested
         * types of the two beans cannot be swapped.
         */
        private List<MbTplLayoutDatasBean> mbTplLayoutDatas;

        public List<MbTplLayoutDatasBean> getMbTplLayoutDatas() {
            if (mbTplLayoutDatas == null) {
                return new ArrayList<>();
            }
            return mbTplLayoutDatas;
        }

        public void setMbTplLayoutDatas(List<MbTplLayoutDatasBean> mbTplLayoutDatas) {
            this.mbTplLayoutDatas = mbTplLayoutDatas;
        }

        /**
         * Every field is a String, so an absent banner, logo, name or id reads as null; shopId is
         * kept as text, not parsed.
         */
        public static class MbTplLayoutDatasBean {

            private String shopBanner;
            private String shopLogo;
            private String shopName;
            private String shopId;

            public String getShopBanner() {
                return shopBanner;
            }

            public void setShopBanner(String shopBanner) {
                this.shopBanner = shopBanner;
            }

            public String getShopLogo() {
                return shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }
        }
    }
}
