/*
 * Holds two unrelated replies. The outer class models a version check, with version code and name,
 * package path, update text and a force flag. The nested GoodsEvaBean models a goods review page,
 * with a total, a rate text and a list of reviews. Each has its own nested DataBean, and inside
 * GoodsEvaBean the name DataBean means its own class, so the two cannot be mixed. List getters and
 * some text getters return empty values in place of null, while getData in both classes returns
 * null when unset.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Version check reply. GoodsEvaBean, the goods reviews reply, is nested here.
 */
public class UpDataAppInforBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so a missing value reads as 0, lower than any positive version code.
         */
        private int versionCode;
        private String versionName;
        /**
         * apkPath and updateInfo are strings kept as sent and are null when absent; their getters
         * add no fallback.
         */
        private String apkPath;
        private String updateInfo;
        /**
         * 0 when absent, so a missing flag reads as not forced.
         */
        private int isForce; //1 forced update

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getApkPath() {
            return apkPath;
        }

        public void setApkPath(String apkPath) {
            this.apkPath = apkPath;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public void setUpdateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
        }

        public int getIsForce() {
            return isForce;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }
    }

    /**
     * Goods reviews reply: totalCount reviews, rate is the good-rating text.
     */
    public static class GoodsEvaBean extends BaseBean {

        /**
         * Typed as GoodsEvaBean.DataBean, the inner class below, not the outer version DataBean.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * A double, so a count of 12 reads as 12.0; convert it to an int before showing it as
             * a whole number.
             */
            private double totalCount;
            /**
             * rate is text kept as sent, not a number, so no arithmetic is done on it here.
             */
            private String rate;
            private List<ListBean> list;

            public double getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(double totalCount) {
                this.totalCount = totalCount;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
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
                 * Fields use snake_case names such as user_avatar, unlike the camelCase names of
                 * the other beans.
                 */
                private String user_avatar;
                private String user_name;
                private String content;
                private String create_time;
                private String goods_spec;
                private String explain_content; //seller reply
                /**
                 * An int, 0 when absent, the same as a real score of 0.
                 */
                private int scores;
                private List<String> imagesList;

                public String getUser_avatar() {
                    return user_avatar;
                }

                public void setUser_avatar(String user_avatar) {
                    this.user_avatar = user_avatar;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public String getContent() {
                    // Returns "" for a review with no text, so a view can show it without a null
                    // check.
                    return content == null ? "" : content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getGoods_spec() {
                    return goods_spec;
                }

                public void setGoods_spec(String goods_spec) {
                    this.goods_spec = goods_spec;
                }

                public String getExplain_content() {
                    // Returns "" when there is no seller reply, so isEmpty() tells whether to show
                    // the reply area.
                    return explain_content == null ? "" : explain_content;
                }

                public void setExplain_content(String explain_content) {
                    this.explain_content = explain_content;
                }

                public int getScores() {
                    return scores;
                }

                public void setScores(int scores) {
                    this.scores = scores;
                }

                /**
                 * Image URLs of one review. A new empty list is returned when this is absent, so a
                 * review without images gives size 0.
                 */
                public List<String> getImagesList() {
                    if (imagesList == null) {
                        return new ArrayList<>();
                    }
                    return imagesList;
                }

                public void setImagesList(List<String> imagesList) {
                    this.imagesList = imagesList;
                }
            }
        }
    }
}
