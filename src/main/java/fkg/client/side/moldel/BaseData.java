package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

/**
 * Reply whose data is a plain string (a flag, a URL or a JSON document encoded as text).
 */
public class BaseData extends BaseBean {

    private String data;

    public String getData() {
        return data == null ? "" : data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
