/*
 * Models an instruction in which an integer actionType selects the action and a DataBean carries
 * its arguments: shop, goods and content ids, a url, a share url, a description, image urls and a
 * goods name. Every DataBean getter maps null to an empty string, so any argument can be read
 * without a null check whichever action is set. setActionType and every DataBean setter except
 * setImgUrl return their object for chaining, while setData returns void.
 */
package fkg.client.side.moldel;

/**
 * description : js指令
 */
public class JSBean {
    /**
     * Defaults to 0 when not set, so an absent action cannot be told apart from action 0.
     */
    private int actionType;

    /**
     * Stays null unless setData is called or a parser fills it; getData does not substitute an
     * empty DataBean.
     */
    private DataBean data;

    public int getActionType() {
        return actionType;
    }

    public JSBean setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String shopId;
        private String commonId;
        private String goodsId;
        private String url;
        private String contentId;
        private String desc;
        private String shareUrl;
        private String goodsImgUrl;
        private String imgUrl;
        private String goodsName;

        public String getImgUrl() {
            return imgUrl == null ? "" : imgUrl;
        }

        /**
         * Returns void, so unlike the other DataBean setters it cannot sit in the middle of a
         * setter chain.
         */
        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getGoodsId() {
            return goodsId == null ? "" : goodsId;
        }

        public DataBean setGoodsId(String goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public String getCommonId() {
            return commonId == null ? "" : commonId;
        }

        public DataBean setCommonId(String commonId) {
            this.commonId = commonId;
            return this;
        }

        public String getShopId() {
            return shopId == null ? "" : shopId;
        }

        public DataBean setShopId(String shopId) {
            this.shopId = shopId;
            return this;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public DataBean setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getContentId() {
            return contentId == null ? "" : contentId;
        }

        public DataBean setContentId(String contentId) {
            this.contentId = contentId;
            return this;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public DataBean setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public String getShareUrl() {
            return shareUrl == null ? "" : shareUrl;
        }

        public DataBean setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public String getGoodsImgUrl() {
            return goodsImgUrl == null ? "" : goodsImgUrl;
        }

        public DataBean setGoodsImgUrl(String goodsImgUrl) {
            this.goodsImgUrl = goodsImgUrl;
            return this;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public DataBean setGoodsName(String goodsName) {
            this.goodsName = goodsName;
            return this;
        }
    }
}
