/*
 * Holds a parsed goods-listing response with a code and one Data object carrying category entries,
 * goods entries, ordering groups, one ordering entry, a page number and a total count. Its goods
 * entry is the widest in these response classes, adding the goods category and its parent category
 * by id and by name, plus profit and three spec_price__ prices typed Object. All nested classes
 * are non-static inner classes with getters and setters and no logic. Both entry classes carry an
 * isSelected flag that starts false and changes only through setSelected.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetStoreAllUpDownGoodsResp {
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

    public class Data{
        /**
         * Read and written through getNh_cate_list and setNh_cate_list, the same accessor names
         * used in GetStoreAllGoodsResp.
         */
        private List<Cust_cate_list> cust_cate_list;
        /**
         * Reached through getNs_goods_list and setNs_goods_list; its elements are this class's
         * Cust_goods_list, a different type from GetStoreAllGoodsResp2.Cust_goods_list.
         */
        private List<Cust_goods_list> cust_goods_list;
        private List<Order_by_com> order_by_com;
        private Order_by_info order_by_info;
        /**
         * Both page and total_qty are stored as given; nothing derives either from the other or
         * from the list sizes.
         */
        private int page;
        private int total_qty;

        public List<Cust_cate_list> getNh_cate_list() {
            return cust_cate_list;
        }
        public List<Cust_goods_list> getNs_goods_list() {
            return cust_goods_list;
        }
        public List<Order_by_com> getOrder_by_com() {
            return order_by_com;
        }
        public Order_by_info getOrder_by_info() {
            return order_by_info;
        }
        public int getPage() {
            return page;
        }
        public int getTotal_qty() {
            return total_qty;
        }

        public void setNh_cate_list(List<Cust_cate_list> cust_cate_list) {
            this.cust_cate_list = cust_cate_list;
        }
        public void setNs_goods_list(List<Cust_goods_list> cust_goods_list) {
            this.cust_goods_list = cust_goods_list;
        }
        public void setOrder_by_com(List<Order_by_com> order_by_com) {
            this.order_by_com = order_by_com;
        }
        public void setOrder_by_info(Order_by_info order_by_info) {
            this.order_by_info = order_by_info;
        }
        public void setPage(int page) {
            this.page = page;
        }
        public void setTotal_qty(int total_qty) {
            this.total_qty = total_qty;
        }
    }

    public class Cust_cate_list{
        private int cate_id;
        private String cate_name;
        /**
         * Starts false per instance and changes only through setSelected.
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

    public class Cust_goods_list{
        private int biz_id;
        private int goods__biz_id;
        private String goods__goods_name;
        private String goods__showcase_img_url;
        /**
         * Category and parent category are flattened into separate id and name fields; the ids
         * read 0 and the names null when absent, and nothing here links an id to its name.
         */
        private String goods_category__category_name;
        private int goods_category__id;
        private String goods_category__parent__category_name;
        private int goods_category__parent__id;
        /**
         * Profit and the three spec_price__ prices are typed Object and stored unconverted. Any
         * comparison or sum needs a runtime type check first; for example, a sale price held as a
         * String cannot be subtracted from a market price without parsing it.
         */
        private Object profit;
        private Object spec_price__da_normal_price;
        private Object spec_price__market_price;
        private Object spec_price__sale_price;
        /**
         * The initializer matches the boolean default, so every new entry reads false until
         * setSelected changes it.
         */
        private boolean isSelected = false;

        public int getBiz_id() {
            return biz_id;
        }
        public int getGoods__biz_id() {
            return goods__biz_id;
        }
        public String getGoods__goods_name() {
            return goods__goods_name;
        }
        public String getGoods__showcase_img_url() {
            return goods__showcase_img_url;
        }
        public String getGoods_category__category_name() {
            return goods_category__category_name;
        }
        public int getGoods_category__id() {
            return goods_category__id;
        }
        public String getGoods_category__parent__category_name() {
            return goods_category__parent__category_name;
        }
        public int getGoods_category__parent__id() {
            return goods_category__parent__id;
        }
        public Object getProfit() {
            return profit;
        }
        public Object getSpec_price__da_normal_price() {
            return spec_price__da_normal_price;
        }
        public Object getSpec_price__market_price() {
            return spec_price__market_price;
        }
        public Object getSpec_price__sale_price() {
            return spec_price__sale_price;
        }
        public boolean isSelected() {
            return isSelected;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }
        public void setGoods__biz_id(int goods__biz_id) {
            this.goods__biz_id = goods__biz_id;
        }
        public void setGoods__goods_name(String goods__goods_name) {
            this.goods__goods_name = goods__goods_name;
        }
        public void setGoods__showcase_img_url(String goods__showcase_img_url) {
            this.goods__showcase_img_url = goods__showcase_img_url;
        }
        public void setGoods_category__category_name(String goods_category__category_name) {
            this.goods_category__category_name = goods_category__category_name;
        }
        public void setGoods_category__id(int goods_category__id) {
            this.goods_category__id = goods_category__id;
        }
        public void setGoods_category__parent__category_name(String goods_category__parent__category_name) {
            this.goods_category__parent__category_name = goods_category__parent__category_name;
        }
        public void setGoods_category__parent__id(int goods_category__parent__id) {
            this.goods_category__parent__id = goods_category__parent__id;
        }

        public void setProfit(Object profit) {
            this.profit = profit;
        }
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
        public void setSpec_price__da_normal_price(Object spec_price__da_normal_price) {
            this.spec_price__da_normal_price = spec_price__da_normal_price;
        }
        public void setSpec_price__market_price(Object spec_price__market_price) {
            this.spec_price__market_price = spec_price__market_price;
        }
        public void setSpec_price__sale_price(Object spec_price__sale_price) {
            this.spec_price__sale_price = spec_price__sale_price;
        }

    }

    /**
     * A separate type from the Order_by_com classes nested in the other responses, despite
     * identical fields.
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
     * Has the same text and val fields as Option but is a distinct type, so the two are not
     * interchangeable.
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
