/*
 * Wraps a response whose payload is a list of integer lists; fastjson maps the JSON key "desc"
 * onto descX, and getData never returns null.
 */
package fkg.client.side.moldel;

import com.alibaba.fastjson.annotation.JSONField;
import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class AddressIsGoodsBean extends BaseBean {

    @JSONField(name = "desc")
    private Object descX;
    private List<List<Integer>> data;

    public Object getDescX() {
        return descX;
    }

    public void setDescX(Object descX) {
        this.descX = descX;
    }

    public List<List<Integer>> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<List<Integer>> data) {
        this.data = data;
    }
}
