/*
 * Models one shop's section of a cart: a shop id, an untyped shop name, and the list of cart rows
 * held in CartlistBean. Each row carries product and goods identity, price, stock, quantity,
 * picture, shop fields and view state such as selection flags and isFirst. Availability is derived
 * from stock and shelf state rather than read from a stored value. Most goods string getters
 * return "" for null, and the cart-list getter returns a fresh empty list when none is set, so
 * iteration needs no null check.
 */
package fkg.client.side.moldel;

import java.util.ArrayList;
import java.util.List;

public class ShopCartBean {

    private int shopId;
    /**
     * Declared as Object, so callers must cast or convert it; the row class keeps its own String
     * shopName.
     */
    private Object shopName;
    private List<CartlistBean> cartlist;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public Object getShopName() {
        return shopName;
    }

    public void setShopName(Object shopName) {
        this.shopName = shopName;
    }

    public List<CartlistBean> getCartlist() {
        // The empty list returned for a null field is not stored, so adding to it does not change
        // this bean; use setCartlist instead.
        if (cartlist == null)
            return new ArrayList<>();
        return cartlist;
    }

    public void setCartlist(List<CartlistBean> cartlist) {
        this.cartlist = cartlist;
    }

    public static class CartlistBean {

        private int id;
        private int productId;
        private String productName;
        private String goodsId;
        private String goodsName;
        private String goodsDesc;
        private double goodsPrice;
        private int goodsStorage;
        private int goodsNum;
        private String defaultPic;
        private int shopId;
        private String shopName;
        /**
         * Selection state starts false on every new row; it is read through getIsSelect and
         * written through setSelect.
         */
        private boolean isSelect = false;
        /**
         * Starts at 2 unless set; the meaning of its values is decided where it is read.
         */
        private int isFirst = 2;
        private boolean isShopSelect = false;
        private String goods_spec_chineseValue;
        /**
         * Defaults to 1, so a row whose shelf state is never set counts as shelved in
         * isGoodsVailable.
         */
        private int goodsIsShelves = 1;
        private boolean isGoodsVailable;
        private int shopInvoices;
        private int settingType;

        public int getShopInvoices() {
            return shopInvoices;
        }

        public CartlistBean setShopInvoices(int shopInvoices) {
            this.shopInvoices = shopInvoices;
            return this;
        }

        public int getSettingType() {
            return settingType;
        }

        public CartlistBean setSettingType(int settingType) {
            this.settingType = settingType;
            return this;
        }

        public boolean isGoodsVailable() {
            // Both conditions must hold. Storage 5 with goodsIsShelves 1 gives true, storage 0
            // gives false, and storage 5 with goodsIsShelves 0 gives false.
            if (goodsStorage > 0 && goodsIsShelves == 1) {
                return true;
            }
            return false;
        }

        public CartlistBean setGoodsVailable(boolean goodsVailable) {
            isGoodsVailable = goodsVailable;
            return this;
        }

        public int getGoodsIsShelves() {
            return goodsIsShelves;
        }

        public CartlistBean setGoodsIsShelves(int goodsIsShelves) {
            this.goodsIsShelves = goodsIsShelves;
            return this;
        }

        public String getGoods_spec_chineseValue() {
            return goods_spec_chineseValue == null ? "" : goods_spec_chineseValue;
        }

        public CartlistBean setGoods_spec_chineseValue(String goods_spec_chineseValue) {
            this.goods_spec_chineseValue = goods_spec_chineseValue;
            return this;
        }

        public CartlistBean setId(int id) {
            this.id = id;
            return this;
        }

        public int getId() {
            return id;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getGoodsStorage() {
            return goodsStorage;
        }

        public CartlistBean setGoodsStorage(int goodsStorage) {
            this.goodsStorage = goodsStorage;
            return this;
        }

        public CartlistBean setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
            return this;
        }

        public String getDefaultPic() {
            // Returned as stored and may be null, unlike the goods string getters.
            return defaultPic;
        }

        public void setDefaultPic(String defaultPic) {
            this.defaultPic = defaultPic;
        }

        /**
         * The getter and setter names differ in form: getIsShopSelect reads the flag and
         * setShopSelect writes it, and the same pattern holds for getIsSelect and setSelect.
         */
        public boolean getIsShopSelect() {
            return isShopSelect;
        }

        public void setShopSelect(boolean shopSelect) {
            isShopSelect = shopSelect;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public CartlistBean setGoodsId(String goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public String getGoodsId() {
            return goodsId == null ? "" : goodsId;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            // Returned as stored, so it may be null, unlike getGoodsName.
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getGoodsDesc() {
            return goodsDesc == null ? "" : goodsDesc;
        }

        public CartlistBean setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
            return this;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public CartlistBean setGoodsName(String goodsName) {
            this.goodsName = goodsName;
            return this;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public CartlistBean setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
            return this;
        }
    }
}
