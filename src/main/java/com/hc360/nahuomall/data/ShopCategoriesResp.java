/*
 * Holds a category lookup reply whose Data carries a categoryId string and two lists, one of
 * Category_sec_list and one of Category_st_list entries. Both entry types keep an icon, an icon
 * index, a name and an int id, and each names a parent. Category_st_list keeps parend_id as a
 * String, while Category_sec_list keeps parent_id as an int. Linking entries across the two lists
 * therefore needs a conversion between text and number.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ShopCategoriesResp {

    /**
     * Entry type without an idx field; its parend_id is text, so a missing value reads as null
     * rather than 0.
     */
    public class Category_st_list {
        private String category_icon;

        private String category_icon_index;

        private String category_name;

        private int id;

        /**
         * To compare with Category_sec_list.parent_id, convert first: Integer.parseInt on "12"
         * gives 12, and parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String parend_id;

        public String getCategory_icon() {
            return this.category_icon;
        }
        public void setCategory_icon(String category_icon) {
            this.category_icon = category_icon;
        }

        public String getCategory_icon_index() {
            return this.category_icon_index;
        }
        public void setCategory_icon_index(String category_icon_index) {
            this.category_icon_index = category_icon_index;
        }

        public String getCategory_name() {
            return this.category_name;
        }
        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getId() {
            return this.id;
        }
        public void setId(int id) {
            this.id = id;
        }

        public String getParend_id() {
            return this.parend_id;
        }
        public void setParend_id(String parend_id) {
            this.parend_id = parend_id;
        }

    }

    /**
     * Entry type with both an ordering idx and an int parent_id, each defaulting to 0 when not
     * set.
     */
    public class Category_sec_list {
        private String category_icon;

        private String category_icon_index;

        private String category_name;

        private int id;

        private int idx;

        private int parent_id;

        public String getCategory_icon() {
            return this.category_icon;
        }
        public void setCategory_icon(String category_icon) {
            this.category_icon = category_icon;
        }

        public String getCategory_icon_index() {
            return this.category_icon_index;
        }
        public void setCategory_icon_index(String category_icon_index) {
            this.category_icon_index = category_icon_index;
        }

        public String getCategory_name() {
            return this.category_name;
        }
        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public int getId() {
            return this.id;
        }
        public void setId(int id) {
            this.id = id;
        }

        public int getIdx() {
            return this.idx;
        }
        public void setIdx(int idx) {
            this.idx = idx;
        }

        public int getParent_id() {
            return this.parent_id;
        }
        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

    }

    /**
     * categoryId is camel case, unlike the other fields, and is a String while entry ids are ints;
     * both lists stay null until set.
     */
    public class Data {
        private String categoryId;

        private List<Category_sec_list> category_sec_list;

        private List<Category_st_list> category_st_list;

        public String getCategoryId() {
            return this.categoryId;
        }
        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public List<Category_sec_list> getCategory_sec_list() {
            return this.category_sec_list;
        }
        public void setCategory_sec_list(List<Category_sec_list> category_sec_list) {
            this.category_sec_list = category_sec_list;
        }

        public List<Category_st_list> getCategory_st_list() {
            return this.category_st_list;
        }
        public void setCategory_st_list(List<Category_st_list> category_st_list) {
            this.category_st_list = category_st_list;
        }

    }

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public Data getData() {
        return data;
    }
    public void setData(Data data) {
        this.data = data;
    }

}
