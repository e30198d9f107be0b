/*
 * Reply of the FAQ categories: code, and data.article_category listing entries. Each entry has a
 * category_name and an int id.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class FaqListResp {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private List<Article_category> article_category;

        public List<Article_category> getArticle_category() {
            return article_category;
        }
    }

    /**
     * id is an int and reads 0 when absent; category_name is the text shown for it.
     */
    public class Article_category {

        private String category_name;
        private int id;

        public String getCategory_name() {
            return category_name;
        }

        public int getId() {
            return id;
        }
    }
}
