/*
 * Holds a reply whose data is a list of districts, each with an int id and a name.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Districts one level below the requested districtParentId (province, city, county, street).
 */
public class AddressThreeBean extends BaseBean {

    private List<DataBean> data;

    /**
     * Never returns null: a missing list yields a new empty list, so callers can loop without a
     * check, but anything added to that list is not kept in the bean.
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

        private int districtId;
        private String districtName;

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }
    }
}
