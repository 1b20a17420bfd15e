package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

/**
 * Follow check reply: data is 1 when the user follows the shop.
 */
public class LoveShopBean extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
