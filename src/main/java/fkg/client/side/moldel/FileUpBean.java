/*
 * Carries the reply of an image upload; callers read getData().getImgUrl(). getData returns the
 * field as is, so it is null when the reply held no data object.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

/**
 * Image upload reply: data.imgUrl is the stored image address.
 */
public class FileUpBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
