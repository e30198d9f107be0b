/*
 * Holds the parsed result of a detail request as plain mutable beans: a top-level code and
 * message, plus a Data object that groups one goods record, its images, spec prices, cards,
 * grouped goods, a logistics area, customer state and a Sec_kill_goods_info block. Every nested
 * type is a non-static inner class, so each instance belongs to an enclosing GetPopDetailResp
 * instance. Getters return fields as stored, except two in Sec_kill_goods_info, which turn a
 * stored Double into a rounded Integer on each read. No method validates or fills in defaults, so
 * unset reference fields stay null and unset primitives stay 0 or false.
 */
package com.hc360.nahuomall.data;

import java.util.List;

/**
 * Top-level envelope in which code and message sit beside data rather than inside it. Nothing here
 * checks code before data is read, so callers must decide how a given code affects whether data is
 * usable.
 */
public class GetPopDetailResp {

    /**
     * Stays 0 when never set, so a 0 cannot be told apart from an absent code.
     */
    private int code;
    /**
     * Null until setData runs, so a nested read such as getData().getGoods_info() has to guard
     * against that.
     */
    private Data data;
    private String message;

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

    /**
     * Mixes exact primitive types with two Object-typed fields, integral and kill_price. Their
     * getters turn a Double into a rounded Integer and pass every other value through, so callers
     * of those two getters must still expect a String, an Integer, null or any other type.
     */
    public class Sec_kill_goods_info {
        private boolean can_submit_order;
        /**
         * A float keeps only about seven significant decimal digits, so a value such as 0.1 is
         * held as the nearest float rather than exactly. Unlike kill_price, it is never rounded on
         * read.
         */
        private float goods_spec_time__sale_price;
        private int goods_spec_time_id;

        /**
         * Declared Object so the field can carry whatever numeric or text form it is given; only
         * getIntegral interprets it.
         */
        private Object integral;



        private boolean is_kill;
        /**
         * Plain ints with no unit or range check. kill_start_time and kill_end_time are never
         * compared, so an end before the start is stored as given.
         */
        private int kill_end_time;
        private int kill_limit_num;
        private Object kill_price;

        private int kill_start_time;
        /**
         * kill_stock and now_kill_stock are independent ints, and nothing keeps now_kill_stock at
         * or below kill_stock.
         */
        private int kill_stock;
        private int now_kill_stock;
        private String sub_name;

        public float getGoods_spec_time__sale_price() {
            return goods_spec_time__sale_price;
        }

        public int getGoods_spec_time_id() {
            return goods_spec_time_id;
        }

        /**
         * Rounds on every call instead of once on set, so the field keeps the raw value and each
         * read boxes a fresh result. The return type is Object, unlike the int-returning
         * Goods_info.getIntegral.
         */
        public Object getIntegral() {
            if (integral instanceof Double) {
                // Math.round rounds half up: 19.5 gives 20, 19.49 gives 19, and -19.5 gives -19.
                // The fractional part never reaches the caller. The cast keeps only the low 32
                // bits of the long, so the result matches the rounded value only within int range.
                return (int) Math.round((Double) integral);
            }
            // Anything that is not a Double comes back unchanged, including null, an Integer, a
            // Long or a String. A stored "20" stays the String "20".
            return integral;
        }

        public int getKill_end_time() {
            return kill_end_time;
        }

        public int getKill_limit_num() {
            return kill_limit_num;
        }

        /**
         * Uses the same Double-to-Integer rounding as getIntegral: a stored 9.99 returns Integer
         * 10 and 9.4 returns Integer 9. Any fraction is lost on this path, while the field itself
         * keeps 9.99.
         */
        public Object getKill_price() {
            if (kill_price instanceof Double) {
                return (int) Math.round((Double) kill_price);
            }
            // Non-Double values pass through as stored. A Float does not match the instanceof
            // check, so it comes back unrounded.
            return kill_price;
        }

        public int getKill_start_time() {
            return kill_start_time;
        }

        public int getKill_stock() {
            return kill_stock;
        }

        public int getNow_kill_stock() {
            return now_kill_stock;
        }

        public String getSub_name() {
            return sub_name;
        }

