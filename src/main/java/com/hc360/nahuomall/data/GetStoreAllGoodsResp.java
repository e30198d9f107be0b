/*
 * Holds a parsed goods-listing response as plain mutable objects: an int code plus one Data
 * object. Data carries category entries, goods entries, ordering groups with their options, a
 * single ordering entry and a total count. Every nested class is a non-static inner class made
 * only of getter and setter pairs, so values are stored and returned as given, never checked or
 * converted. Two item classes add an isSelected flag that starts false and changes only through
 * setSelected. No call order is required; an unset reference reads as null and an unset int as 0.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetStoreAllGoodsResp {
    private int code;
    /**
     * Stays null until setData is called, so callers of getData must handle null before reaching
     * the lists inside.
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
     * Declared without static, so an instance can only be made through an enclosing object, as in
     * resp.new Data(); the same holds for every nested class in this file.
     */
    public class Data{
        private List<Nh_cate_list> nh_cate_list;
        /**
         * The field is named nh_goods_list, but its accessors are getNs_goods_list and
         * setNs_goods_list and its elements are Ns_goods_list, so searching for the accessor name
         * will not find the field.
         */
        private List<Ns_goods_list> nh_goods_list;
        private List<Order_by_com> order_by_com;
        private Order_by_info order_by_info;
        /**
         * Stored as given and not derived from the lists, so it can differ from
         * nh_goods_list.size(), for example 120 here against a list of 20 entries.
         */
        private int total_qty;

        public List<Nh_cate_list> getNh_cate_list() {
            return nh_cate_list;
        }
        public List<Ns_goods_list> getNs_goods_list() {
            return nh_goods_list;
        }
        public List<Order_by_com> getOrder_by_com() {
            return order_by_com;
        }
        public Order_by_info getOrder_by_info() {
            return order_by_info;
        }
        public int getTotal_qty() {
            return total_qty;
        }

        public void setNh_cate_list(List<Nh_cate_list> nh_cate_list) {
            this.nh_cate_list = nh_cate_list;
        }
        public void setNs_goods_list(List<Ns_goods_list> nh_goods_list) {
            this.nh_goods_list = nh_goods_list;
        }
        public void setOrder_by_com(List<Order_by_com> order_by_com) {
            this.order_by_com = order_by_com;
        }
        public void setOrder_by_info(Order_by_info order_by_info) {
            this.order_by_info = order_by_info;
        }
        public void setTotal_qty(int total_qty) {
            this.total_qty = total_qty;
        }
    }

    public class Nh_cate_list{
        private int cate_id;
        private String cate_name;
        /**
         * Starts false on every new instance and is changed only by setSelected; isSelected()
         * returns it unchanged.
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
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    public class Ns_goods_list{
        /**
         * The price fields are typed Object and accept any value, so code reading them must check
         * the runtime type before arithmetic or formatting.
         */
        private Object da_normal_price;
        private int goods_info__biz_id;
        private String goods_info__goods_name;
        private String goods_info__showcase_img_url;
        private int id;
        private Object market_price;
        private Object profit;
        private Object sale_price;
        private boolean isSelected = false;
        public Object getDa_normal_price() {
            return da_normal_price;
        }
        public int getGoods_info__biz_id() {
            return goods_info__biz_id;
        }
        public String getGoods_info__goods_name() {
            return goods_info__goods_name;
        }
        public String getGoods_info__showcase_img_url() {
            return goods_info__showcase_img_url;
        }
        public int getId() {
            return id;
        }
        public Object getMarket_price() {
            return market_price;
        }
        public Object getProfit() {
            return profit;
        }
        public Object getSale_price() {
            return sale_price;
        }

        public boolean isSelected() {
            return isSelected;
        }
        public void setDa_normal_price(Object da_normal_price) {
            this.da_normal_price = da_normal_price;
        }
        public void setGoods_info__biz_id(int goods_info__biz_id) {
            this.goods_info__biz_id = goods_info__biz_id;
        }
        public void setGoods_info__goods_name(String goods_info__goods_name) {
            this.goods_info__goods_name = goods_info__goods_name;
        }
        public void setGoods_info__showcase_img_url(String goods_info__showcase_img_url) {
            this.goods_info__showcase_img_url = goods_info__showcase_img_url;
        }
        public void setId(int id) {
            this.id = id;
        }
        public void setMarket_price(Object market_price) {
            this.market_price = market_price;
        }
        public void setProfit(Object profit) {
            this.profit = profit;
        }
        public void setSale_price(Object sale_price) {
            this.sale_price = sale_price;
        }
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * This type is distinct from the Order_by_com, Option and Order_by_info types nested in the
     * other response classes of this package, even though the fields match, so values cannot be
     * moved between them without copying field by field.
     */
    public class Order_by_com{
        private int id;
        private String name;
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

    public class Option{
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

    /**
     * Has the same text and val fields as Option but is a separate type, so an Option cannot be
     * stored in order_by_info.
     */
    public class Order_by_info{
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

}
