/*
 * Holds a store-category response: code plus a Data node with three int values and two category
 * lists. Each Goods_category_list entry owns a nested list of Sub_category_list, giving two
 * levels, while Category_list is a flat list of name and id pairs. Every category class adds an
 * isSelected flag that starts false and changes only through setSelected, so it carries local
 * selection state beside the received fields. All nested classes are non-static inner classes tied
 * to an outer instance.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetStoreAllCatResp {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        /**
         * The three ints default to 0, so a missing value and a real 0 look the same.
         */
        private int add_friend_code;
        private int customer_info_id;
        private int shop_id;
        private List<Category_list> category_list;
        private List<Goods_category_list> goods_category_list;

        public int getAdd_friend_code() {
            return add_friend_code;
        }

        public List<Category_list> getCategory_list() {
            return category_list;
        }

        /**
         * Property names differ from field names here: get/setCustomer_category read and write
         * goods_category_list, and get/setCustomer_id read and write customer_info_id. Field-based
         * and property-based mapping therefore see different names.
         */
        public List<Goods_category_list> getCustomer_category() {
            return goods_category_list;
        }

        public int getCustomer_id() {
            return customer_info_id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setAdd_friend_code(int add_friend_code) {
            this.add_friend_code = add_friend_code;
        }

        public void setCategory_list(List<Category_list> category_list) {
            this.category_list = category_list;
        }

        public void setCustomer_category(List<Goods_category_list> goods_category_list) {
            this.goods_category_list = goods_category_list;
        }

        public void setCustomer_id(int customer_info_id) {
            this.customer_info_id = customer_info_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }
    }

    public class Goods_category_list {
        private int biz_id;
        private String category_name;
        private List<Sub_category_list> sub_category_list;
        /**
         * Setting one entry selected does not clear any other entry, so keeping a single selection
         * across a list, or across parent and sub levels, is up to the caller.
         */
        private boolean isSelected = false;

        public int getBiz_id() {
            return biz_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public List<Sub_category_list> getSub_category_list() {
            return sub_category_list;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public void setSub_category_list(List<Sub_category_list> sub_category_list) {
            this.sub_category_list = sub_category_list;
        }
    }

    /**
     * Identified by id rather than biz_id, unlike the other two category classes in this file.
     */
    public class Category_list {
        private String category_name;
        private int id;
        private boolean isSelected = false;

        public String getCategory_name() {
            return category_name;
        }

        public int getId() {
            return id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }

    /**
     * Holds only a name, a biz_id and the selection flag; it has no list of its own, so the
     * hierarchy stops at two levels.
     */
    public class Sub_category_list {
        private int biz_id;
        private String category_name;
        private boolean isSelected = false;

        public int getBiz_id() {
            return biz_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
