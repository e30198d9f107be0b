/*
 * Holds a decoded news-detail response: an integer code, a message and a list of DataBean entries.
 * Each DataBean pairs a BaseBean of article text, links and counters with a NewsBean of author,
 * brand, source and video fields, plus praise and collection values and a tags list. Gson's
 * @SerializedName ties each field to a snake_case JSON key, so a Java field can be renamed freely
 * but the key string must stay exactly as the server sends it. There is no logic anywhere: every
 * accessor reads or writes one field, and nothing checks, derives or converts a value.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level wrapper; if the "data" key is absent, Gson leaves data null rather than an empty list,
 * so callers that iterate getData() must test for null first.
 */
public class DiscoveryNewsDetailBean {

    /**
     * When the "code" key is absent, code stays at its default 0, which cannot be told apart from
     * a server that actually sent 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so Gson or a caller can create it without an enclosing
     * DiscoveryNewsDetailBean. This differs from the inner classes in the other response types of
     * this package, which need an outer instance.
     */
    public static class DataBean {

        @SerializedName("base")
        private BaseBean base;
        /**
         * collectionStatus, praiseStatus and praiseCount are plain ints copied as received. No
         * meaning is given to particular values here, and an absent key reads as 0.
         */
        @SerializedName("collection_status")
        private int collectionStatus;
        @SerializedName("news")
        private NewsBean news;
        @SerializedName("praise_count")
        private int praiseCount;
        @SerializedName("praise_status")
        private int praiseStatus;
        /**
         * Declared List<?>, so Gson has no element type and builds each element as it would for
         * Object: strings stay strings, numbers become Double and JSON objects become maps. Check
         * each element's runtime type before casting.
         */
        @SerializedName("tags")
        private List<?> tags;

        public BaseBean getBase() {
            return base;
        }

        public int getCollectionStatus() {
            return collectionStatus;
        }

        public NewsBean getNews() {
            return news;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getPraiseStatus() {
            return praiseStatus;
        }

        public List<?> getTags() {
            return tags;
        }

        public void setBase(BaseBean base) {
            this.base = base;
        }

        public void setCollectionStatus(int collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public void setNews(NewsBean news) {
            this.news = news;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setPraiseStatus(int praiseStatus) {
            this.praiseStatus = praiseStatus;
        }

        public void setTags(List<?> tags) {
            this.tags = tags;
        }

        /**
         * Article body data. content, link and the two time strings are kept exactly as received;
         * createAt and updateAt are never parsed into dates here.
         */
        public static class BaseBean {

            @SerializedName("article_type")
            private int articleType;
            @SerializedName("content")
            private String content;
            @SerializedName("create_at")
            private String createAt;
            @SerializedName("fav")
            private int fav;
            @SerializedName("link")
            private String link;
            /**
             * pv and fav are counters copied straight from the JSON; nothing in this class
             * increments, bounds or validates them.
             */
            @SerializedName("pv")
            private int pv;
            @SerializedName("sub_title")
            private String subTitle;
            @SerializedName("title")
            private String title;
            @SerializedName("update_at")
            private String updateAt;
            /**
             * The Java name imgUrl maps to the key "img_url" and expects a JSON array of strings;
             * a missing key leaves the list null, not empty.
             */
            @SerializedName("img_url")
            private List<String> imgUrl;

            public int getArticleType() {
                return articleType;
            }

            public String getContent() {
                return content;
            }

            public String getCreateAt() {
                return createAt;
            }

            public int getFav() {
                return fav;
            }

            public String getLink() {
                return link;
            }

            public int getPv() {
                return pv;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdateAt() {
                return updateAt;
            }

            public void setArticleType(int articleType) {
                this.articleType = articleType;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateAt(String createAt) {
                this.createAt = createAt;
            }

            public void setFav(int fav) {
                this.fav = fav;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setPv(int pv) {
                this.pv = pv;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdateAt(String updateAt) {
                this.updateAt = updateAt;
            }

            public List<String> getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(List<String> imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        /**
         * Descriptor of the news item. It carries both id and articleId as separate keys, and
         * nothing here enforces any relation between the two values.
         */
        public static class NewsBean {

            @SerializedName("article_id")
            private int articleId;
            @SerializedName("author")
            private String author;
            @SerializedName("brand")
            private String brand;
            @SerializedName("id")
            private int id;
            @SerializedName("news_type")
            private int newsType;
            @SerializedName("source")
            private String source;
            /**
             * video is stored as the raw string received; a null or empty value is passed through
             * unchanged.
             */
            @SerializedName("video")
            private String video;

            public int getArticleId() {
                return articleId;
            }

            public String getAuthor() {
                return author;
            }

            public String getBrand() {
                return brand;
            }

            public int getId() {
                return id;
            }

            public int getNewsType() {
                return newsType;
            }

            public String getSource() {
                return source;
            }

            public String getVideo() {
                return video;
            }

            public void setArticleId(int articleId) {
                this.articleId = articleId;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNewsType(int newsType) {
                this.newsType = newsType;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setVideo(String video) {
                this.video = video;
            }
        }
    }
}
