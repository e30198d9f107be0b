/*
 * Holds an order-list reply: a code, message and redirect_url wrapped around a Data object. Data's
 * user_orders list holds User_orders entries, each with its own Goods_list lines and an
 * Order_state_name object. The classes only store and return values; the total_price and
 * unit_price getters are the only ones that change their output, rounding a stored Double to an
 * Integer. Data and Goods_list share simple names with classes in OrderDetailResp but are separate
 * types with different fields.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class OrderResp {

    /**
     * Fields default to 0 or null. getData() and getRedirect_url() return null until their setters
     * run, and no setter depends on another being called first.
     */
    private int code;
    private Data data;
    private String message;
    private String redirect_url;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getRedirect_url() {
        return redirect_url;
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

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    /**
     * A non-static inner class, like the other nested types here, so it must be built through an
     * OrderResp instance. orderQty is stored on its own, and nothing keeps it equal to
     * user_orders.size().
     */
    public class Data {

        private int orderQty;
        private List<User_orders> user_orders;

        public int getOrderQty() {
            return orderQty;
        }

        /**
         * Returns the live list rather than a copy, and null if setUser_orders was never called.
         */
        public List<User_orders> getUser_orders() {
            return user_orders;
        }

        public void setOrderQty(int orderQty) {
            this.orderQty = orderQty;
        }

        public void setUser_orders(List<User_orders> user_orders) {
            this.user_orders = user_orders;
        }
    }

    /**
     * goods_qty is not derived from goods_list, and order_state (an int) and order_state_name.code
     * are two separate values that nothing here keeps in agreement.
     */
    public class User_orders {

        private int biz_id;
        private int can_inv_state;
        private String create_time;
        private List<Goods_list> goods_list;
        private int goods_qty;
        private int id;
        private int integral_amount;
        private String order_no;
        private int order_state;
        /**
         * An object with a code and a name here, whereas OrderDetailResp.Order_info stores
         * order_state_name as a plain String. Code that handles both replies must read the two
         * shapes differently.
         */
        private Order_state_name order_state_name;
        private int shop__biz_id;
        private String shop__shop_name;
        private boolean show_goods;
        private Object total_price;

        public int getBiz_id() {
            return biz_id;
        }

        public int getCan_inv_state() {
            return can_inv_state;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<Goods_list> getGoods_list() {
            return goods_list;
        }

        public int getGoods_qty() {
            return goods_qty;
        }

        public int getId() {
            return id;
        }

        public int getIntegral_amount() {
            return integral_amount;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_state() {
            return order_state;
        }

        public Order_state_name getOrder_state_name() {
            return order_state_name;
        }

        public int getShop__biz_id() {
            return shop__biz_id;
        }

        public String getShop__shop_name() {
            return shop__shop_name;
        }

        public boolean getShow_goods() {
            return show_goods;
        }

        /**
         * Math.round rounds halves up and the long is narrowed to int, so a stored 59.5 comes back
         * as Integer 60 and 59.49 as 59. If setTotal_price was never called, the null is returned
         * unchanged.
         */
        public Object getTotal_price() {
            if (total_price instanceof Double){
                return (int)Math.round((Double)total_price);
            }
            return total_price;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setCan_inv_state(int can_inv_state) {
            this.can_inv_state = can_inv_state;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setGoods_list(List<Goods_list> goods_list) {
            this.goods_list = goods_list;
        }

        public void setGoods_qty(int goods_qty) {
            this.goods_qty = goods_qty;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntegral_amount(int integral_amount) {
            this.integral_amount = integral_amount;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrder_state(int order_state) {
            this.order_state = order_state;
        }

        public void setOrder_state_name(Order_state_name order_state_name) {
            this.order_state_name = order_state_name;
        }

        public void setShop__biz_id(int shop__biz_id) {
            this.shop__biz_id = shop__biz_id;
        }

        public void setShop__shop_name(String shop__shop_name) {
            this.shop__shop_name = shop__shop_name;
        }

        public void setShow_goods(boolean show_goods) {
            this.show_goods = show_goods;
        }

        /**
         * Autoboxes to Double, so the getter's rounding branch applies after any call.
         */
        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }
    }

    /**
     * Carries both a numeric code and a display name. Both are stored exactly as set, with no
     * lookup between them.
     */
    public class Order_state_name {

        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public class Goods_list {

        private int bonus_price;
        private String goods__goods_name;
        private String goods__showcase_img_url;
        private int goods_id;
        private String goods_spec__spec_names;
        private int is_self;
        private int qty;
        private int shop_ch;
        private String shop_ch_name;
        private String thumb_url;
        private Object unit_price;

        public int getBonus_price() {
            return bonus_price;
        }

        public String getGoods__goods_name() {
            return goods__goods_name;
        }

        public String getGoods__showcase_img_url() {
            return goods__showcase_img_url;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_spec__spec_names() {
            return goods_spec__spec_names;
        }

        public int getIs_self() {
            return is_self;
        }

        public int getQty() {
            return qty;
        }

        public int getShop_ch() {
            return shop_ch;
        }

        public String getShop_ch_name() {
            return shop_ch_name;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        /**
         * Same rule as getTotal_price: a stored 7.5 gives Integer 8. A null field, left when
         * setUnit_price was never called, is returned as is.
         */
        public Object getUnit_price() {
            if (unit_price instanceof Double){
                return (int)Math.round((Double)unit_price);
            }
            return unit_price;
        }

        public void setBonus_price(int bonus_price) {
            this.bonus_price = bonus_price;
        }

        public void setGoods__goods_name(String goods__goods_name) {
            this.goods__goods_name = goods__goods_name;
        }

        public void setGoods__showcase_img_url(String goods__showcase_img_url) {
            this.goods__showcase_img_url = goods__showcase_img_url;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_spec__spec_names(String goods_spec__spec_names) {
            this.goods_spec__spec_names = goods_spec__spec_names;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setShop_ch(int shop_ch) {
            this.shop_ch = shop_ch;
        }

        public void setShop_ch_name(String shop_ch_name) {
            this.shop_ch_name = shop_ch_name;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        /**
         * Boxes the double so that getUnit_price always rounds once this has been called.
         */
        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }
    }
}
