/*
 * Holds a parsed category-list response with a code, a message string and one Data object. Data
 * carries an ArrayList of Goods_cate_list entries, a page number and a total count. Each entry
 * records a category's id, shop id, name, index, parent id, parent name and icon, plus an
 * isSelected flag that starts false. All classes only store and return values through getters and
 * setters.
 */
package com.hc360.nahuomall.data;

import java.io.Serializable;
import java.util.ArrayList;

public class GetStoreCatLevelResp {
    private int code;
    private String message;
    private Data data;
    public int getCode() {
        return code;
    }
    public Data getData() {
        return data;
    }
    public String getMessage() {
        return message;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public void setData(Data data) {
        this.data = data;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    public class Data {
        private ArrayList<Goods_cate_list> goods_cate_list;
        private int page;
        /**
         * Stored as given, like page; it is not computed from goods_cate_list.size().
         */
        private int total_qty;
        public ArrayList<Goods_cate_list> getGoods_cate_list() {
            return goods_cate_list;
        }
        public int getPage() {
            return page;
        }
        public int getTotal_qty() {
            return total_qty;
        }
        public void setGoods_cate_list(ArrayList<Goods_cate_list> goods_cate_list) {
            this.goods_cate_list = goods_cate_list;
        }
        public void setPage(int page) {
            this.page = page;
        }
        public void setTotal_qty(int total_qty) {
            this.total_qty = total_qty;
        }
    }
    public class Goods_cate_list implements Serializable {
        /**
         * Typed Integer rather than int, so these fields may be null. Assigning a null from
         * getBiz_id, getIdx or getParent_id to an int unboxes it and throws NullPointerException.
         */
        private Integer id;
        private Integer customer_shop_id;
        private String category_name;
        private Integer idx;
        private Integer parent_id;
        private String parent__category_name;
        private String cate_icon;
        /**
         * Starts false per instance and changes only through setSelected.
         */
        private boolean isSelected = false;

        /**
         * Returns the id field under the name getBiz_id; setBiz_id writes the same field, and no
         * getId accessor exists.
         */
        public Integer getBiz_id() {
            return id;
        }
        public String getCate_icon() {
            return cate_icon;
        }
        public String getCategory_name() {
            return category_name;
        }
        public Integer getCustomer_shop_id() {
            return customer_shop_id;
        }
        public Integer getIdx() {
            return idx;
        }
        public String getParent__category_name() {
            return parent__category_name;
        }
        public Integer getParent_id() {
            return parent_id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setBiz_id(Integer id) {
            this.id = id;
        }
        public void setCate_icon(String cate_icon) {
            this.cate_icon = cate_icon;
        }
        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }
        public void setCustomer_shop_id(Integer customer_shop_id) {
            this.customer_shop_id = customer_shop_id;
        }
        public void setIdx(Integer idx) {
            this.idx = idx;
        }
        public void setParent__category_name( String parent__category_name) {
            this.parent__category_name = parent__category_name;
        }
        public void setParent_id(Integer parent_id) {
            this.parent_id = parent_id;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
