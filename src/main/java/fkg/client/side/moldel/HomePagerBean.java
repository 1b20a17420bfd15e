/*
 * Models the home page reply as a list of layout blocks, each holding a layout id, a title and a
 * list of items. Items mix banner fields (image, imageType, imageData, url), shop fields and goods
 * fields, plus an optional imageList of goods. Every list getter returns an empty list in place of
 * null, so callers can loop without checks. That empty list is new on each call and is not stored,
 * so adding to it changes nothing in the bean. Number fields left out of the reply stay at 0 or
 * 0.0.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page configuration: one entry per layout block, told apart by mbTplLayoutId.
 */
public class HomePagerBean extends BaseBean {

    private List<DataBean> data;

    /**
     * Returns the stored list itself when set, so changes to it show in the bean. When the field
     * is null it returns a fresh empty list, e.g. a reply with no data gives size 0 and a loop
     * over it does nothing.
     */
    public List<DataBean> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so a block whose id is missing reads as 0; code that picks a layout by this id
         * sees such a block as id 0.
         */
        private int mbTplLayoutId;
        private String mbTplLayoutTitle;
        /**
         * The items of this block. One item type serves every block, and any field absent from an
         * item stays null for strings or 0 for numbers.
         */
        private List<MbTplLayoutDatasBean> mbTplLayoutDatas;

        public int getMbTplLayoutId() {
            return mbTplLayoutId;
        }

        public void setMbTplLayoutId(int mbTplLayoutId) {
            this.mbTplLayoutId = mbTplLayoutId;
        }

        public String getMbTplLayoutTitle() {
            return mbTplLayoutTitle;
        }

        public void setMbTplLayoutTitle(String mbTplLayoutTitle) {
            this.mbTplLayoutTitle = mbTplLayoutTitle;
        }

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
         * imageData is a JSON document encoded as a string (may be empty); imageType tells what it points at.
         */
        public static class MbTplLayoutDatasBean {

            private String image;
            private String imageName;
            /**
             * An int code read together with imageData; 0 when absent.
             */
            private int imageType;
            private String imageData;
            private String url;
            private String shopLogo;
            private String shopName;
            /**
             * Goods shown inside one item, each with an image and both ids. Read it through
             * getImageList, which gives an empty list when this is absent.
             */
            private List<ImageListBean> imageList;
            /**
             * Ids are kept as strings, so no number parsing happens here, and an absent id is
             * null, not 0.
             */
            private String goodsId;
            private String commonId;
            private String goodsImage;
            private String goodsName;
            /**
             * Prices are doubles, so amounts like 9.9 may not be exact in binary; format them for
             * display rather than comparing them with ==.
             */
            private double goodsPrice;
            private double goodsMarketPrice;
            /**
             * Sale count as an int; an absent count reads as 0, the same as a real zero.
             */
            private int goodsSalenum;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getImageName() {
                return imageName;
            }

            public void setImageName(String imageName) {
                this.imageName = imageName;
            }

            public int getImageType() {
                return imageType;
            }

            public void setImageType(int imageType) {
                this.imageType = imageType;
            }

            /**
             * Returns "" in place of null, so callers can call isEmpty() on it directly. An item
             * with no imageData reads as "", which callers must test before treating the value as
             * JSON.
             */
            public String getImageData() {
                return imageData == null ? "" : imageData;
            }

            public void setImageData(String imageData) {
                this.imageData = imageData;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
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

            public List<ImageListBean> getImageList() {
                if (imageList == null) {
                    return new ArrayList<>();
                }
                return imageList;
            }

            public void setImageList(List<ImageListBean> imageList) {
                this.imageList = imageList;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getCommonId() {
                return commonId;
            }

            public void setCommonId(String commonId) {
                this.commonId = commonId;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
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

            public int getGoodsSalenum() {
                return goodsSalenum;
            }

            public void setGoodsSalenum(int goodsSalenum) {
                this.goodsSalenum = goodsSalenum;
            }

            /**
             * One goods entry of imageList; it holds only the image and the two ids, with no name
             * or price.
             */
            public static class ImageListBean {

                private String goodsImage;
                private String goodsId;
                private String commonId;

                public String getGoodsImage() {
                    return goodsImage;
                }

                public void setGoodsImage(String goodsImage) {
                    this.goodsImage = goodsImage;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getCommonId() {
                    return commonId;
                }

                public void setCommonId(String commonId) {
                    this.commonId = commonId;
                }
            }
        }
    }
}