        /**
         * Boolean getters put the is prefix before the field name, which gives isIs_kill for
         * is_kill and isCan_submit_order for can_submit_order.
         */
        public boolean isCan_submit_order() {
            return can_submit_order;
        }

        public boolean isIs_kill() {
            return is_kill;
        }

        public void setCan_submit_order(boolean can_submit_order) {
            this.can_submit_order = can_submit_order;
        }

        public void setGoods_spec_time__sale_price(float goods_spec_time__sale_price) {
            this.goods_spec_time__sale_price = goods_spec_time__sale_price;
        }

        public void setGoods_spec_time_id(int goods_spec_time_id) {
            this.goods_spec_time_id = goods_spec_time_id;
        }

        /**
         * Stores the raw value without conversion. setIntegral(3.6) followed by getIntegral()
         * yields Integer 4, while the field still holds 3.6.
         */
        public void setIntegral(Object integral) {
            this.integral = integral;
        }

        public void setIs_kill(boolean is_kill) {
            this.is_kill = is_kill;
        }

        public void setKill_end_time(int kill_end_time) {
            this.kill_end_time = kill_end_time;
        }

        public void setKill_limit_num(int kill_limit_num) {
            this.kill_limit_num = kill_limit_num;
        }

        /**
         * As with setIntegral, no conversion happens here; rounding waits until getKill_price.
         */
        public void setKill_price(Object kill_price) {
            this.kill_price = kill_price;
        }

        public void setKill_start_time(int kill_start_time) {
            this.kill_start_time = kill_start_time;
        }

        public void setKill_stock(int kill_stock) {
            this.kill_stock = kill_stock;
        }

        public void setNow_kill_stock(int now_kill_stock) {
            this.now_kill_stock = now_kill_stock;
        }

        public void setSub_name(String sub_name) {
            this.sub_name = sub_name;
        }
    }

    /**
     * Pairs an int state code with its display text, and a boolean with its own text. Nothing
     * keeps apply_state and apply_state_name, or vaild and vaild_name, consistent with each other.
     */
    public class Customer_info {
        private int apply_state;
        private String apply_state_name;
        private boolean vaild;
        private String vaild_name;

        public int getApply_state() {
            return apply_state;
        }

        public String getApply_state_name() {
            return apply_state_name;
        }

        public String getVaild_name() {
            return vaild_name;
        }

        public boolean isVaild() {
            return vaild;
        }

        public void setApply_state(int apply_state) {
            this.apply_state = apply_state;
        }

        public void setApply_state_name(String apply_state_name) {
            this.apply_state_name = apply_state_name;
        }

        public void setVaild(boolean vaild) {
            this.vaild = vaild;
        }

        public void setVaild_name(String vaild_name) {
            this.vaild_name = vaild_name;
        }
    }

    /**
     * Single-field wrapper whose only value is cust_goods_id, which reads as 0 when never set.
     */
    public class Customer_shop {
        private int cust_goods_id;

        public int getCust_goods_id() {
            return cust_goods_id;
        }

        public void setCust_goods_id(int cust_goods_id) {
            this.cust_goods_id = cust_goods_id;
        }
    }

    /**
     * Keeps the area code and names as Strings and stock_state as an int code, with no lookup
     * between them.
     */
    public class Logistics_area {
        private String area_code;
        private String area_name;
        private String state_name;
        private int stock_state;

