/*
 * Holds a two-level category tree reply: Data holds a list of Category_list groups, and each group
 * holds its Sub_category_list entries. Several accessors are named differently from the fields
 * they read. A caller uses getCategory_name, getSub_category_list and getCls_icon, while the
 * fields are cate_name, sub_cate_list and cate_icon.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ShopCatListResp {

    /**
     * Child entry under a Category_list; its int fields default to 0 and attr_size to false when
     * not set.
     */
    public class Sub_category_list {
        private int biz_id;

        private String category_name;

        private String cate_icon;

        private boolean attr_size;

        private int id;

        private int idx;


        public int getBiz_id() {
            return this.biz_id;
        }
        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public String getCategory_name() {
            return this.category_name;
        }
        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        /**
         * Reads and writes the cate_icon field under a different name. Bean-style property lookup
         * therefore sees cls_icon, while field-based access sees cate_icon.
         */
        public String getCls_icon() {
            return this.cate_icon;
        }
        public void setCls_icon(String cate_icon) {
            this.cate_icon = cate_icon;
        }

        public boolean isAttr_size() {
            return this.attr_size;
        }
        public void setAttr_size(boolean attr_size) {
            this.attr_size = attr_size;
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

    }
    /**
     * Top-level group; its name lives in cate_name and its children in sub_cate_list, which stays
     * null until set.
     */
    public class Category_list {
        private String cate_name;

        private List<Sub_category_list> sub_cate_list;

        public String getCategory_name() {
            return this.cate_name;
        }
        public void setCategory_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public List<Sub_category_list> getSub_category_list() {
            return this.sub_cate_list;
        }
        public void setSub_category_list(List<Sub_category_list> sub_cate_list) {
            this.sub_cate_list = sub_cate_list;
        }

    }

    public class Data {
        private List<Category_list> category_list;

        public List<Category_list> getCategory_list() {
            return this.category_list;
        }
        public void setCategory_list(List<Category_list> category_list) {
            this.category_list = category_list;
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
