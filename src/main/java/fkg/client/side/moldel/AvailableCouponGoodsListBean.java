/*
 * Holds a shop id and a list of goods lines, each with an id, a price and a number, and makes both
 * classes Parcelable so they can travel in an Android Bundle or Intent. Unlike the other beans
 * here it does not extend BaseBean. writeToParcel and the Parcel constructor must handle fields in
 * the same order, and the nested list is written and rebuilt through GoodsInfoBean.CREATOR.
 */
package fkg.client.side.moldel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvailableCouponGoodsListBean implements Parcelable {

    private String shopId;
    private List<GoodsInfoBean> goodsInfo;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public List<GoodsInfoBean> getGoodsInfo() {
        if (goodsInfo == null) {
            return new ArrayList<>();
        }
        return goodsInfo;
    }

    public void setGoodsInfo(List<GoodsInfoBean> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopId);
        // A null list is written as a null marker and comes back as null from
        // createTypedArrayList, which getGoodsInfo then reports as an empty list.
        dest.writeTypedList(this.goodsInfo);
    }

    public AvailableCouponGoodsListBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, shopId and then the goods list; swapping
     * either side would shift every later value.
     */
    protected AvailableCouponGoodsListBean(Parcel in) {
        this.shopId = in.readString();
        this.goodsInfo = in.createTypedArrayList(GoodsInfoBean.CREATOR);
    }

    public static final Parcelable.Creator<AvailableCouponGoodsListBean> CREATOR = new Parcelable.Creator<AvailableCouponGoodsListBean>() {
        @Override
        public AvailableCouponGoodsListBean createFromParcel(Parcel source) {
            return new AvailableCouponGoodsListBean(source);
        }

        @Override
        public AvailableCouponGoodsListBean[] newArray(int size) {
            return new AvailableCouponGoodsListBean[size];
        }
    };

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static class GoodsInfoBean implements Parcelable {

        private String goodsId;
        private String goodsPrice;
        private String goodsNumber;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsPrice() {
            // Only the price getter maps null to ""; getGoodsId and getGoodsNumber can return
            // null.
            return goodsPrice == null ? "" : goodsPrice;
        }

        /**
         * Unlike the other setters here it returns this, allowing chained calls such as new
         * GoodsInfoBean().setGoodsPrice("9.90").
         */
        public GoodsInfoBean setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
            return this;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public GoodsInfoBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.goodsId);
            dest.writeString(this.goodsPrice);
            dest.writeString(this.goodsNumber);
        }

        /**
         * Field order matches writeToParcel exactly: goodsId, goodsPrice, goodsNumber.
         */
        protected GoodsInfoBean(Parcel in) {
            this.goodsId = in.readString();
            this.goodsPrice = in.readString();
            this.goodsNumber = in.readString();
        }

        public static final Creator<GoodsInfoBean> CREATOR = new Creator<GoodsInfoBean>() {
            @Override
            public GoodsInfoBean createFromParcel(Parcel source) {
                return new GoodsInfoBean(source);
            }

            @Override
            public GoodsInfoBean[] newArray(int size) {
                return new GoodsInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
