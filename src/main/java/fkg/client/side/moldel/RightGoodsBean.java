/*
 * Holds category data as a list of second-level entries, each with a name and a list of
 * third-level entries carrying id, name and picture. Neither list getter returns null; each gives
 * a new, unstored empty list when its field is null. A nested loop over data and gdsCats therefore
 * runs zero times rather than failing.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Second-level categories of one first-level category, each with its third-level categories.
 */
public class RightGoodsBean extends BaseBean {

    private List<DataBean> data;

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

        private String secordCatName;
        /**
         * The third-level entries under one second-level entry; read them through getGdsCats.
         */
        private List<GdsCatsBean> gdsCats;

        public String getSecordCatName() {
            return secordCatName;
        }

        public void setSecordCatName(String secordCatName) {
            this.secordCatName = secordCatName;
        }

        public List<GdsCatsBean> getGdsCats() {
            if (gdsCats == null) {
                return new ArrayList<>();
            }
            return gdsCats;
        }

        public void setGdsCats(List<GdsCatsBean> gdsCats) {
            this.gdsCats = gdsCats;
        }

        public static class GdsCatsBean {

            /**
             * catId, catName and catPic are all strings; an absent id stays null rather than 0.
             */
            private String catId;
            private String catName;
            private String catPic;

            public String getCatId() {
                return catId;
            }

            public void setCatId(String catId) {
                this.catId = catId;
            }

            public String getCatName() {
                return catName;
            }

            public void setCatName(String catName) {
                this.catName = catName;
            }

            public String getCatPic() {
                return catPic;
            }

            public void setCatPic(String catPic) {
                this.catPic = catPic;
            }
        }
    }
}
