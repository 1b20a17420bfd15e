/*
 * Carries an order being created as a list of per-shop entries, each with its own goods list, and
 * lets the whole tree pass between Android components as a Parcelable. Writing goes top-down: this
 * bean writes its shop list, each shop writes its scalars then its goods, and each goods item
 * writes its own scalars. The Parcel constructors, reached through the CREATOR fields, read the
 * same values back in the same order. Getters for text and lists substitute an empty string or a
 * new empty list for null, and many setters return this so calls can be chained.
 */
package fkg.client.side.moldel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderBean implements Parcelable {

    /**
     * While the field is null, returns a fresh empty list that is not stored, so items added to it
     * do not become part of the order.
     */
    public List<StoreInformationListBean> getStoreInformationList() {
        if (storeInformationList == null) {
            return new ArrayList<>();
        }
        return storeInformationList;
    }

    public void setStoreInformationList(List<StoreInformationListBean> storeInformationList) {
        this.storeInformationList = storeInformationList;
    }

    /**
     * Stays null until it is set or read from a parcel. writeTypedList stores a null list as a
     * marker that createTypedArrayList turns back into null.
     */
    private List<StoreInformationListBean> storeInformationList;

    /**
     * One shop's part of the order, holding its coupon, voucher, shipping, invoice and message
     * choices plus its goods. writeToParcel and the Parcel constructor must handle the fields in
     * identical order, or the receiving side gets values in the wrong fields.
     */
    public static class StoreInformationListBean implements Parcelable {
        private int shopId;
        private String shopName;
        private String shopImg;
        private int couponId;
        private int voucherTId;
        private String couponTitle;
        private double shipping;
        private String buyerMessage;
        private int shopImgResId;//默认图片id 值
        private int shopInvoices; //是否开发票 传0/1 不开/开
        private int invoiceId;    //开发票的ID  当shopInvoices 为1 才有值
        private String shopInvoicesName;//是否开发票名字  值为 开发票/不开发票
        private List<GoodsBaseListBean> goodsBaseList;
        /**
         * These two fields have package access, so code in the same package can change them
         * without the setters.
         */
        double  shopTotalPrice;
        String goodsNo;

        public void setVoucherTId(int voucherTId) {
            this.voucherTId = voucherTId;
        }

        public int getVoucherTId() {
            return voucherTId;
        }

        public String getGoodsNo() {
            // Yields an empty string instead of null, so string joins and text display never meet
            // null. The other String getters in this file follow the same pattern.
            return  goodsNo==null?"":goodsNo;
        }

        /**
         * Returns this so setters can chain, e.g. new
         * StoreInformationListBean().setGoodsNo(no).setShopTotalPrice(12.5). setShipping,
         * setBuyerMessage and the other void setters end such a chain.
         */
        public StoreInformationListBean setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
            return this;
        }

        public double getShopTotalPrice() {
            return shopTotalPrice;
        }

        public StoreInformationListBean setShopTotalPrice(double shopTotalPrice) {
            this.shopTotalPrice = shopTotalPrice;
            return this;
        }

        public int getShopInvoices() {
            return shopInvoices;
        }

        /**
         * Nothing links this value to invoiceId, so setting it back to 0 leaves any earlier
         * invoiceId in place.
         */
        public StoreInformationListBean setShopInvoices(int shopInvoices) {
            this.shopInvoices = shopInvoices;
            return this;
        }

        public int getInvoiceId() {
            return invoiceId;
        }

        public StoreInformationListBean setInvoiceId(int invoiceId) {
            this.invoiceId = invoiceId;
            return this;
        }

        public String getShopInvoicesName() {
            return shopInvoicesName==null?"":shopInvoicesName;
        }

        public StoreInformationListBean setShopInvoicesName(String shopInvoicesName) {
            this.shopInvoicesName = shopInvoicesName;
            return this;
        }

        public String getCouponTitle() {
            return couponTitle==null?"":couponTitle;
        }

        public StoreInformationListBean setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
            return this;
        }

        public int getShopImgResId() {
            return shopImgResId;
        }

        public StoreInformationListBean setShopImgResId(int shopImgResId) {
            this.shopImgResId = shopImgResId;
            return this;
        }

        public double getShipping() {
            return shipping;
        }

        public void setShipping(double shipping) {
            this.shipping = shipping;
        }

        public String getBuyerMessage() {
            return buyerMessage==null?"":buyerMessage;
        }

        public void setBuyerMessage(String buyerMessage) {
            this.buyerMessage = buyerMessage;
        }

        public String getShopName() {
            return shopName==null?"":shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopImg() {
            return shopImg==null?"":shopImg;
        }

        public void setShopImg(String shopImg) {
            this.shopImg = shopImg;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public List<GoodsBaseListBean> getGoodsBaseList() {
            // As with the outer list getter, a null field yields a new unstored empty list.
            if (goodsBaseList == null) {
                return new ArrayList<>();
            }
            return goodsBaseList;
        }

        public void setGoodsBaseList(List<GoodsBaseListBean> goodsBaseList) {
            this.goodsBaseList = goodsBaseList;
        }

        public StoreInformationListBean() {
        }

        /**
         * Returning 0 declares that the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order is the parcel layout: couponId, voucherTId, couponTitle, shopId, invoiceId,
         * shopInvoices, and on through buyerMessage, then goodsBaseList. The Parcel constructor
         * reads the fields in the same order, so a new field must go at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.couponId);
            dest.writeInt(this.voucherTId);
            dest.writeString(this.couponTitle);
            dest.writeInt(this.shopId);
            dest.writeInt(this.invoiceId);
            dest.writeInt(this.shopInvoices);
            dest.writeString(this.shopInvoicesName);
            dest.writeDouble(this.shipping);
            dest.writeString(this.shopName);
            dest.writeString(this.shopImg);
            dest.writeInt(this.shopImgResId);
            dest.writeString(this.goodsNo);
            dest.writeDouble(this.shopTotalPrice);
            dest.writeString(this.buyerMessage);
            // Each goods item is written by its own writeToParcel, so goods data follows all of
            // the shop's scalar fields.
            dest.writeTypedList(this.goodsBaseList);
        }

        /**
         * Reads back exactly what writeToParcel wrote. A null string comes back as null, and the
         * getters then hide it behind an empty string.
         */
        protected StoreInformationListBean(Parcel in) {
            this.couponId = in.readInt();
            this.voucherTId = in.readInt();
            this.couponTitle = in.readString();
            this.shopId = in.readInt();
            this.invoiceId = in.readInt();
            this.shopInvoices = in.readInt();
            this.shopInvoicesName = in.readString();
            this.shipping = in.readDouble();
            this.shopName = in.readString();
            this.shopImg = in.readString();
            this.shopImgResId = in.readInt();
            this.goodsNo = in.readString();
            this.shopTotalPrice = in.readDouble();
            this.buyerMessage = in.readString();
            // A null list written by writeTypedList comes back null here, and getGoodsBaseList
            // then returns an empty list for it.
            this.goodsBaseList = in.createTypedArrayList(GoodsBaseListBean.CREATOR);
        }

        /**
         * Rebuilds shops from a parcel, including when the outer CreateOrderBean constructor reads
         * its list through createTypedArrayList.
         */
        public static final Parcelable.Creator<StoreInformationListBean> CREATOR = new Parcelable.Creator<StoreInformationListBean>() {
            @Override
            public StoreInformationListBean createFromParcel(Parcel source) {
                return new StoreInformationListBean(source);
            }

            @Override
            public StoreInformationListBean[] newArray(int size) {
                return new StoreInformationListBean[size];
            }
        };

        /**
         * One goods line under a shop. Its six data fields go through the parcel, but
         * isAddressGoodsVisibility is left out, so a copy read from a parcel starts with it false.
         */
        public static class GoodsBaseListBean implements Parcelable {
            private int goodsId;
            private int goodsNum;
            private String goodsName;
            private String goodsImg;
            private String commonSpecName;//商品规格名
            private double goodsPrice; //商品价格

            private boolean isAddressGoodsVisibility;

            public boolean isAddressGoodsVisibility() {
                return isAddressGoodsVisibility;
            }

            /**
             * Returns this, so the flag can be set inside a chain of calls.
             */
            public GoodsBaseListBean setAddressGoodsVisibility(boolean addressGoodsVisibility) {
                isAddressGoodsVisibility = addressGoodsVisibility;
                return this;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }


            public String getCommonSpecName() {
                return commonSpecName==null?"":commonSpecName;
            }

            public void setCommonSpecName(String commonSpecName) {
                this.commonSpecName = commonSpecName;
            }


            public String getGoodsName() {
                return goodsName==null?"":goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsImg() {
                return goodsImg==null?"":goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            /**
             * Writes goodsId, goodsNum, goodsName, goodsImg, commonSpecName and goodsPrice in that
             * order. The Parcel constructor below must mirror this order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.goodsId);
                dest.writeInt(this.goodsNum);
                dest.writeString(this.goodsName);
                dest.writeString(this.goodsImg);
                dest.writeString(this.commonSpecName);
                dest.writeDouble(this.goodsPrice);
            }

            public GoodsBaseListBean() {
            }

            protected GoodsBaseListBean(Parcel in) {
                this.goodsId = in.readInt();
                this.goodsNum = in.readInt();
                this.goodsName = in.readString();
                this.goodsImg = in.readString();
                this.commonSpecName = in.readString();
                this.goodsPrice = in.readDouble();
            }

            /**
             * createTypedArrayList in the shop's Parcel constructor uses this to rebuild each
             * goods item.
             */
            public static final Creator<GoodsBaseListBean> CREATOR = new Creator<GoodsBaseListBean>() {
                @Override
                public GoodsBaseListBean createFromParcel(Parcel source) {
                    return new GoodsBaseListBean(source);
                }

                @Override
                public GoodsBaseListBean[] newArray(int size) {
                    return new GoodsBaseListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }

    /**
     * Leaves storeInformationList null; getStoreInformationList still returns an empty list for
     * it.
     */
    public CreateOrderBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each shop then writes its own fields and goods, so one call puts the whole order tree
        // into the parcel.
        dest.writeTypedList(this.storeInformationList);
    }

    protected CreateOrderBean(Parcel in) {
        this.storeInformationList = in.createTypedArrayList(StoreInformationListBean.CREATOR);
    }

    /**
     * Rebuilds an order from a parcel by delegating to the protected constructor, which in turn
     * rebuilds every shop and goods item.
     */
    public static final Creator<CreateOrderBean> CREATOR = new Creator<CreateOrderBean>() {
        @Override
        public CreateOrderBean createFromParcel(Parcel source) {
            return new CreateOrderBean(source);
        }

        @Override
        public CreateOrderBean[] newArray(int size) {
            return new CreateOrderBean[size];
        }
    };
}
