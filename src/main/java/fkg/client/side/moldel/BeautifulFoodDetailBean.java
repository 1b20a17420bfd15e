/*
 * Describes one hall page: a header with a name, images, logos and three description texts, plus a
 * list of product entries. The outer bean holds that single DataBean, which can be null, and a
 * "desc" value that fastjson maps onto descX. Header getters return "" for null and getCommonList
 * returns an empty list when unset, but the CommonListBean getters return raw values, so their
 * strings can be null.
 */
package fkg.client.side.moldel;

import com.alibaba.fastjson.annotation.JSONField;
import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class BeautifulFoodDetailBean extends BaseBean {

    private DataBean data;
    /**
     * Typed as Object because the shape of "desc" is not fixed here; callers must check its
     * runtime type before casting.
     */
    @JSONField(name = "desc")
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

    /**
     * Of the string getters in this class, only getGoodsId can return null; every other one maps
     * null to "".
     */
    public static class DataBean {

        private String exhibitionHallName;
        private String exhibitionHallImage;
        private String exhibitionHallLogo;
        private String exhibitionHallLogoWap;
        private String exhibitionHallDesc1;
        private String exhibitionHallDesc2;
        private String exhibitionHallDesc3;
        /**
         * A String here while CommonListBean.goodsId is an int, so comparing the two needs a
         * conversion such as Integer.parseInt, which throws NumberFormatException on non-numeric
         * text.
         */
        private String goodsId;
        private String imageDesc;
        private List<CommonListBean> commonList;

        public String getExhibitionHallName() {
            return exhibitionHallName == null ? "" : exhibitionHallName;
        }

        public void setExhibitionHallName(String exhibitionHallName) {
            this.exhibitionHallName = exhibitionHallName;
        }

        public String getExhibitionHallImage() {
            return exhibitionHallImage == null ? "" : exhibitionHallImage;
        }

        public void setExhibitionHallImage(String exhibitionHallImage) {
            this.exhibitionHallImage = exhibitionHallImage;
        }

        public String getExhibitionHallLogo() {
            return exhibitionHallLogo == null ? "" : exhibitionHallLogo;
        }

        public void setExhibitionHallLogo(String exhibitionHallLogo) {
            this.exhibitionHallLogo = exhibitionHallLogo;
        }

        public String getExhibitionHallLogoWap() {
            return exhibitionHallLogoWap == null ? "" : exhibitionHallLogoWap;
        }

        public void setExhibitionHallLogoWap(String exhibitionHallLogoWap) {
            this.exhibitionHallLogoWap = exhibitionHallLogoWap;
        }

        public String getExhibitionHallDesc1() {
            return exhibitionHallDesc1 == null ? "" : exhibitionHallDesc1;
        }

        public void setExhibitionHallDesc1(String exhibitionHallDesc1) {
            this.exhibitionHallDesc1 = exhibitionHallDesc1;
        }

        public String getExhibitionHallDesc2() {
            return exhibitionHallDesc2 == null ? "" : exhibitionHallDesc2;
        }

        public void setExhibitionHallDesc2(String exhibitionHallDesc2) {
            this.exhibitionHallDesc2 = exhibitionHallDesc2;
        }

        public String getExhibitionHallDesc3() {
            return exhibitionHallDesc3 == null ? "" : exhibitionHallDesc3;
        }

        public void setExhibitionHallDesc3(String exhibitionHallDesc3) {
            this.exhibitionHallDesc3 = exhibitionHallDesc3;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getImageDesc() {
            return imageDesc == null ? "" : imageDesc;
        }

        public void setImageDesc(String imageDesc) {
            this.imageDesc = imageDesc;
        }

        public List<CommonListBean> getCommonList() {
            // The fresh empty list is not stored back, so adding to it leaves commonList
            // unchanged.
            if (commonList == null) {
                return new ArrayList<>();
            }
            return commonList;
        }

        public void setCommonList(List<CommonListBean> commonList) {
            this.commonList = commonList;
        }

        /**
         * One product entry. Its name, tips and image are returned as stored and can be null, so
         * views must guard them.
         */
        public static class CommonListBean {

            private int commonId;
            private int goodsId;
            private String commonName;
            private String commonPromotionTips;
            /**
             * Prices are doubles, so arithmetic on them picks up binary rounding; for example 0.1
             * + 0.2 gives 0.30000000000000004, so round or format before display.
             */
            private double commonPrice;
            /**
             * A plain int count that stays 0 until set.
             */
            private int commonSalenum;
            private double commonMarketPrice;
            private String commonImage;

            public int getCommonId() {
                return commonId;
            }

            public void setCommonId(int commonId) {
                this.commonId = commonId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getCommonName() {
                return commonName;
            }

            public void setCommonName(String commonName) {
                this.commonName = commonName;
            }

            public String getCommonPromotionTips() {
                return commonPromotionTips;
            }

            public void setCommonPromotionTips(String commonPromotionTips) {
                this.commonPromotionTips = commonPromotionTips;
            }

            public double getCommonPrice() {
                return commonPrice;
            }

            public void setCommonPrice(double commonPrice) {
                this.commonPrice = commonPrice;
            }

            public int getCommonSalenum() {
                return commonSalenum;
            }

            public void setCommonSalenum(int commonSalenum) {
                this.commonSalenum = commonSalenum;
            }

            public double getCommonMarketPrice() {
                return commonMarketPrice;
            }

            public void setCommonMarketPrice(double commonMarketPrice) {
                this.commonMarketPrice = commonMarketPrice;
            }

            public String getCommonImage() {
                return commonImage;
            }

            public void setCommonImage(String commonImage) {
                this.commonImage = commonImage;
            }
        }
    }
}
