/*
 * Holds a list of saved goods entries, each with ids, a saved time, a name, an image, prices,
 * stock and spec data. getData returns an empty list when none was set. Inside DataBean no getter
 * maps null, so string and Object fields can reach callers as null.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionGoodsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        // The empty list is new on each call and is not stored, so items added to it are lost
        // unless a list is set through setData.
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
         * Stored as an int while commonPrice is a double; in an expression such as commonPrice <
         * commonMarketPrice the int is promoted to double.
         */
        private int commonMarketPrice;
        private int commonId;
        private String commonPromotionTips;
        private double commonPrice;
        private int goodsId;
        private int userId;
        /**
         * A long, so large values such as epoch milliseconds fit; its unit is not fixed by this
         * code.
         */
        private long favoritesGoodsTime;
        private String commonImage;
        /**
         * Typed as Object, so its runtime type depends on whatever set it; check it with
         * instanceof before casting.
         */
        private Object commonSpecNameList;
        private String commonSpecValue;

        public int getFavoritesGoodsId() {
            return favoritesGoodsId;
        }

        public void setFavoritesGoodsId(int favoritesGoodsId) {
            this.favoritesGoodsId = favoritesGoodsId;
        }

        /**
         * Declared after its accessors above; Java allows a field anywhere in the class body, and
         * its position does not change access.
         */
        private int favoritesGoodsId;
        private String commonName;
        /**
         * A plain int count, 0 until set; no range check is applied, so negative values are stored
         * as given.
         */
        private int commonStock;
        private String commonSpecName;
        /**
         * Object-typed like commonSpecNameList, with the same rule: check its runtime type before
         * casting.
         */
        private Object commonSpecValueList;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getCommonId() {
            return commonId;
        }

        public void setCommonId(int commonId) {
            this.commonId = commonId;
        }

        public long getFavoritesGoodsTime() {
            return favoritesGoodsTime;
        }

        public void setFavoritesGoodsTime(long favoritesGoodsTime) {
            this.favoritesGoodsTime = favoritesGoodsTime;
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

        public String getCommonSpecName() {
            return commonSpecName;
        }

        public void setCommonSpecName(String commonSpecName) {
            this.commonSpecName = commonSpecName;
        }

        public Object getCommonSpecNameList() {
            return commonSpecNameList;
        }

        public void setCommonSpecNameList(Object commonSpecNameList) {
            this.commonSpecNameList = commonSpecNameList;
        }

        public String getCommonSpecValue() {
            return commonSpecValue;
        }

        public void setCommonSpecValue(String commonSpecValue) {
            this.commonSpecValue = commonSpecValue;
        }

        public Object getCommonSpecValueList() {
            return commonSpecValueList;
        }

        public void setCommonSpecValueList(Object commonSpecValueList) {
            this.commonSpecValueList = commonSpecValueList;
        }

        public String getCommonImage() {
            return commonImage;
        }

        public void setCommonImage(String commonImage) {
            this.commonImage = commonImage;
        }

        public double getCommonPrice() {
            return commonPrice;
        }

        public void setCommonPrice(double commonPrice) {
            this.commonPrice = commonPrice;
        }

        public int getCommonMarketPrice() {
            return commonMarketPrice;
        }

        public void setCommonMarketPrice(int commonMarketPrice) {
            this.commonMarketPrice = commonMarketPrice;
        }

        public int getCommonStock() {
            return commonStock;
        }

        public void setCommonStock(int commonStock) {
            this.commonStock = commonStock;
        }

    }
}