        public String getArea_code() {
            return area_code;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getState_name() {
            return state_name;
        }

        public int getStock_state() {
            return stock_state;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setState_name(String state_name) {
            this.state_name = state_name;
        }

        public void setStock_state(int stock_state) {
            this.stock_state = stock_state;
        }
    }

    /**
     * Unlike the Sec_kill_goods_info getters, getDa_server_price does no rounding, so a Double
     * stays a Double. The same kind of price can therefore reach a caller in different types
     * depending on which class it was read from.
     */
    public class Group_goods_list {
        private Object da_server_price;
        private int goods_id;
        private String goods_name;
        private String showcase_img_url;

        public Object getDa_server_price() {
            return da_server_price;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShowcase_img_url() {
            return showcase_img_url;
        }

        public void setDa_server_price(Object da_server_price) {
            this.da_server_price = da_server_price;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setShowcase_img_url(String showcase_img_url) {
            this.showcase_img_url = showcase_img_url;
        }
    }

    /**
     * Flat goods record whose double-underscore field names are kept as given. Every getter
     * returns its field exactly as stored.
     */
    public class Goods_info {
        private int biz_id;
        private String content;
        /**
         * The three price fields are Object and returned raw, so callers must check the runtime
         * type before doing arithmetic.
         */
        private Object da_normal_price;
        private Object da_server_price;
        private String feature;
        private String goods_name;

        /**
         * A primitive int here, so it defaults to 0 and cannot carry a fraction or a String,
         * unlike the Object-typed integral in Sec_kill_goods_info.
         */
        private int integral;



        private boolean is_fav;
        private Object market_price;
        private boolean on_sale;
        private String product_category__category_name;
        /**
         * The three category ids are independent ints, and nothing here links them to one another.
         */
        private int product_category__parent__parent_id;
        private int product_category__parent_id;
        private int product_category_id;
        private int sales;
        private int ship_cost_type;
        private String ship_desc;
        private int shop__biz_id;
        private String shop__category__category_name;
        private String shop__shop_name;
        private String shop__shop_thumb_url;
        private int shop_ch;
        private String shop_ch_name;
        private String showcase_img_url;
        private String spec_desc;
        private String sub_title;

        public int getBiz_id() {
            return biz_id;
        }

        public String getContent() {
            return content;
        }

        public Object getDa_normal_price() {
            return da_normal_price;
        }

        public Object getDa_server_price() {
            return da_server_price;
        }

        public String getFeature() {
            return feature;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getIntegral() {
            return integral;
        }

        public boolean isIs_fav() {
            return is_fav;
        }

        public Object getMarket_price() {
            return market_price;
        }

        public boolean isOn_sale() {
            return on_sale;
        }

        public String getProduct_category__category_name() {
            return product_category__category_name;
        }

        public int getProduct_category__parent__parent_id() {
            return product_category__parent__parent_id;
        }

        public int getProduct_category__parent_id() {
            return product_category__parent_id;
        }

        public int getProduct_category_id() {
            return product_category_id;
        }

        public int getSales() {
            return sales;
        }

        public int getShip_cost_type() {
            return ship_cost_type;
        }

        public String getShip_desc() {
            return ship_desc;
        }

        public int getShop__biz_id() {
            return shop__biz_id;
        }

        public String getShop__category__category_name() {
            return shop__category__category_name;
        }

        public String getShop__shop_name() {
            return shop__shop_name;
        }

        public String getShop__shop_thumb_url() {
            return shop__shop_thumb_url;
        }

        public int getShop_ch() {
            return shop_ch;
        }

        public String getShop_ch_name() {
            return shop_ch_name;
        }

        public String getShowcase_img_url() {
            return showcase_img_url;
        }

        public String getSpec_desc() {
            return spec_desc;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDa_normal_price(Object da_normal_price) {
            this.da_normal_price = da_normal_price;
        }

        public void setDa_server_price(Object da_server_price) {
            this.da_server_price = da_server_price;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setIs_fav(boolean is_fav) {
            this.is_fav = is_fav;
        }

        public void setMarket_price(Object market_price) {
            this.market_price = market_price;
        }

        public void setOn_sale(boolean on_sale) {
            this.on_sale = on_sale;
        }

        public void setProduct_category__category_name(String product_category__category_name) {
            this.product_category__category_name = product_category__category_name;
        }

        public void setProduct_category__parent__parent_id(int product_category__parent__parent_id) {
            this.product_category__parent__parent_id = product_category__parent__parent_id;
        }

        public void setProduct_category__parent_id(int product_category__parent_id) {
            this.product_category__parent_id = product_category__parent_id;
        }

        public void setProduct_category_id(int product_category_id) {
            this.product_category_id = product_category_id;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setShip_cost_type(int ship_cost_type) {
            this.ship_cost_type = ship_cost_type;
        }

        public void setShip_desc(String ship_desc) {
            this.ship_desc = ship_desc;
        }

        public void setShop__biz_id(int shop__biz_id) {
            this.shop__biz_id = shop__biz_id;
        }

        public void setShop__category__category_name(String shop__category__category_name) {
            this.shop__category__category_name = shop__category__category_name;
        }

        public void setShop__shop_name(String shop__shop_name) {
            this.shop__shop_name = shop__shop_name;
        }

        public void setShop__shop_thumb_url(String shop__shop_thumb_url) {
            this.shop__shop_thumb_url = shop__shop_thumb_url;
        }

        public void setShop_ch(int shop_ch) {
            this.shop_ch = shop_ch;
        }

        public void setShop_ch_name(String shop_ch_name) {
            this.shop_ch_name = shop_ch_name;
        }

        public void setShowcase_img_url(String showcase_img_url) {
            this.showcase_img_url = showcase_img_url;
        }

        public void setSpec_desc(String spec_desc) {
            this.spec_desc = spec_desc;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }
    }

    /**
     * A card entry whose reduce_cost is a primitive double. It reads 0.0 when unset and keeps its
     * fraction on read, unlike the rounded kill_price.
     */
    public class Goods_cards_list {
        private String button_color;
        private int card_id;
        /**
         * card_state and card_state_name are set separately and never cross-checked.
         */
        private int card_state;
        private String card_state_name;
        private String card_type_name;
        private String cover_img_url;
        private double reduce_cost;
        private String title;
        private String valid_info;

        public String getButton_color() {
            return button_color;
        }

        public int getCard_id() {
            return card_id;
        }

        public int getCard_state() {
            return card_state;
        }

        public String getCard_state_name() {
            return card_state_name;
        }

        public String getCard_type_name() {
            return card_type_name;
        }

        public String getCover_img_url() {
            return cover_img_url;
        }

        public double getReduce_cost() {
            return reduce_cost;
        }

        public String getTitle() {
            return title;
        }

        public String getValid_info() {
            return valid_info;
        }

        public void setButton_color(String button_color) {
            this.button_color = button_color;
        }

        public void setCard_id(int card_id) {
            this.card_id = card_id;
        }

        public void setCard_state(int card_state) {
            this.card_state = card_state;
        }

        public void setCard_state_name(String card_state_name) {
            this.card_state_name = card_state_name;
        }

        public void setCard_type_name(String card_type_name) {
            this.card_type_name = card_type_name;
        }

        public void setCover_img_url(String cover_img_url) {
            this.cover_img_url = cover_img_url;
        }

        public void setReduce_cost(double reduce_cost) {
            this.reduce_cost = reduce_cost;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValid_info(String valid_info) {
            this.valid_info = valid_info;
        }
    }

    /**
     * One row of Data's spec_price list. Its four price fields are Object and returned raw, while
     * quantities, sales and stock are ints.
     */
    public class Spec_price {
        private Object da_normal_price;
        private Object da_server_price;
        /**
         * Ids and names are each a single String, not a list, so any splitting of several values
         * is left to the caller.
         */
        private String goods_spec__spec_ids;
        private String goods_spec__spec_img_url;
        private String goods_spec__spec_names;

        private int id;
        /**
         * mini_qty and multiple_qty read 0 when unset, so a caller that divides by multiple_qty or
         * steps by it must handle 0 itself.
         */
        private int mini_qty;

        private int multiple_qty;
        /**
         * Kept as a String with no date parsing or format check.
         */
        private String price_date;
        private Object real_market_price;
        private Object sale_price;
        private int sales;
        private int stock;

        public Object getDa_normal_price() {
            return da_normal_price;
        }

        public Object getDa_server_price() {
            return da_server_price;
        }

        public String getGoods_spec__spec_ids() {
            return goods_spec__spec_ids;
        }

        public String getGoods_spec__spec_img_url() {
            return goods_spec__spec_img_url;
        }

        public String getGoods_spec__spec_names() {
            return goods_spec__spec_names;
        }

        public int getId() {
            return id;
        }

        public int getMini_qty() {
            return mini_qty;
        }

        public int getMultiple_qty() {
            return multiple_qty;
        }

        public String getPrice_date() {
            return price_date;
        }

        public Object getReal_market_price() {
            return real_market_price;
        }

        public Object getSale_price() {
            return sale_price;
        }

        public int getSales() {
            return sales;
        }

        public int getStock() {
            return stock;
        }

        public void setDa_normal_price(Object da_normal_price) {
            this.da_normal_price = da_normal_price;
        }

        public void setDa_server_price(Object da_server_price) {
            this.da_server_price = da_server_price;
        }

        public void setGoods_spec__spec_ids(String goods_spec__spec_ids) {
            this.goods_spec__spec_ids = goods_spec__spec_ids;
        }

        public void setGoods_spec__spec_img_url(String goods_spec__spec_img_url) {
            this.goods_spec__spec_img_url = goods_spec__spec_img_url;
        }

        public void setGoods_spec__spec_names(String goods_spec__spec_names) {
            this.goods_spec__spec_names = goods_spec__spec_names;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMini_qty(int mini_qty) {
            this.mini_qty = mini_qty;
        }

        public void setMultiple_qty(int multiple_qty) {
            this.multiple_qty = multiple_qty;
        }

        public void setPrice_date(String price_date) {
            this.price_date = price_date;
        }

        public void setReal_market_price(Object real_market_price) {
            this.real_market_price = real_market_price;
        }

        public void setSale_price(Object sale_price) {
            this.sale_price = sale_price;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }



    /**
     * Aggregates every section of one response. Each reference field is null until its setter
     * runs, and the four list fields may be null rather than empty, so check both before
     * iterating.
     */
    public class Data {
        private Customer_info customer_info;
        private Customer_shop customer_shop;
        private List<Goods_cards_list> goods_cards_list;
        private List<String> goods_img_list;
        private Goods_info goods_info;
        private List<Group_goods_list> group_goods_list;
        private Logistics_area logistics_area;
        /**
         * Plain int that reads 0 when unset.
         */
        private int other_category_id;
        private Sec_kill_goods_info sec_kill_goods_info;
        private List<Spec_price> spec_price;

        public Customer_info getCustomer_info() {
            return customer_info;
        }

        public Customer_shop getCustomer_shop() {
            return customer_shop;
        }

        /**
         * Returns the list reference itself, not a copy, so adding to or removing from the result
         * changes what later readers of this Data see.
         */
        public List<Goods_cards_list> getGoods_cards_list() {
            return goods_cards_list;
        }

        public List<String> getGoods_img_list() {
            return goods_img_list;
        }

        public Goods_info getGoods_info() {
            return goods_info;
        }

        public List<Group_goods_list> getGroup_goods_list() {
            return group_goods_list;
        }

        public Logistics_area getLogistics_area() {
            return logistics_area;
        }

        public int getOther_category_id() {
            return other_category_id;
        }

        public Sec_kill_goods_info getSec_kill_goods_info() {
            return sec_kill_goods_info;
        }

        public List<Spec_price> getSpec_price() {
            return spec_price;
        }

        public void setCustomer_info(Customer_info customer_info) {
            this.customer_info = customer_info;
        }

        public void setCustomer_shop(Customer_shop customer_shop) {
            this.customer_shop = customer_shop;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up through getGoods_cards_list.
         */
        public void setGoods_cards_list(List<Goods_cards_list> goods_cards_list) {
            this.goods_cards_list = goods_cards_list;
        }

        public void setGoods_img_list(List<String> goods_img_list) {
            this.goods_img_list = goods_img_list;
        }

        public void setGoods_info(Goods_info goods_info) {
            this.goods_info = goods_info;
        }

        public void setGroup_goods_list(List<Group_goods_list> group_goods_list) {
            this.group_goods_list = group_goods_list;
        }

        public void setLogistics_area(Logistics_area logistics_area) {
            this.logistics_area = logistics_area;
        }

        public void setOther_category_id(int other_category_id) {
            this.other_category_id = other_category_id;
        }

        public void setSec_kill_goods_info(Sec_kill_goods_info sec_kill_goods_info) {
            this.sec_kill_goods_info = sec_kill_goods_info;
        }

        public void setSpec_price(List<Spec_price> spec_price) {
            this.spec_price = spec_price;
        }
    }
}
