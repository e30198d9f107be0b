/*
 * Holds a store response made of code, a Customer_shop record and a flat list of goods categories.
 * The one method with logic is getGoods_category_list, which builds a fresh list on every call
 * with a placeholder entry at index 0 followed by the stored categories. Each category carries an
 * isSelected flag that starts false. All nested classes are non-static inner classes tied to an
 * outer instance.
 */
package com.hc360.nahuomall.data;

import java.util.ArrayList;
import java.util.List;

public class GetStoreAllCatResp3 {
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
         * Returned as stored; null when never set.
         */
        private Customer_shop customer_shop;
        private List<Goods_category_list> goods_category_list;

        public Customer_shop getCustomer_shop() {
            return customer_shop;
        }

        // Returns a new list headed by a "choose category" placeholder entry (biz_id -1)
        public List<Goods_category_list> getGoods_category_list() {
            // A new ArrayList is built on each call, so adding to or removing from the returned
            // list never changes the stored field. The stored entries themselves are added by
            // reference, so setSelected on them does change this object.
            List<Goods_category_list> list = new ArrayList<Goods_category_list>();
            Goods_category_list bean = new Goods_category_list();
            // The placeholder is a fresh object on every call, so a flag set on index 0 is lost
            // the next time the getter runs.
            bean.setBiz_id(-1);
            bean.setCategory_name("选择分类");
            list.add(bean);
            // When nothing was stored, the result is a list of size 1 holding only the
            // placeholder.
            if (goods_category_list != null) {
                // Each stored entry shifts up by one. For example, 3 stored categories give a list
                // of 4, and stored entry 0 appears at index 1.
                for(Goods_category_list sublist:goods_category_list){
                    list.add(sublist);
                }
            }
            return list;
        }

        public void setCustomer_shop(Customer_shop customer_shop) {
            this.customer_shop = customer_shop;
        }

        public void setGoods_category_list(List<Goods_category_list> goods_category_list) {
            this.goods_category_list = goods_category_list;
        }

    }

    public class Customer_shop {
        private int biz_id;
        private String content;
        private String shop_logo;
        private String shop_name;
        private String shop_photo;

        public int getBiz_id() {
            return biz_id;
        }

        public String getContent() {
            return content;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_photo() {
            return shop_photo;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setShop_photo(String shop_photo) {
            this.shop_photo = shop_photo;
        }
    }

    public class Goods_category_list {
        private int biz_id;
        private String category_name;
        /**
         * Starts false and changes only through setSelected; nothing here clears other entries
         * when one is selected.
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
}
