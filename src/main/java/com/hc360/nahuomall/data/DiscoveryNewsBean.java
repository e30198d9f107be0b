/*
 * Holds a news-list response bound by Gson, with each key named by @SerializedName. Here data is a
 * list of DataBean rather than a single object, and each element carries its own paging fields and
 * a list of ListBean articles. The nested classes are static, so they can be created without an
 * enclosing instance.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscoveryNewsBean {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    /**
     * A List, so paging lives on each element. A caller reads it from an element such as
     * getData().get(0), after checking the list is non-null and non-empty.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * totalPage is an int while page is a String, so comparing them needs a parse. For
         * example, Integer.parseInt("2") < 5 means more pages follow, and a non-numeric page makes
         * parseInt throw NumberFormatException.
         */
        @SerializedName("total_page")
        private int totalPage;
        @SerializedName("page")
        private String page;
        /**
         * Null when the list key is missing, which callers must handle apart from an empty list.
         */
        @SerializedName("list")
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            @SerializedName("id")
            private int id;
            @SerializedName("title")
            private String title;
            @SerializedName("article_type")
            private int articleType;
            @SerializedName("source")
            private String source;
            /**
             * Kept as raw strings; no date parsing or ordering is done here.
             */
            @SerializedName("create_at")
            private String createAt;
            @SerializedName("update_at")
            private String updateAt;
            @SerializedName("their")
            private String their;
            @SerializedName("sub_title")
            private String subTitle;
            /**
             * Both flags are ints, so callers compare them as numbers; absent values read as 0.
             */
            @SerializedName("is_top")
            private int isTop;
            @SerializedName("is_hot")
            private int isHot;
            /**
             * Stays 0 when absent, so 0 may mean no comments or no value supplied.
             */
            @SerializedName("comment_count")
            private int commentCount;
            /**
             * A list of image URLs that may be null or empty, so check its size before calling
             * get(0).
             */
            @SerializedName("img_url")
            private List<String> imgUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getArticleType() {
                return articleType;
            }

            public void setArticleType(int articleType) {
                this.articleType = articleType;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getCreateAt() {
                return createAt;
            }

            public void setCreateAt(String createAt) {
                this.createAt = createAt;
            }

            public String getUpdateAt() {
                return updateAt;
            }

            public void setUpdateAt(String updateAt) {
                this.updateAt = updateAt;
            }

            public String getTheir() {
                return their;
            }

            public void setTheir(String their) {
                this.their = their;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public int getIsTop() {
                return isTop;
            }

            public void setIsTop(int isTop) {
                this.isTop = isTop;
            }

            public int getIsHot() {
                return isHot;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public List<String> getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(List<String> imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
