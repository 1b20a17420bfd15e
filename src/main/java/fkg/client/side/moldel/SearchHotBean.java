/*
 * Holds a response carrying a list of strings and an untyped descX value; getData returns a fresh,
 * unstored empty list whenever the list is null.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHotBean extends BaseBean{

    private Object descX;
    private List<String> data;

    public List<String> getData() {
        if (data == null)
            return new ArrayList<>();
        return data;
    }

    public Object getDescX() {
        return descX;
    }

    public void setDescX(Object descX) {
        this.descX = descX;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
