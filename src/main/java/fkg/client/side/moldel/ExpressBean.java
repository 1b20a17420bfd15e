/*
 * Holds the reply as a list of express companies, each an int id and a name.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Express companies offered for a return shipment.
 */
public class ExpressBean extends BaseBean {

    private List<DataBean> data;

    /**
     * Returns a new empty list for a missing one, not stored, so a picker can be filled without a
     * null check but changes to that list are lost.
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

        private int expressId;
        private String expressName;

        public int getExpressId() {
            return expressId;
        }

        public void setExpressId(int expressId) {
            this.expressId = expressId;
        }

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }
    }
}
