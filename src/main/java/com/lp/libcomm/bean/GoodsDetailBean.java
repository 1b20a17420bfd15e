/*
 * Holds the parsed goods detail response as plain nested beans with no logic beyond accessors. The
 * top level carries a DataBean and an untyped descX. DataBean groups the base goods data (with an
 * optional activity block), a shop summary, shared spec data with its spec list, top and bottom
 * format blocks, and an image list. Each instance keeps its own state, filled through setters in
 * any order. Some getters turn a null String or list into an empty value, while others return the
 * raw field, so callers must know which kind they are reading.
 */
package com.lp.libcomm.bean;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailBean extends BaseBean {

    /**
     * Null until setData runs or a parser fills it. getData returns it unchanged, so callers must
     * null-check it before reaching goodsBases or the other parts.
     */
    private DataBean data;
    /**
     * Typed as Object so any JSON value shape can be held. No JSONField annotation renames it, so
     * it is exposed under the bean property name descX, whereas ShareGoodsResult maps its descX to
     * the key desc.
     */
    private Object descX;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference and does not merge it with the previous one.
     */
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
     * Every reference field here starts null, and its getter returns it unchanged. This differs
     * from the null-to-empty String getters in several nested beans.
     */
    public static class DataBean {

        private GoodsBasesBean goodsBases;
        private ShopDetailBean shopDetail;
        private GdsCommonBean gdsCommon;
        private CommonFormatidTopBean commonFormatidTop;
        private CommonFormatidBottomBean commonFormatidBottom;
        /**
         * setGoodsImages stores the caller's list reference, not a copy, so later changes to that
         * list show through getGoodsImages.
         */
        private List<GoodsImagesBean> goodsImages;

        public GoodsBasesBean getGoodsBases() {
            return goodsBases;
        }

        public void setGoodsBases(GoodsBasesBean goodsBases) {
            this.goodsBases = goodsBases;
        }

        public ShopDetailBean getShopDetail() {
            return shopDetail;
        }

        public void setShopDetail(ShopDetailBean shopDetail) {
            this.shopDetail = shopDetail;
        }

        public GdsCommonBean getGdsCommon() {
            return gdsCommon;
        }

        public void setGdsCommon(GdsCommonBean gdsCommon) {
            this.gdsCommon = gdsCommon;
        }

        public CommonFormatidBottomBean getCommonFormatidBottom() {
            return commonFormatidBottom;
        }

        public void setCommonFormatidBottom(CommonFormatidBottomBean commonFormatidBottom) {
            this.commonFormatidBottom = commonFormatidBottom;
        }

        public CommonFormatidTopBean getCommonFormatidTop() {
            return commonFormatidTop;
        }

        public void setCommonFormatidTop(CommonFormatidTopBean commonFormatidTop) {
            this.commonFormatidTop = commonFormatidTop;
        }

        public List<GoodsImagesBean> getGoodsImages() {
            return goodsImages;
        }

        public void setGoodsImages(List<GoodsImagesBean> goodsImages) {
            this.goodsImages = goodsImages;
        }


        /**
         * Numeric and boolean fields default to 0 or false when never set, so a missing value
         * reads the same as a real zero.
         */
        public static class GoodsBasesBean {

            private int goodsId;
            private String goodsName;
            private String goodsPromotionTips;
            private int brandId;
            private String goodsSpec;
            /**
             * Prices are doubles, so arithmetic such as goodsMarketPrice minus goodsPrice can
             * carry binary rounding error. For example, 0.1 + 0.2 gives 0.30000000000000004, so
             * format the result before showing it.
             */
            private double goodsPrice;
            private int goodsStock;
            private int goodsAlarm;
            private int goodsCollect;
            private String goodsImage;
            private int goodsMaxSale;
            /**
             * ShopDetailBean has its own shopId. The two are set independently, and nothing here
             * keeps them equal.
             */
            private int shopId;
            /**
             * 评分 ，商品评价星级
             */
            private int goodsEvaluationGoodStar;
            /**
             * 评价数 ，商品评价数
             */
            private int goodsEvaluationCount;
            private double goodsMarketPrice;
            private boolean goodsIsRecommend;
            private int goodsClick;
            /**
             * Stored as a double, unlike the int counters goodsClick and goodsCollect, so readers
             * receive it as a double.
             */
            private double goodsSalenum;
            private String goodsCode;
            private String goodsBarcode;
            private int catId;
            /**
             * A field named commonId also exists on GdsCommonBean and on each
             * CommonSpecValueListBean. Nothing in these classes links or checks the three values.
             */
            private int commonId;
            private int activityStatus;

            /**
             * Null unless set. activityStatus is stored separately and nothing here keeps the two
             * consistent, so callers should check both.
             */
            private ActivityGoodsDetailBean activityGoodsDetail;

            public ActivityGoodsDetailBean getActivityGoodsDetail() {
                return activityGoodsDetail;
            }

            /**
             * Returns this so calls can be chained, e.g.
             * bases.setActivityStatus(1).setActivityGoodsDetail(d). Only this setter and
             * setActivityStatus do so in GoodsBasesBean; the rest return void.
             */
            public GoodsBasesBean setActivityGoodsDetail(ActivityGoodsDetailBean activityGoodsDetail) {
                this.activityGoodsDetail = activityGoodsDetail;
                return this;
            }

            public int getActivityStatus() {
                return activityStatus;
            }

            public GoodsBasesBean setActivityStatus(int activityStatus) {
                this.activityStatus = activityStatus;
                return this;
            }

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

            public String getGoodsName() {
                // Returns "" instead of null, so the name can be shown or concatenated directly.
                // The field itself stays null, so the getter cannot tell an empty name from an
                // absent one. The same rule holds for the goodsPromotionTips, goodsSpec,
                // goodsCode, goodsBarcode and goodsImage getters.
                return null == goodsName ? "" : goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPromotionTips() {
                return null == goodsPromotionTips ? "" : goodsPromotionTips;
            }

            public void setGoodsPromotionTips(String goodsPromotionTips) {
                this.goodsPromotionTips = goodsPromotionTips;
            }

            public int getCatId() {
                return catId;
            }

            public void setCatId(int catId) {
                this.catId = catId;
            }

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getGoodsSpec() {
                return null == goodsSpec ? "" : goodsSpec;
            }

            public void setGoodsSpec(String goodsSpec) {
                this.goodsSpec = goodsSpec;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public double getGoodsMarketPrice() {
                return goodsMarketPrice;
            }

            public void setGoodsMarketPrice(double goodsMarketPrice) {
                this.goodsMarketPrice = goodsMarketPrice;
            }

            public int getGoodsStock() {
                return goodsStock;
            }

            public void setGoodsStock(int goodsStock) {
                this.goodsStock = goodsStock;
            }

            public int getGoodsAlarm() {
                return goodsAlarm;
            }

            public void setGoodsAlarm(int goodsAlarm) {
                this.goodsAlarm = goodsAlarm;
            }

            public String getGoodsCode() {
                return null == goodsCode ? "" : goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public String getGoodsBarcode() {
                return null == goodsBarcode ? "" : goodsBarcode;
            }

            public void setGoodsBarcode(String goodsBarcode) {
                this.goodsBarcode = goodsBarcode;
            }

            /**
             * The field is boolean, so it is read through an is-prefixed getter, giving the bean
             * property name goodsIsRecommend. It is false when never set.
             */
            public boolean isGoodsIsRecommend() {
                return goodsIsRecommend;
            }

            public void setGoodsIsRecommend(boolean goodsIsRecommend) {
                this.goodsIsRecommend = goodsIsRecommend;
            }

            public int getGoodsClick() {
                return goodsClick;
            }

            public void setGoodsClick(int goodsClick) {
                this.goodsClick = goodsClick;
            }

            public double getGoodsSalenum() {
                return goodsSalenum;
            }

            public void setGoodsSalenum(double goodsSalenum) {
                this.goodsSalenum = goodsSalenum;
            }

            public int getGoodsCollect() {
                return goodsCollect;
            }

            public void setGoodsCollect(int goodsCollect) {
                this.goodsCollect = goodsCollect;
            }

            public String getGoodsImage() {
                return goodsImage == null ? "" : goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public int getGoodsEvaluationGoodStar() {
                return goodsEvaluationGoodStar;
            }

            public void setGoodsEvaluationGoodStar(int goodsEvaluationGoodStar) {
                this.goodsEvaluationGoodStar = goodsEvaluationGoodStar;
            }

            public int getGoodsEvaluationCount() {
                return goodsEvaluationCount;
            }

            public void setGoodsEvaluationCount(int goodsEvaluationCount) {
                this.goodsEvaluationCount = goodsEvaluationCount;
            }

            public int getGoodsMaxSale() {
                return goodsMaxSale;
            }

            public void setGoodsMaxSale(int goodsMaxSale) {
                this.goodsMaxSale = goodsMaxSale;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            /**
             * Activity-specific figures kept apart from the base price fields, so activityPrice
             * and goodsPrice can differ. overplusTime is a long, and all three fields default to 0
             * when never set.
             */
            public static class ActivityGoodsDetailBean {
                private int goodsBuyCount;
                private double activityPrice;
                private long overplusTime;

                public int getGoodsBuyCount() {
                    return goodsBuyCount;
                }

                public void setGoodsBuyCount(int goodsBuyCount) {
                    this.goodsBuyCount = goodsBuyCount;
                }

                public double getActivityPrice() {
                    return activityPrice;
                }

                public void setActivityPrice(double activityPrice) {
                    this.activityPrice = activityPrice;
                }

                public long getOverplusTime() {
                    return overplusTime;
                }

                public void setOverplusTime(long overplusTime) {
                    this.overplusTime = overplusTime;
                }
            }
        }

        /**
         * Data shared across the goods' specs: spec name and value strings, the spec list, a
         * limit, and two untyped format fields. The String getters here mix null-to-empty and raw
         * behaviour.
         */
        public static class GdsCommonBean {

            private int commonId;
            private String commonImage;
            /**
             * Declared as Object, unlike the typed CommonFormatidTopBean and
             * CommonFormatidBottomBean held on DataBean. It holds whatever the parser builds for
             * an untyped target, so callers must inspect or cast it.
             */
            private Object commonFormatidTop;
            private Object commonFormatidBottom;
            private String commonSpecValue;
            private String commonSpecName;
            private List<CommonSpecValueListBean> commonSpecValueList;
            private int commonLimit;

            public int getCommonLimit() {
                return commonLimit;
            }

            public void setCommonLimit(int commonLimit) {
                this.commonLimit = commonLimit;
            }

            public String getCommonSpecName() {
                return null == commonSpecName ? "" : commonSpecName;
            }

            public void setCommonSpecName(String commonSpecName) {
                this.commonSpecName = commonSpecName;
            }

            public int getCommonId() {
                return commonId;
            }

            public void setCommonId(int commonId) {
                this.commonId = commonId;
            }

            public String getCommonImage() {
                // Unlike getCommonSpecName and getCommonSpecValue, returns the field unchanged and
                // can yield null.
                return commonImage;
            }

            public void setCommonImage(String commonImage) {
                this.commonImage = commonImage;
            }

            public Object getCommonFormatidTop() {
                return commonFormatidTop;
            }

            public void setCommonFormatidTop(Object commonFormatidTop) {
                this.commonFormatidTop = commonFormatidTop;
            }

            public Object getCommonFormatidBottom() {
                return commonFormatidBottom;
            }

            public void setCommonFormatidBottom(Object commonFormatidBottom) {
                this.commonFormatidBottom = commonFormatidBottom;
            }

            public String getCommonSpecValue() {
                return null == commonSpecValue ? "" : commonSpecValue;
            }

            public void setCommonSpecValue(String commonSpecValue) {
                this.commonSpecValue = commonSpecValue;
            }


            /**
             * When the list is null, returns a fresh empty ArrayList that is never stored. Items
             * added to it are lost, and each call returns a different instance, so attach lists
             * through setCommonSpecValueList. A non-null list is returned as the same reference,
             * so changes to it do affect the bean.
             */
            public List<CommonSpecValueListBean> getCommonSpecValueList() {
                if (null == commonSpecValueList) {
                    return new ArrayList<>();
                }
                return commonSpecValueList;
            }

            public void setCommonSpecValueList(List<CommonSpecValueListBean> commonSpecValueList) {
                this.commonSpecValueList = commonSpecValueList;
            }


            /**
             * One spec entry pairing goodsId and commonId with a goodsSpec string. Its
             * getGoodsSpec returns the raw field and can be null, unlike
             * GoodsBasesBean.getGoodsSpec.
             */
            public static class CommonSpecValueListBean {

                private int goodsId;
                private int commonId;
                private String goodsSpec;

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public int getCommonId() {
                    return commonId;
                }

                public void setCommonId(int commonId) {
                    this.commonId = commonId;
                }

                public String getGoodsSpec() {
                    return goodsSpec;
                }

                public void setGoodsSpec(String goodsSpec) {
                    this.goodsSpec = goodsSpec;
                }
            }
        }

        /**
         * Shop summary for the goods. Its String getters map null to "", while its int fields
         * default to 0 when never set.
         */
        public static class ShopDetailBean {

            private int shopId;
            private String shopName;
            private String shopLogo;
            private int shopCount;
            private int shopCollect;
            /**
             * Kept as a String, so it must be parsed before any numeric comparison; it reads as ""
             * when absent.
             */
            private String overallScore;
            private int shopInvoices;
            private String wapShopLogo;

            public int getShopInvoices() {
                return shopInvoices;
            }

            /**
             * Fluent setter returning this. The other setters in ShopDetailBean return void, so
             * only this one can begin a chain.
             */
            public ShopDetailBean setShopInvoices(int shopInvoices) {
                this.shopInvoices = shopInvoices;
                return this;
            }

            public int getShopId() {
                return shopId;
            }

            public String getOverallScore() {
                return null == overallScore ? "" : overallScore;
            }

            public void setOverallScore(String overallScore) {
                this.overallScore = overallScore;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return null == shopName ? "" : shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopLogo() {
                return null == shopLogo ? "" : shopLogo;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
            }

            public int getShopCount() {
                return shopCount;
            }

            public void setShopCount(int shopCount) {
                this.shopCount = shopCount;
            }

            public int getShopCollect() {
                return shopCollect;
            }

            public void setShopCollect(int shopCollect) {
                this.shopCollect = shopCollect;
            }

            public String getWapShopLogo() {
                return null == wapShopLogo ? "" : wapShopLogo;
            }

            public void setWapShopLogo(String wapShopLogo) {
                this.wapShopLogo = wapShopLogo;
            }
        }

        /**
         * Has the same five fields as CommonFormatidBottomBean but is a separate type, so a value
         * of one cannot be assigned to the other. All of its getters return raw fields and may
         * give null.
         */
        public static class CommonFormatidTopBean {

            private int id;
            private String name;
            private int position;
            private int shopId;
            private String content;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Mirrors CommonFormatidTopBean field for field as an independent class. A change to one
         * class's fields is not carried over to the other.
         */
        public static class CommonFormatidBottomBean {

            private int id;
            private String name;
            private int position;
            private int shopId;
            private String content;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * One image of the goods. getImagesImage can return null because it does not substitute
         * "", and imagesIsDefault is an int rather than a boolean.
         */
        public static class GoodsImagesBean {

            private String imagesImage;
            /**
             * Held per image only. The goodsImages list in DataBean keeps the order it was set in
             * and is not sorted by this value here.
             */
            private int imagesDisplayorder;
            private int imagesIsDefault;

            public String getImagesImage() {
                return imagesImage;
            }

            public void setImagesImage(String imagesImage) {
                this.imagesImage = imagesImage;
            }

            public int getImagesDisplayorder() {
                return imagesDisplayorder;
            }

            public void setImagesDisplayorder(int imagesDisplayorder) {
                this.imagesDisplayorder = imagesDisplayorder;
            }

            public int getImagesIsDefault() {
                return imagesIsDefault;
            }

            public void setImagesIsDefault(int imagesIsDefault) {
                this.imagesIsDefault = imagesIsDefault;
            }
        }
    }
}
