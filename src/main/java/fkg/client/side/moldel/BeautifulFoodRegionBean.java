/*
 * Feeds a region page with two lists: slides, each with a key, a value and an operation type and
 * value, and food hall entries, each with an id, a name and an image. The outer bean wraps one
 * DataBean that can be null, plus descX, which fastjson maps from "desc". Both list getters return
 * an empty list when unset, while the nested beans' getters return raw values that can be null.
 */
package fkg.client.side.moldel;

import com.alibaba.fastjson.annotation.JSONField;
import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class BeautifulFoodRegionBean extends BaseBean {

    private DataBean data;
    @JSONField(name = "desc")
    private Object descX;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getDescX() {
        return descX;
    }

    public void setDescX(Object descX) {
        this.descX = descX;
    }

    public static class DataBean {
        /**
         * Either list can be unset independently of the other; the getters below keep null away
         * from callers.
         */
        private List<SlidesBean> slides;
        private List<FoodHallBean> foodHall;

        public List<SlidesBean> getSlides() {
            // A new empty list is returned on each call while unset, so additions to it are not
            // kept.
            if (slides == null) {
                return new ArrayList<>();
            }
            return slides;
        }

        public void setSlides(List<SlidesBean> slides) {
            this.slides = slides;
        }

        public List<FoodHallBean> getFoodHall() {
            if (foodHall == null) {
                return new ArrayList<>();
            }
            return foodHall;
        }

        public void setFoodHall(List<FoodHallBean> foodHall) {
            this.foodHall = foodHall;
        }

        public static class SlidesBean {

            private String configKey;
            private String configValue;
            /**
             * An int code paired with opValue; the shown code does not define which codes exist,
             * so callers decide how to act on each one.
             */
            private int opType;
            private String opValue;

            public String getConfigKey() {
                return configKey;
            }

            public void setConfigKey(String configKey) {
                this.configKey = configKey;
            }

            public String getConfigValue() {
                return configValue;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public int getOpType() {
                return opType;
            }

            public void setOpType(int opType) {
                this.opType = opType;
            }

            public String getOpValue() {
                return opValue;
            }

            public void setOpValue(String opValue) {
                this.opValue = opValue;
            }
        }

        public static class FoodHallBean {

            /**
             * A numeric id beside string fields; it stays 0 until set.
             */
            private int exhibitionHallId;
            private String exhibitionHallName;
            private String exhibitionHallImage;

            public int getExhibitionHallId() {
                return exhibitionHallId;
            }

            public void setExhibitionHallId(int exhibitionHallId) {
                this.exhibitionHallId = exhibitionHallId;
            }

            public String getExhibitionHallName() {
                return exhibitionHallName;
            }

            public void setExhibitionHallName(String exhibitionHallName) {
                this.exhibitionHallName = exhibitionHallName;
            }

            public String getExhibitionHallImage() {
                return exhibitionHallImage;
            }

            public void setExhibitionHallImage(String exhibitionHallImage) {
                this.exhibitionHallImage = exhibitionHallImage;
            }
        }
    }
}
