/*
 * Holds the category reply as a list whose entries each carry a list of categories, each an int id
 * and a name. Both list getters turn null into a new empty list that is not stored.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * First-level goods categories (catParentId 0); data[0].gdsCats holds the left column.
 */
public class ClassBean extends BaseBean {

    private List<DataBean> data;

    /**
     * Because a missing list comes back empty, reading the first entry needs a size check:
     * getData().get(0) on an empty reply throws IndexOutOfBoundsException.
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

        private List<GdsCatsBean> gdsCats;

        /**
         * Same fallback: null becomes a fresh empty list, not kept in the bean.
         */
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

            private int catId;
            private String catName;

            public int getCatId() {
                return catId;
            }

            public void setCatId(int catId) {
                this.catId = catId;
            }

            public String getCatName() {
                return catName;
            }

            public void setCatName(String catName) {
                this.catName = catName;
            }
        }
    }
}
