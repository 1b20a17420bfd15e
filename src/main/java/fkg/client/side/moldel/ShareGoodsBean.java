/*
 * Gathers the description, id, name, image and URL of one goods item through setters that return
 * this, e.g. new ShareGoodsBean().setGoodsId(id).setGoodsName(name). Every getter returns "" in
 * place of null, so an unset field never reaches a caller as null.
 */
package fkg.client.side.moldel;

public class ShareGoodsBean {
    private String goodsDesc;

    public ShareGoodsBean setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
        return this;
    }

    public String getGoodsDesc() {
        return goodsDesc == null ? "" : goodsDesc;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    private String goodsId;

    public ShareGoodsBean setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public ShareGoodsBean setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public String getGoodsImg() {
        return goodsImg == null ? "" : goodsImg;
    }

    public ShareGoodsBean setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
        return this;
    }

    public String getGoodsUrl() {
        return goodsUrl == null ? "" : goodsUrl;
    }

    public ShareGoodsBean setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
        return this;
    }

    private String goodsName;
    private String goodsImg;
    private String goodsUrl;

}
