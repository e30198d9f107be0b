/*
 * Holds a store-category response with the same layout as GetStoreAllCatResp. It has code plus a
 * Data node with three ints, a flat Category_list list and a two-level Goods_category_list list
 * whose entries own Sub_category_list children. The goods-category list here is stored in a field
 * named goods_category. These classes are separate types from the same-named ones in
 * GetStoreAllCatResp, so objects from one response cannot be put into the other's lists. Selection
 * flags start false and change only through setSelected.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetStoreAllCatResp2 {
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
         * Unset ints read 0.
         */
        private int add_friend_code;
        private int customer_info_id;
        private int shop_id;
        private List<Category_list> category_list;
        private List<Goods_category_list> goods_category;

        public int getAdd_friend_code() {
            return add_friend_code;
        }

        public List<Category_list> getCategory_list() {
            return category_list;
        }

        /**
         * getCustomer_category and setCustomer_category read and write the field goods_category,
         * so the property name and the field name differ.
         */
        public List<Goods_category_list> getCustomer_category() {
            return goods_category;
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

        public void setCustomer_category(List<Goods_category_list> goods_category) {
            this.goods_category = goods_category;
        }

        /**
         * Takes customer_id but writes customer_info_id, which getCustomer_id then returns.
         */
        public void setCustomer_id(int customer_id) {
            this.customer_info_id = customer_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }
    }

    //货源类目
    public class Category_list {
        private String category_name;
        private int id;
        /**
         * Local selection flag, false until setSelected is called; it is not reset when other
         * entries change.
         */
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

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    //二级类目
    public class Sub_category_list {
        private int biz_id;
        private String category_name;
        /**
         * Starts false, and selecting a sub-category leaves its parent's flag untouched.
         */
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

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

    }

    //商品类目
    public class Goods_category_list {
        private int biz_id;
        private String category_name;
        /**
         * Holds Sub_category_list items of this outer class, each with its own flag.
         */
        private List<Sub_category_list> sub_category_list;
        /**
         * Independent of the flags on sub_category_list entries; neither flag updates the other.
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

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSub_category_list(List<Sub_category_list> sub_category_list) {
            this.sub_category_list = sub_category_list;
        }
    }
}
