/*
 * Holds a logistics trace: a msg status, then a result with the waybill number, carrier name,
 * delivery status and a list of time and status events. It does not extend the reply base class
 * used by the other beans, so it has no shared envelope fields. getMsg and getList never return
 * null, but getResult can.
 */
package fkg.client.side.moldel;

import java.util.ArrayList;
import java.util.List;

/**
 * Logistics trace, parsed from the string data of the logistics query (not a reply envelope).
 * msg is "ok" when the trace was found; list holds the newest event first.
 */
public class LookLogisticsBean {

    private String msg;
    private ResultBean result;

    public String getMsg() {
        // Returning "" on null lets callers compare getMsg() with "ok" without a null check; a
        // missing msg then reads as not found.
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        // Null when the reply held no result; check it before reading the number or the list.
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String number;
        private String expName;
        private int deliverystatus; //1 in transit, 2 delivering, 3 signed, 4 failed
        private List<ListBean> list;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getExpName() {
            return expName;
        }

        public void setExpName(String expName) {
            this.expName = expName;
        }

        public int getDeliverystatus() {
            return deliverystatus;
        }

        public void setDeliverystatus(int deliverystatus) {
            this.deliverystatus = deliverystatus;
        }

        public List<ListBean> getList() {
            if (list == null) {
                return new ArrayList<>();
            }
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * time and status are plain strings kept as sent. time is not parsed, so sorting by it
             * would follow text order.
             */
            private String time;
            private String status;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
