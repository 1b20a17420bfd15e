/*
 * Carries a list of refund reason entries, each with an id, a text and a sort value, all kept as
 * strings. getData returns an empty list when none was set, and every entry getter returns "" for
 * null.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundDesc extends BaseBean {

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
        private String order_return_reason_id;
        private String order_return_reason_content;
        /**
         * The sort value is a string, so comparing it as text puts "10" before "9" unless it is
         * first parsed to a number.
         */
        private String order_return_reason_sort;

        public String getOrder_return_reason_id() {
            return order_return_reason_id == null ? "" : order_return_reason_id;
        }

        /**
         * Returns this so setters can be chained, e.g. new
         * DataBean().setOrder_return_reason_id("1").setOrder_return_reason_content("x"), unlike
         * the void setters of the other beans.
         */
        public DataBean setOrder_return_reason_id(String order_return_reason_id) {
            this.order_return_reason_id = order_return_reason_id;
            return this;
        }

        public String getOrder_return_reason_content() {
            return order_return_reason_content == null ? "" : order_return_reason_content;
        }

        public DataBean setOrder_return_reason_content(String order_return_reason_content) {
            this.order_return_reason_content = order_return_reason_content;
            return this;
        }

        public String getOrder_return_reason_sort() {
            return order_return_reason_sort == null ? "" : order_return_reason_sort;
        }

        public DataBean setOrder_return_reason_sort(String order_return_reason_sort) {
            this.order_return_reason_sort = order_return_reason_sort;
            return this;
        }
    }
}
