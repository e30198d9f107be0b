/*
 * Holds a response made of an int code and a Data payload; Data carries a page number, a total
 * quantity, a list of category entries and a list of goods entries. Every type here is a plain
 * holder with getters and setters and no logic or validation, so each field keeps its default (0,
 * false or null) until its setter runs. Order_by_com groups a list of Option text/value pairs, and
 * Order_by_info has the same text/value shape. All nested classes are non-static inner classes, so
 * each instance needs an enclosing StoreUserRandomGoodsResp, for example resp.new Data().
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class StoreUserRandomGoodsResp {
    private int code;
    /**
     * Null until setData runs, so callers must check it before reaching the page, quantity or
     * lists.
     */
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

    /**
     * One category entry: an int id, a name and a selection flag that lives on the entry itself.
     */
    public class Cust_cate_list {

        private int cate_id;

        private String cate_name;

        /**
         * The initializer runs in the constructor, so every new entry starts unselected and
         * changes only through setSelected.
         */
        private boolean isSelected = false;

        public int getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        /**
         * The parameter is named selected and the field isSelected, so the assignment needs no
         * this. qualifier.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * One goods entry: an id, a name, an image URL string, a sold count and a price value of open
     * type.
     */
    public class Customer_goods_list {

        private int biz_id;

        private String goods__goods_name;

        private String goods__showcase_img_url;

        /**
         * Stored as given; nothing here checks that it is non-negative.
         */
        private int sell_num;

        /**
         * Typed Object, so it keeps whatever value is stored and callers must test its runtime
         * type before casting; a cast to the wrong type throws ClassCastException.
         */
        private Object spec_price__market_price;

        public int getBiz_id() {
            return biz_id;
        }

        public String getGoods__goods_name() {
            return goods__goods_name;
        }

        public String getGoods__showcase_img_url() {
            return goods__showcase_img_url;
        }

        public int getSell_num() {
            return sell_num;
        }

        public Object getSpec_price__market_price() {
            return spec_price__market_price;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setGoods__goods_name(String goods__goods_name) {
            this.goods__goods_name = goods__goods_name;
        }

        public void setGoods__showcase_img_url(String goods__showcase_img_url) {
            this.goods__showcase_img_url = goods__showcase_img_url;
        }

        public void setSell_num(int sell_num) {
            this.sell_num = sell_num;
        }

        public void setSpec_price__market_price(Object spec_price__market_price) {
            this.spec_price__market_price = spec_price__market_price;
        }
    }

    /**
     * Same text/val shape as Option, but a distinct type, so an Order_by_info cannot be passed
     * where an Option is expected.
     */
    public class Order_by_info {

        private String text;
        private int val;

        public String getText() {
            return text;
        }

        public int getVal() {
            return val;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setVal(int val) {
            this.val = val;
        }

    }

    public class Option {

        private String text;
        private int val;

        public String getText() {
            return text;
        }

        public int getVal() {
            return val;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setVal(int val) {
            this.val = val;
        }
    }

    public class Order_by_com {
        private int id;
        private String name;
        /**
         * Null until setOption runs; getOption returns the stored reference, so changes a caller
         * makes to the returned list show through here.
         */
        private List<Option> option;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Option> getOption() {
            return option;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOption(List<Option> option) {
            this.option = option;
        }

    }


    /**
     * The payload: a page number and total quantity plus the category and goods lists.
     */
    public class Data {

        private int page;

        private List<Cust_cate_list> cust_cate_list;

        private List<Customer_goods_list> customer_goods_list;

        /**
         * Kept apart from the lists; nothing here ties it to the size of customer_goods_list.
         */
        private int total_qty;

        public int getPage() {
            return page;
        }

        /**
         * The accessor pair get/setNh_cate_list reads and writes the cust_cate_list field; the
         * names differ, so a search for the field name will not find its accessors.
         */
        public List<Cust_cate_list> getNh_cate_list() {
            return cust_cate_list;
        }

        /**
         * Likewise get/setNs_goods_list read and write customer_goods_list.
         */
        public List<Customer_goods_list> getNs_goods_list() {
            return customer_goods_list;
        }

        public int getTotal_qty() {
            return total_qty;
        }

        public void setNh_cate_list(List<Cust_cate_list> cust_cate_list) {
            this.cust_cate_list = cust_cate_list;
        }

        public void setNs_goods_list(List<Customer_goods_list> customer_goods_list) {
            this.customer_goods_list = customer_goods_list;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setTotal_qty(int total_qty) {
            this.total_qty = total_qty;
        }
    }

}
