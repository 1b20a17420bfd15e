package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

/**
 * Red-packet check reply: data is true when the chosen red packet can be used.
 */
public class CheckRedpaBean extends BaseBean {

    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
