/*
 * Models a shop's home-page response with a desc value and one DataBean. DataBean holds shop
 * fields, a goods list and a list of slide jump entries, and each entry may carry a nested id
 * bundle. Most getters replace a null String with an empty string and a null list with a new empty
 * list, so display code can read them without null checks; int and double fields fall back to
 * their Java defaults. Setters below the outer class return this for chaining, except
 * setShopSlideUrl, setCommonId and setGoodsId, which return void and end a chain.
 */
package fkg.client.side.moldel;

import com.alibaba.fastjson.annotation.JSONField;
import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeBean extends BaseBean {

    /**
     * May be null, because getData does not substitute a default; callers must check before
     * reading shop fields.
     */
    private DataBean data;
    /**
     * fastjson's JSONField maps the JSON key desc onto this field, so the Java name descX does not
     * have to match the key.
     */
    @JSONField(name = "desc")
    private Object descX;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the raw Object as it was set; its concrete type depends on what the parser produced.
     */
    public Object getDescX() {
        return descX;
    }

    public void setDescX(Object descX) {
        this.descX = descX;
    }

    public static class DataBean {

        private List<GdsListBean> gdsList;  //店铺商品列表
        private int shopCollect;    //收藏人数
        private int shopId; //店铺id
        private String shopImage;   //店铺图片
        private String shopLogo;    //店铺logo
        private String shopName;    //店铺名称
        private String shopSlide;   //店铺图片
        private String shopSlideurl; //组合的店铺素材跳转参数
        private List<ShopSlideurlListBean> shopSlideurlList;    //店铺素材跳转集合
        private int shopSumNum; //数量
        private String wapShopLogo; //手机店铺logo

        /**
         * Stores the reference as-is and returns this; a null here makes getShopSlideurlList fall
         * back to an empty list.
         */
        public DataBean setShopSlideurlList(List<ShopSlideurlListBean> shopSlideurlList) {
            this.shopSlideurlList = shopSlideurlList;
            return this;
        }

        /**
         * A fresh ArrayList is returned on each call while the field is null, so items added to it
         * are not kept. Once a list is set, that same list is returned, and edits made through it
         * reach this bean.
         */
        public List<ShopSlideurlListBean> getShopSlideurlList() {
            if (shopSlideurlList == null) {
                return new ArrayList<>();
            }
            return shopSlideurlList;
        }

        public int getShopId() {
            return shopId;
        }

        public DataBean setShopId(int shopId) {
            this.shopId = shopId;
            return this;
        }

        /**
         * Converts null to an empty string, so a shop without a name reads as "" rather than null.
         * Every String getter in this file does the same, so an empty value cannot be told apart
         * from a missing one.
         */
        public String getShopName() {
            return shopName == null ? "" : shopName;
        }

        public DataBean setShopName(String shopName) {
            this.shopName = shopName;
            return this;
        }

        public int getShopCollect() {
            return shopCollect;
        }

        public DataBean setShopCollect(int shopCollect) {
            this.shopCollect = shopCollect;
            return this;
        }

        public String getShopSlide() {
            return shopSlide == null ? "" : shopSlide;
        }

        public DataBean setShopSlide(String shopSlide) {
            this.shopSlide = shopSlide;
            return this;
        }

        /**
         * Kept apart from shopSlideurlList, and this class never derives one from the other, so a
         * caller that changes one must update the other itself.
         */
        public String getShopSlideurl() {
            return shopSlideurl == null ? "" : shopSlideurl;
        }

        public DataBean setShopSlideurl(String shopSlideurl) {
            this.shopSlideurl = shopSlideurl;
            return this;
        }

        public String getShopLogo() {
            return shopLogo == null ? "" : shopLogo;
        }

        public DataBean setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
            return this;
        }

        public String getShopImage() {
            return shopImage == null ? "" : shopImage;
        }

        public DataBean setShopImage(String shopImage) {
            this.shopImage = shopImage;
            return this;
        }

        public String getWapShopLogo() {
            return wapShopLogo == null ? "" : wapShopLogo;
        }

        public DataBean setWapShopLogo(String wapShopLogo) {
            this.wapShopLogo = wapShopLogo;
            return this;
        }

        /**
         * Returns 0 when never set, the same as an explicit count of zero.
         */
        public int getShopSumNum() {
            return shopSumNum;
        }

        public DataBean setShopSumNum(int shopSumNum) {
            this.shopSumNum = shopSumNum;
            return this;
        }

        /**
         * Uses the same fallback as getShopSlideurlList: a new list on each call while gdsList is
         * null.
         */
        public List<GdsListBean> getGdsList() {
            if (gdsList == null) {
                return new ArrayList<>();
            }
            return gdsList;
        }

        public DataBean setGdsList(List<GdsListBean> gdsList) {
            this.gdsList = gdsList;
            return this;
        }

        /**
         * One slide jump entry. opType is 0 when unset, and the nested bundle may be null because
         * its getter applies no default.
         */
        public static class ShopSlideurlListBean {

            private CommonIdAndGoodsIdBean commonIdAndGoodsId;
            private String shopSlideUrl;//url
            private int opType;
            private String activityPage;

            /**
             * Unlike the String getters, this returns null if no bundle was set, so check it
             * before reading ids from it.
             */
            public CommonIdAndGoodsIdBean getCommonIdAndGoodsId() {
                return commonIdAndGoodsId;
            }

            public ShopSlideurlListBean setCommonIdAndGoodsId(CommonIdAndGoodsIdBean commonIdAndGoodsId) {
                this.commonIdAndGoodsId = commonIdAndGoodsId;
                return this;
            }

            public String getShopSlideUrl() {
                return shopSlideUrl == null ? "" : shopSlideUrl;
            }

            /**
             * Returns void, so a chain of setters on this entry cannot continue past this call.
             */
            public void setShopSlideUrl(String shopSlideUrl) {
                this.shopSlideUrl = shopSlideUrl;
            }

            public int getOpType() {
                return opType;
            }

            public ShopSlideurlListBean setOpType(int opType) {
                this.opType = opType;
                return this;
            }

            public String getActivityPage() {
                return activityPage == null ? "" : activityPage;
            }

            public ShopSlideurlListBean setActivityPage(String activityPage) {
                this.activityPage = activityPage;
                return this;
            }

            /**
             * Ids here are Strings, while DataBean keeps shopId as an int; converting between the
             * two is left to callers.
             */
            public static class CommonIdAndGoodsIdBean {
                private String commonId;
                private String goodsId;
                private String catId;
                private String shopId;
                private String url;

                public String getCommonId() {
                    return commonId == null ? "" : commonId;
                }

                /**
                 * Returns void, unlike setCatId, setShopId and setUrl, which return this.
                 */
                public void setCommonId(String commonId) {
                    this.commonId = commonId;
                }


                public String getGoodsId() {
                    return goodsId == null ? "" : goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }


                public String getCatId() {
                    return catId == null ? "" : catId;
                }

                public CommonIdAndGoodsIdBean setCatId(String catId) {
                    this.catId = catId;
                    return this;
                }

                public String getShopId() {
                    return shopId == null ? "" : shopId;
                }

                public CommonIdAndGoodsIdBean setShopId(String shopId) {
                    this.shopId = shopId;
                    return this;
                }

                public String getUrl() {
                    return url == null ? "" : url;
                }

                public CommonIdAndGoodsIdBean setUrl(String url) {
                    this.url = url;
                    return this;
                }
            }
        }

        /**
         * One listed product. It has the same fields as ShopNewGoodsBean.DataBean but is a
         * separate type, so values must be copied field by field to move between them.
         */
        public static class GdsListBean {
            private String commonId;
            private String goodsId;
            private int goodsIdOne;
            private String commonName;
            private String commonPromotionTips;
            /**
             * Both price fields are doubles, so arithmetic on them carries floating-point
             * rounding, and each defaults to 0.0 when unset.
             */
            private double commonPrice;
            private int commonSalenum;
            private double commonMarketPrice;
            private String commonImage;

            public String getCommonId() {
                return commonId == null ? "" : commonId;
            }

            public GdsListBean setCommonId(String commonId) {
                this.commonId = commonId;
                return this;
            }

            public String getGoodsId() {
                return goodsId == null ? "" : goodsId;
            }

            public GdsListBean setGoodsId(String goodsId) {
                this.goodsId = goodsId;
                return this;
            }

            /**
             * goodsIdOne is an int kept apart from the String goodsId; nothing here relates the
             * two.
             */
            public int getGoodsIdOne() {
                return goodsIdOne;
            }

            public GdsListBean setGoodsIdOne(int goodsIdOne) {
                this.goodsIdOne = goodsIdOne;
                return this;
            }

            public String getCommonName() {
                return commonName == null ? "" : commonName;
            }

            public GdsListBean setCommonName(String commonName) {
                this.commonName = commonName;
                return this;
            }

            public String getCommonPromotionTips() {
                return commonPromotionTips == null ? "" : commonPromotionTips;
            }

            public GdsListBean setCommonPromotionTips(String commonPromotionTips) {
                this.commonPromotionTips = commonPromotionTips;
                return this;
            }

            public double getCommonPrice() {
                return commonPrice;
            }

            public GdsListBean setCommonPrice(double commonPrice) {
                this.commonPrice = commonPrice;
                return this;
            }

            public int getCommonSalenum() {
                return commonSalenum;
            }

            public GdsListBean setCommonSalenum(int commonSalenum) {
                this.commonSalenum = commonSalenum;
                return this;
            }

            public double getCommonMarketPrice() {
                return commonMarketPrice;
            }

            public GdsListBean setCommonMarketPrice(double commonMarketPrice) {
                this.commonMarketPrice = commonMarketPrice;
                return this;
            }

            public String getCommonImage() {
                return commonImage == null ? "" : commonImage;
            }

            public GdsListBean setCommonImage(String commonImage) {
                this.commonImage = commonImage;
                return this;
            }
        }
    }
}
