/*
 * Holds a parsed goods-listing response with a code and one Data object, laid out like
 * GetStoreAllGoodsResp except that Data uses Cust_cate_list and Cust_goods_list entries and adds a
 * page number. All nested classes are non-static inner classes with plain getters and setters and
 * no logic. The list accessors keep the names getNh_cate_list and getNs_goods_list while reading
 * cust_cate_list and customer_goods, so the accessor names match GetStoreAllGoodsResp even though
 * the element types differ. Two entry classes carry an isSelected flag that starts false.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetStoreAllGoodsResp2 {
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
        private List<Cust_cate_list> cust_cate_list;
        private List<Cust_goods_list> customer_goods;
        private List<Order_by_com> order_by_com;
        private Order_by_info order_by_info;
        private int total_qty;
        /**
         * Both page and total_qty are stored as given; nothing here computes one from the other,
         * and both read 0 when unset.
         */
        private int page;

        /**
         * Returns cust_cate_list despite the Nh prefix in its name; the element type is this
         * class's Cust_cate_list, not GetStoreAllGoodsResp.Nh_cate_list.
         */
        public List<Cust_cate_list> getNh_cate_list() {
            return cust_cate_list;
        }
        /**
         * Returns the customer_goods field, which setNs_goods_list also writes.
         */
        public List<Cust_goods_list> getNs_goods_list() {
            return customer_goods;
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
        public void setNs_goods_list(List<Cust_goods_list> customer_goods) {
            this.customer_goods = customer_goods;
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
         * Starts false on each new instance and changes only through setSelected.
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
         * An int that reads 0 when never set, which cannot be told apart from a real zero.
         */
        private int sell_num;
        /**
         * Typed Object and never converted, so its runtime type must be checked before use; it is
         * the only price field on this entry.
         */
        private Object spec_price__market_price;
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
        public int getSell_num() {
            return sell_num;
        }
        public Object getSpec_price__market_price() {
            return spec_price__market_price;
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
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
        public void setSell_num(int sell_num) {
            this.sell_num = sell_num;
        }
        public void setSpec_price__market_price(Object spec_price__market_price) {
            this.spec_price__market_price = spec_price__market_price;
        }
    }

    /**
     * A separate type from GetStoreAllGoodsResp.Order_by_com despite identical fields, so
     * instances cannot be assigned across the two classes.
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
     * Has the same fields as Option but is not an Option, so the two cannot be swapped.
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
