/*
 * Models a response carrying a count and a list of article records. The outer DataBean and its
 * list have no null defaults, so getData and getListArticle can return null, while each article's
 * String getters turn null into an empty string. Article setters return this for chaining, while
 * the outer setters return void. articleAmount is stored separately from the list, and nothing
 * here keeps it equal to the list's size.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

import java.util.List;

public class SystemNoticeBean extends BaseBean {
    /**
     * Null until setData is called; getData returns it unchanged, so callers must check before
     * use.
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
         * Defaults to 0 when unset. It is not derived from listArticle, so it may differ from
         * listArticle.size().
         */
        private int articleAmount;
        private List<ListArticleBean> listArticle;

        public int getArticleAmount() {
            return articleAmount;
        }

        public void setArticleAmount(int articleAmount) {
            this.articleAmount = articleAmount;
        }

        /**
         * Returns the stored list or null, unlike the list getters in the shop beans, which fall
         * back to an empty list; guard before iterating.
         */
        public List<ListArticleBean> getListArticle() {
            return listArticle;
        }

        public void setListArticle(List<ListArticleBean> listArticle) {
            this.listArticle = listArticle;
        }

        /**
         * One article entry. Its ids, sort and status are all kept as Strings, and articleType is
         * its only int field.
         */
        public static class ListArticleBean {

            private String articleId;
            private String articleDesc;
            private String articleTitle;
            private String articleUrl;
            private String articleGroupId;
            private String articleTemplate;
            /**
             * The Object fields here (articleReplyFlag, articleLang, articleIslook) keep whatever
             * value shape was set, and their getters return it with no conversion or default.
             */
            private Object articleReplyFlag;
            private Object articleLang;
            private int articleType;
            private String articleSort;
            private String articleStatus;
            private String articleAddTime;
            private String articlePic;
            private Object articleIslook;

            /**
             * Null becomes an empty string, so a missing id reads as "". Every String getter in
             * this class follows the same rule, which hides the difference between missing and
             * empty.
             */
            public String getArticleId() {
                return articleId == null ? "" : articleId;
            }

            public ListArticleBean setArticleId(String articleId) {
                this.articleId = articleId;
                return this;
            }

            public String getArticleDesc() {
                return articleDesc == null ? "" : articleDesc;
            }

            public ListArticleBean setArticleDesc(String articleDesc) {
                this.articleDesc = articleDesc;
                return this;
            }

            public String getArticleTitle() {
                return articleTitle == null ? "" : articleTitle;
            }

            public ListArticleBean setArticleTitle(String articleTitle) {
                this.articleTitle = articleTitle;
                return this;
            }

            public String getArticleUrl() {
                return articleUrl == null ? "" : articleUrl;
            }

            public ListArticleBean setArticleUrl(String articleUrl) {
                this.articleUrl = articleUrl;
                return this;
            }

            public String getArticleGroupId() {
                return articleGroupId == null ? "" : articleGroupId;
            }

            public ListArticleBean setArticleGroupId(String articleGroupId) {
                this.articleGroupId = articleGroupId;
                return this;
            }

            public String getArticleTemplate() {
                return articleTemplate == null ? "" : articleTemplate;
            }

            public ListArticleBean setArticleTemplate(String articleTemplate) {
                this.articleTemplate = articleTemplate;
                return this;
            }

            public Object getArticleReplyFlag() {
                return articleReplyFlag;
            }

            public ListArticleBean setArticleReplyFlag(Object articleReplyFlag) {
                this.articleReplyFlag = articleReplyFlag;
                return this;
            }

            public Object getArticleLang() {
                return articleLang;
            }

            public ListArticleBean setArticleLang(Object articleLang) {
                this.articleLang = articleLang;
                return this;
            }

            /**
             * Returns 0 when the type was never set, which reads the same as an explicit 0.
             */
            public int getArticleType() {
                return articleType;
            }

            public ListArticleBean setArticleType(int articleType) {
                this.articleType = articleType;
                return this;
            }

            /**
             * The sort value is a String, so ordering by it compares text: "10" sorts before "9"
             * under String.compareTo.
             */
            public String getArticleSort() {
                return articleSort == null ? "" : articleSort;
            }

            public ListArticleBean setArticleSort(String articleSort) {
                this.articleSort = articleSort;
                return this;
            }

            public String getArticleStatus() {
                return articleStatus == null ? "" : articleStatus;
            }

            public ListArticleBean setArticleStatus(String articleStatus) {
                this.articleStatus = articleStatus;
                return this;
            }

            /**
             * The add time is returned as the raw string, or "" when unset; no date parsing
             * happens here.
             */
            public String getArticleAddTime() {
                return articleAddTime == null ? "" : articleAddTime;
            }

            public ListArticleBean setArticleAddTime(String articleAddTime) {
                this.articleAddTime = articleAddTime;
                return this;
            }

            public String getArticlePic() {
                return articlePic == null ? "" : articlePic;
            }

            public ListArticleBean setArticlePic(String articlePic) {
                this.articlePic = articlePic;
                return this;
            }

            public Object getArticleIslook() {
                return articleIslook;
            }

            public ListArticleBean setArticleIslook(Object articleIslook) {
                this.articleIslook = articleIslook;
                return this;
            }
        }
    }
}
