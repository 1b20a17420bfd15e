/*
 * Response model whose payload is a single int data value plus a loosely typed desc, which
 * fastjson's JSONField annotation maps onto descX; data reads 0 when absent.
 */
package fkg.client.side.moldel;

import com.alibaba.fastjson.annotation.JSONField;
import com.lp.libcomm.http.BaseBean;

public class InvoiceBean extends BaseBean {

    private int data;
    @JSONField(name = "desc")
    private Object descX;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public Object getDescX() {
        return descX;
    }

    public void setDescX(Object descX) {
        this.descX = descX;
    }


}
