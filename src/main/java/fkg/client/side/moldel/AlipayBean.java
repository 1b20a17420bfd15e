package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

/**
 * Alipay order reply: data.body is the signed order string handed to PayTask.payV2.
 */
public class AlipayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String body;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }
}
