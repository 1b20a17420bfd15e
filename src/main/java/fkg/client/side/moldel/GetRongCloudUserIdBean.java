/*
 * Response model whose data object carries a userId string and an integer shopStatus, plus a
 * loosely typed desc value. Gson fills it from JSON, and the annotation routes the desc key to
 * descX.
 */
package fkg.client.side.moldel;

import com.google.gson.annotations.SerializedName;
import com.lp.libcomm.http.BaseBean;

public class GetRongCloudUserIdBean extends BaseBean {

    private DataBean data;
    /**
     * Without this annotation Gson would look for a JSON key named descX and leave this field
     * null.
     */
    @SerializedName("desc")
    private Object descX;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getDescX() {
        return descX;
    }

    public void setDescX(Object descX) {
        this.descX = descX;
    }

    public static class DataBean {

        private String userId;
        private int shopStatus;

        public int getShopStatus() {
            return shopStatus;
        }

        public void setShopStatus(int shopStatus) {
            this.shopStatus = shopStatus;
        }

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
