/*
 * Carries an evaluation of one past order: the shop, three shop-level credit scores and a list of
 * per-goods entries, each with its own score, text, anonymity flag and images. Both the outer bean
 * and its nested GoodsListBean implement Parcelable, so they can be passed between Android
 * components. Each has a Parcel constructor that must read fields in exactly the order its
 * writeToParcel writes them. The outer parcel embeds the nested list through
 * GoodsListBean.CREATOR. That nested class is GoodsEvaluationBean.GoodsListBean, a different class
 * from the top-level GoodsListBean in the same package.
 */
package fkg.client.side.moldel;

import android.os.Parcel;
import android.os.Parcelable;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论商品列表，有过去的订单id以及商品列表
 */

public class GoodsEvaluationBean extends BaseBean implements Parcelable {

    private String token;
    private String orderId;
    private int shopId;
    private String shopName;
    private int evaluationFrom;
    /**
     * A bean built with the no-argument constructor keeps these starting values until set; a bean
     * rebuilt from a Parcel takes the written values instead.
     */
    private int evaluationDeliverycredit = 5;//店铺物流服务，默认分数
    private int evaluationServicecredit = 5;//店铺服务，默认分数
    private int evaluationDesccredit = 5;//描述相符，默认分数

    /**
     * May stay null. getGoodsList hides that from readers, while writeToParcel writes it as it is.
     */
    private List<GoodsListBean> goodsList;


    public GoodsEvaluationBean() {

    }

    /**
     * Reads in the same order writeToParcel writes: token, orderId, shopId, shopName,
     * evaluationFrom, the three credits, then the goods list. Swapping any two reads shifts every
     * later value; for example, reading shopName before shopId would treat string data as an int.
     */
    protected GoodsEvaluationBean(Parcel in) {
        token = in.readString();
        orderId = in.readString();
        shopId = in.readInt();
        shopName = in.readString();
        evaluationFrom = in.readInt();
        evaluationDeliverycredit = in.readInt();
        evaluationServicecredit = in.readInt();
        evaluationDesccredit = in.readInt();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        goodsList = in.createTypedArrayList(GoodsListBean.CREATOR);
    }

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Unlike the other string getters, this returns null when unset.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getEvaluationFrom() {
        return evaluationFrom;
    }

    public void setEvaluationFrom(int evaluationFrom) {
        this.evaluationFrom = evaluationFrom;
    }

    public int getEvaluationDeliverycredit() {
        return evaluationDeliverycredit;
    }

    public void setEvaluationDeliverycredit(int evaluationDeliverycredit) {
        this.evaluationDeliverycredit = evaluationDeliverycredit;
    }

    public int getEvaluationServicecredit() {
        return evaluationServicecredit;
    }

    public void setEvaluationServicecredit(int evaluationServicecredit) {
        this.evaluationServicecredit = evaluationServicecredit;
    }

    public int getEvaluationDesccredit() {
        return evaluationDesccredit;
    }

    public void setEvaluationDesccredit(int evaluationDesccredit) {
        this.evaluationDesccredit = evaluationDesccredit;
    }

    /**
     * A null list yields a new empty list that is not stored, so items added to the returned list
     * are lost; use setGoodsList to attach a list.
     */
    public List<GoodsListBean> getGoodsList() {
        if (goodsList == null) {
            return new ArrayList<>();
        }
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(orderId);
        dest.writeInt(shopId);
        dest.writeString(shopName);
        dest.writeInt(evaluationFrom);
        dest.writeInt(evaluationDeliverycredit);
        dest.writeInt(evaluationServicecredit);
        dest.writeInt(evaluationDesccredit);
        dest.writeTypedList(goodsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this factory to rebuild the bean, or an array of them, from a Parcel.
     */
    public static final Creator<GoodsEvaluationBean> CREATOR = new Creator<GoodsEvaluationBean>() {
        @Override
        public GoodsEvaluationBean createFromParcel(Parcel in) {
            return new GoodsEvaluationBean(in);
        }

        @Override
        public GoodsEvaluationBean[] newArray(int size) {
            return new GoodsEvaluationBean[size];
        }
    };

    /**
     * One goods line in the evaluation: its identity and image, the buyer's score, feedback text,
     * an isanonymous int flag and a list of image strings.
     */
    public static class GoodsListBean implements Parcelable {
        private String goodsName;
        private String goodsImg;
        private int goodsId;
        private int commonId;

        private int isanonymous;
        private String feedback;
        private int scores = 5;//默认5分

        public GoodsListBean() {

        }

        /**
         * The order here is goodsId, goodsImg, goodsName, commonId, isanonymous, feedback, scores,
         * imageList. It matches writeToParcel rather than the field declaration order, so a new
         * field must be added at the same position in both methods.
         */
        protected GoodsListBean(Parcel in) {
            goodsId = in.readInt();
            goodsImg = in.readString();
            goodsName = in.readString();
            commonId = in.readInt();

            isanonymous = in.readInt();
            feedback = in.readString();
            scores = in.readInt();
            imageList = in.createStringArrayList();
        }

        public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
            @Override
            public GoodsListBean createFromParcel(Parcel in) {
                return new GoodsListBean(in);
            }

            @Override
            public GoodsListBean[] newArray(int size) {
                return new GoodsListBean[size];
            }
        };

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImg() {
            return goodsImg == null ? "" : goodsImg;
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

        public int getCommonId() {
            return commonId;
        }

        public void setCommonId(int commonId) {
            this.commonId = commonId;
        }

        public int getIsanonymous() {
            return isanonymous;
        }

        public void setIsanonymous(int isanonymous) {
            this.isanonymous = isanonymous;
        }

        public String getFeedback() {
            // Returns null when unset, unlike the name and image getters.
            return feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public int getScores() {
            return scores;
        }

        public void setScores(int scores) {
            this.scores = scores;
        }

        /**
         * Same fallback as the outer getGoodsList: the empty list is not kept on the bean.
         */
        public List<String> getImageList() {
            if (imageList == null) {
                return new ArrayList<>();
            }
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        /**
         * Declared after the accessors but still part of the parcel, where writeStringList writes
         * it last.
         */
        private List<String> imageList;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(goodsId);
            dest.writeString(goodsImg);
            dest.writeString(goodsName);
            dest.writeInt(commonId);

            dest.writeInt(isanonymous);
            dest.writeString(feedback);
            dest.writeInt(scores);
            dest.writeStringList(imageList);

        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
