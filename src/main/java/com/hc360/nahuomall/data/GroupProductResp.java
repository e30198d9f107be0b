/*
 * Holds a response made of a message, an int code and a Data payload, with Data linking to every
 * other nested type: single objects for activity, spec, product, shipping, customer and consultant
 * details, plus lists of order, group, image, property and comment entries. Every nested type is a
 * non-static inner class, so creating one with new needs an enclosing GroupProductResp instance,
 * as in outer.new Data(). The classes only store and return values; there is no validation, no
 * shared state and no required call order. Three getters, for integral, group_active_price and the
 * spec sale_price, are declared as Object and round a Double on read, so the value read back can
 * differ from the one set. Unset object fields read as null, unset numbers as 0 and unset booleans
 * as false.
 */
package com.hc360.nahuomall.data;

import java.util.List;

/**
 * Top-level envelope; nothing here ties code or message to whether data is present, so getData
 * returns null whenever no payload was set, whatever code holds.
 */
public class GroupProductResp {

    private String message;
    private Data data;
    /**
     * Kept as a primitive int, so a response that never set code reads 0 and cannot be told apart
     * from one that set 0 explicitly.
     */
    private int code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored Data reference itself, so changes made through it are seen by every
     * holder of this response.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Payload type; being non-static, each instance keeps an implicit reference to the
     * GroupProductResp that created it, which also keeps that outer object reachable as long as
     * the Data is.
     */
    public  class Data {

        private String hide_sale;
        private Active_goods_info active_goods_info;
        private G_sp_info_list g_sp_info_list;
        private int comment_qty;
        /**
         * Declared as Object so it can hold whatever type was set; only a Double is changed on the
         * way out, by getIntegral.
         */
        private Object integral;
        private String area_name;
        private String good_comment_percent;
        private int goods_spec;
        private boolean is_customer;
        private Product_info product_info;
        private boolean has_fav;
        private Ship_cost_rel ship_cost_rel;
        private Customer_info customer_info;
        private Sales_consultant sales_consultant;
        private int customer_type;
        /**
         * Kept as a String here, while G_sp_info_list keeps its own sale_price as an Object that
         * is rounded on read; nothing converts between the two or keeps them equal.
         */
        private String sale_price;
        /**
         * Each list field is null until set, and an empty list stays empty; the getters below
         * never replace null with an empty list.
         */
        private List<Active_order_list> active_order_list;
        private List<Goods_group_list> goods_group_list;
        private List<Slide_img_list> slide_img_list;
        private List<G_proper_list> g_proper_list;
        private List<Comment_list> comment_list;

        public String getHide_sale() {
            return hide_sale;
        }

        public void setHide_sale(String hide_sale) {
            this.hide_sale = hide_sale;
        }

        public Active_goods_info getActive_goods_info() {
            return active_goods_info;
        }

        public void setActive_goods_info(Active_goods_info active_goods_info) {
            this.active_goods_info = active_goods_info;
        }

        public G_sp_info_list getG_sp_info_list() {
            return g_sp_info_list;
        }

        public void setG_sp_info_list(G_sp_info_list g_sp_info_list) {
            this.g_sp_info_list = g_sp_info_list;
        }

        public int getComment_qty() {
            return comment_qty;
        }

        public void setComment_qty(int comment_qty) {
            this.comment_qty = comment_qty;
        }

        // A value parsed as Double is rounded and returned as Integer
        public Object getIntegral() {
            // Worked example: 12.5 goes through Math.round to 13L and is cast to 13, -2.5 becomes
            // -2 because halves round toward positive infinity, and NaN becomes 0. A rounded value
            // outside the int range is narrowed by the cast and wraps around. An Integer, Float,
            // String or null is returned unchanged, since only Double passes the instanceof test.
            return integral instanceof Double?(int)Math.round((Double)integral):integral;
        }

        /**
         * Stores the value as given; rounding happens only in the getter, so after setting 3.6 the
         * field still holds 3.6 while getIntegral returns 4.
         */
        public void setIntegral(Object integral) {
            this.integral = integral;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getGood_comment_percent() {
            return good_comment_percent;
        }

        public void setGood_comment_percent(String good_comment_percent) {
            this.good_comment_percent = good_comment_percent;
        }

        public int getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(int goods_spec) {
            this.goods_spec = goods_spec;
        }

        /**
         * Both getIs_customer and isIs_customer read the same field and always agree; a change to
         * the field has to keep both accessors pointing at it.
         */
        public boolean getIs_customer() {
            return is_customer;
        }

        public boolean isIs_customer() {
            return is_customer;
        }

        public void setIs_customer(boolean is_customer) {
            this.is_customer = is_customer;
        }

        public Product_info getProduct_info() {
            return product_info;
        }

        public void setProduct_info(Product_info product_info) {
            this.product_info = product_info;
        }

        /**
         * Uses a get prefix for a boolean, unlike isCan_submit_order and isLimit_sale elsewhere in
         * this file, so code reading these flags has to use each name exactly as declared.
         */
        public boolean getHas_fav() {
            return has_fav;
        }

        public void setHas_fav(boolean has_fav) {
            this.has_fav = has_fav;
        }

        public Ship_cost_rel getShip_cost_rel() {
            return ship_cost_rel;
        }

        public void setShip_cost_rel(Ship_cost_rel ship_cost_rel) {
            this.ship_cost_rel = ship_cost_rel;
        }

        public Customer_info getCustomer_info() {
            return customer_info;
        }

        public void setCustomer_info(Customer_info customer_info) {
            this.customer_info = customer_info;
        }

        public Sales_consultant getSales_consultant() {
            return sales_consultant;
        }

        public void setSales_consultant(Sales_consultant sales_consultant) {
            this.sales_consultant = sales_consultant;
        }

        public int getCustomer_type() {
            return customer_type;
        }

        public void setCustomer_type(int customer_type) {
            this.customer_type = customer_type;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        /**
         * Returns the stored list object rather than a copy, so adding or removing entries through
         * it changes this Data directly.
         */
        public List<Active_order_list> getActive_order_list() {
            return active_order_list;
        }

        public void setActive_order_list(List<Active_order_list> active_order_list) {
            this.active_order_list = active_order_list;
        }

        public List<Goods_group_list> getGoods_group_list() {
            return goods_group_list;
        }

        public void setGoods_group_list(List<Goods_group_list> goods_group_list) {
            this.goods_group_list = goods_group_list;
        }

        public List<Slide_img_list> getSlide_img_list() {
            return slide_img_list;
        }

        public void setSlide_img_list(List<Slide_img_list> slide_img_list) {
            this.slide_img_list = slide_img_list;
        }

        public List<G_proper_list> getG_proper_list() {
            return g_proper_list;
        }

        public void setG_proper_list(List<G_proper_list> g_proper_list) {
            this.g_proper_list = g_proper_list;
        }

        public List<Comment_list> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<Comment_list> comment_list) {
            this.comment_list = comment_list;
        }
    }

    /**
     * Non-static inner class; its fields are independent, so the limit, stock and time values are
     * stored as given with no check between them.
     */
    public class Active_goods_info {

        private String active_news;
        private boolean can_submit_order;
        private int stock;
        /**
         * The double underscore in the field and accessor names is kept exactly as written;
         * renaming one side alone would break the pairing.
         */
        private int group_active__biz_id;
        /**
         * limit_num, limit_max_qty and limit_min_qty are stored separately and nothing enforces
         * min not exceeding max.
         */
        private int limit_num;
        private int limit_max_qty;
        private int limit_min_qty;
        /**
         * Object-typed like integral; getGroup_active_price rounds a Double and passes any other
         * type through.
         */
        private Object group_active_price;
        private int now_buyer_num;
        private int now_stock;
        private boolean limit_sale;
        private int buyer_num;
        /**
         * start_time and end_time are plain ints with no check that start comes before end; both
         * read 0 when unset.
         */
        private int start_time;
        /**
         * A float, so a value such as 0.1 is held only approximately and reads back as the nearest
         * float.
         */
        private float percent;
        private int end_time;

        public String getActive_news() {
            return active_news;
        }

        public void setActive_news(String active_news) {
            this.active_news = active_news;
        }

        public boolean isCan_submit_order() {
            return can_submit_order;
        }

        public void setCan_submit_order(boolean can_submit_order) {
            this.can_submit_order = can_submit_order;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getGroup_active__biz_id() {
            return group_active__biz_id;
        }

        public void setGroup_active__biz_id(int group_active__biz_id) {
            this.group_active__biz_id = group_active__biz_id;
        }

        public int getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(int limit_num) {
            this.limit_num = limit_num;
        }

        public int getLimit_max_qty() {
            return limit_max_qty;
        }

        public void setLimit_max_qty(int limit_max_qty) {
            this.limit_max_qty = limit_max_qty;
        }

        public int getLimit_min_qty() {
            return limit_min_qty;
        }

        public void setLimit_min_qty(int limit_min_qty) {
            this.limit_min_qty = limit_min_qty;
        }

        // A value parsed as Double is rounded and returned as Integer
        public Object getGroup_active_price() {
            // Worked example: 99.4 reads back as 99 and 99.5 as 100, so any fractional part of the
            // price is lost on read; a String or Integer price comes back untouched.
            return group_active_price instanceof Double?(int)Math.round((Double)group_active_price):group_active_price;
        }

        /**
         * Stores the raw value, so the field keeps the fraction that the getter drops.
         */
        public void setGroup_active_price(Object group_active_price) {
            this.group_active_price = group_active_price;
        }

        public int getNow_buyer_num() {
            return now_buyer_num;
        }

        public void setNow_buyer_num(int now_buyer_num) {
            this.now_buyer_num = now_buyer_num;
        }

        public int getNow_stock() {
            return now_stock;
        }

        public void setNow_stock(int now_stock) {
            this.now_stock = now_stock;
        }

        public boolean isLimit_sale() {
            return limit_sale;
        }

        public void setLimit_sale(boolean limit_sale) {
            this.limit_sale = limit_sale;
        }

        public int getBuyer_num() {
            return buyer_num;
        }

        public void setBuyer_num(int buyer_num) {
            this.buyer_num = buyer_num;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public float getPercent() {
            return percent;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }
    }

    /**
     * Non-static inner class holding one spec entry; market_price and sale_price use different
     * types, float and Object, so the two are read and compared differently.
     */
    public class G_sp_info_list {

        private int id;
        private String goods_spec__spec_names;
        /**
         * A primitive float, so an unset market price reads 0.0 rather than null.
         */
        private float market_price;
        private Object sale_price;
        private String card_user;
        private String goods_spec__cards__wechat_card_id;
        private int mini_qty;
        private int multiple_qty;
        private int stock;
        private List<Area_price_list> area_price_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoods_spec__spec_names() {
            return goods_spec__spec_names;
        }

        public void setGoods_spec__spec_names(String goods_spec__spec_names) {
            this.goods_spec__spec_names = goods_spec__spec_names;
        }

        public float getMarket_price() {
            return market_price;
        }

        public void setMarket_price(float market_price) {
            this.market_price = market_price;
        }

        // A value parsed as Double is rounded and returned as Integer
        public Object getSale_price() {
            // Worked example: a Double sale price of 19.99 reads back as the Integer 20 while
            // market_price keeps its float value, so the two prices can differ in precision; a
            // String price is returned as a String.
            return sale_price instanceof Double?(int)Math.round((Double)sale_price):sale_price;
        }

        /**
         * Keeps the value exactly as set; only getSale_price applies the rounding.
         */
        public void setSale_price(Object sale_price) {
            this.sale_price = sale_price;
        }

        public String getCard_user() {
            return card_user;
        }

        public void setCard_user(String card_user) {
            this.card_user = card_user;
        }

        public String getGoods_spec__cards__wechat_card_id() {
            return goods_spec__cards__wechat_card_id;
        }

        public void setGoods_spec__cards__wechat_card_id(String goods_spec__cards__wechat_card_id) {
            this.goods_spec__cards__wechat_card_id = goods_spec__cards__wechat_card_id;
        }

        public int getMini_qty() {
            return mini_qty;
        }

        public void setMini_qty(int mini_qty) {
            this.mini_qty = mini_qty;
        }

        public int getMultiple_qty() {
            return multiple_qty;
        }

        public void setMultiple_qty(int multiple_qty) {
            this.multiple_qty = multiple_qty;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        /**
         * Returns the stored list itself, which is null until setArea_price_list is called.
         */
        public List<Area_price_list> getArea_price_list() {
            return area_price_list;
        }

        public void setArea_price_list(List<Area_price_list> area_price_list) {
            this.area_price_list = area_price_list;
        }
    }

    /**
     * Non-static inner class with three independent fields and no logic; the double-underscore
     * names are kept exactly as written in both fields and accessors.
     */
    public class Active_order_list {

        private String order_goods__order_info__customer__portrait;
        private String order_goods__order_info__customer_name;
        private int order_goods__qty;

        public String getOrder_goods__order_info__customer__portrait() {
            return order_goods__order_info__customer__portrait;
        }

        public void setOrder_goods__order_info__customer__portrait(String order_goods__order_info__customer__portrait) {
            this.order_goods__order_info__customer__portrait = order_goods__order_info__customer__portrait;
        }

        public String getOrder_goods__order_info__customer_name() {
            return order_goods__order_info__customer_name;
        }

        public void setOrder_goods__order_info__customer_name(String order_goods__order_info__customer_name) {
            this.order_goods__order_info__customer_name = order_goods__order_info__customer_name;
        }

        public int getOrder_goods__qty() {
            return order_goods__qty;
        }

        public void setOrder_goods__qty(int order_goods__qty) {
            this.order_goods__qty = order_goods__qty;
        }
    }

    /**
     * Non-static inner class; sale_price is a String here, so no rounding applies to it, and
     * is_self is an int rather than a boolean, so any int value can be stored.
     */
    public class Goods_group_list {

        private String sale_price;
        private int biz_id;
        private String showcase_img_url;
        private int is_self;
        private String goods_name;

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public int getBiz_id() {
            return biz_id;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public String getShowcase_img_url() {
            return showcase_img_url;
        }

        public void setShowcase_img_url(String showcase_img_url) {
            this.showcase_img_url = showcase_img_url;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }

    /**
     * Non-static inner class with a single String field, null until set.
     */
    public class Slide_img_list {

        private String thumb_url;

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }
    }

    /**
     * Declares no fields, so each instance holds no data and a list of these carries only its size
     * and which elements are null.
     */
    public class G_proper_list {
    }

    /**
     * Non-static inner class with independent fields; the three cost fields are doubles that read
     * 0.0 when unset, and nothing relates them to ship_cost_type.
     */
    public class Product_info {

        private int biz_id;
        /**
         * Read through getDeleted rather than an is prefix, so code looking for this flag has to
         * use that name.
         */
        private boolean deleted;
        private String goods_name;
        private String sub_title;
        private int ship_cost_type;
        private String ship_desc;
        private String shop__shop_name;
        private String shipping_cost_id;
        private int mod_type;
        private int sales;
        private int is_self;
        private String showcase_img_url;
        /**
         * Its accessors are getFeature and setFeature, not getFeature_html, so the field name and
         * the accessor name differ.
         */
        private String feature_html;
        /**
         * snail_post, ems_cost and express_cost are doubles, so values such as 0.1 are held only
         * approximately.
         */
        private double snail_post;
        private String content;
        private double ems_cost;
        private String spec_desc;
        private double express_cost;

        public int getBiz_id() {
            return biz_id;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public boolean getDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public int getShip_cost_type() {
            return ship_cost_type;
        }

        public void setShip_cost_type(int ship_cost_type) {
            this.ship_cost_type = ship_cost_type;
        }

        public String getShip_desc() {
            return ship_desc;
        }

        public void setShip_desc(String ship_desc) {
            this.ship_desc = ship_desc;
        }

        public String getShop__shop_name() {
            return shop__shop_name;
        }

        public void setShop__shop_name(String shop__shop_name) {
            this.shop__shop_name = shop__shop_name;
        }

        public String getShipping_cost_id() {
            return shipping_cost_id;
        }

        public void setShipping_cost_id(String shipping_cost_id) {
            this.shipping_cost_id = shipping_cost_id;
        }

        public int getMod_type() {
            return mod_type;
        }

        public void setMod_type(int mod_type) {
            this.mod_type = mod_type;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public String getShowcase_img_url() {
            return showcase_img_url;
        }

        public void setShowcase_img_url(String showcase_img_url) {
            this.showcase_img_url = showcase_img_url;
        }

        /**
         * Reads feature_html; this pair is the only route to that field, and renaming the field
         * means updating both accessors.
         */
        public String getFeature() {
            return feature_html;
        }

        public void setFeature(String feature) {
            this.feature_html = feature;
        }

        public double getSnail_post() {
            return snail_post;
        }

        public void setSnail_post(double snail_post) {
            this.snail_post = snail_post;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public double getEms_cost() {
            return ems_cost;
        }

        public void setEms_cost(double ems_cost) {
            this.ems_cost = ems_cost;
        }

        public String getSpec_desc() {
            return spec_desc;
        }

        public void setSpec_desc(String spec_desc) {
            this.spec_desc = spec_desc;
        }

        public double getExpress_cost() {
            return express_cost;
        }

        public void setExpress_cost(double express_cost) {
            this.express_cost = express_cost;
        }
    }

    /**
     * Declares no fields, so the ship_cost_rel held by Data carries no data beyond whether it is
     * null.
     */
    public class Ship_cost_rel {
    }

    /**
     * Non-static inner class with independent fields; paired values such as apply_state and
     * apply_state_name, or vaild and vaild_name, are stored separately and nothing keeps them
     * consistent.
     */
    public class Customer_info {

        /**
         * The time values here are kept as Strings and are never parsed or checked.
         */
        private String apply_binding_time;
        /**
         * An int code stored beside apply_state_name; setting one does not update the other.
         */
        private int apply_state;
        private String apply_state_name;
        private String audit_time;
        private int auditor;
        private int biz_id;
        private String company_name;
        private int customer__biz_id;
        private String customer__customer_name;
        private String customer__portrait;
        private String customer_area;
        private int customer_id;
        private String employee_info__employee_name;
        private String employee_info__phone;
        private int employee_info_id;
        private String home_site_name;
        private int idx;
        private String mobile_no;
        private String sub_title;
        /**
         * Read through isVaild; the name is used as it stands in both the field and accessors.
         */
        private boolean vaild;
        private String vaild_name;
        private String wechat_name;

        public String getApply_binding_time() {
            return apply_binding_time;
        }

        public void setApply_binding_time(String apply_binding_time) {
            this.apply_binding_time = apply_binding_time;
        }

        public int getApply_state() {
            return apply_state;
        }

        public void setApply_state(int apply_state) {
            this.apply_state = apply_state;
        }

        public String getApply_state_name() {
            return apply_state_name;
        }

        public void setApply_state_name(String apply_state_name) {
            this.apply_state_name = apply_state_name;
        }

        public String getAudit_time() {
            return audit_time;
        }

        public void setAudit_time(String audit_time) {
            this.audit_time = audit_time;
        }

        public int getAuditor() {
            return auditor;
        }

        public void setAuditor(int auditor) {
            this.auditor = auditor;
        }

        public int getBiz_id() {
            return biz_id;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public int getCustomer__biz_id() {
            return customer__biz_id;
        }

        public void setCustomer__biz_id(int customer__biz_id) {
            this.customer__biz_id = customer__biz_id;
        }

        public String getCustomer__customer_name() {
            return customer__customer_name;
        }

        public void setCustomer__customer_name(String customer__customer_name) {
            this.customer__customer_name = customer__customer_name;
        }

        public String getCustomer__portrait() {
            return customer__portrait;
        }

        public void setCustomer__portrait(String customer__portrait) {
            this.customer__portrait = customer__portrait;
        }

        public String getCustomer_area() {
            return customer_area;
        }

        public void setCustomer_area(String customer_area) {
            this.customer_area = customer_area;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public String getEmployee_info__employee_name() {
            return employee_info__employee_name;
        }

        public void setEmployee_info__employee_name(String employee_info__employee_name) {
            this.employee_info__employee_name = employee_info__employee_name;
        }

        public String getEmployee_info__phone() {
            return employee_info__phone;
        }

        public void setEmployee_info__phone(String employee_info__phone) {
            this.employee_info__phone = employee_info__phone;
        }

        public int getEmployee_info_id() {
            return employee_info_id;
        }

        public void setEmployee_info_id(int employee_info_id) {
            this.employee_info_id = employee_info_id;
        }

        public String getHome_site_name() {
            return home_site_name;
        }

        public void setHome_site_name(String home_site_name) {
            this.home_site_name = home_site_name;
        }

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        /**
         * Returns the boolean field only; vaild_name is not consulted and can hold any text
         * whatever this returns.
         */
        public boolean isVaild() {
            return vaild;
        }

        public void setVaild(boolean vaild) {
            this.vaild = vaild;
        }

        public String getVaild_name() {
            return vaild_name;
        }

        public void setVaild_name(String vaild_name) {
            this.vaild_name = vaild_name;
        }

        public String getWechat_name() {
            return wechat_name;
        }

        public void setWechat_name(String wechat_name) {
            this.wechat_name = wechat_name;
        }
    }

    /**
     * Non-static inner class of five String fields with no logic; each reads null until set.
     */
    public class Sales_consultant {

        private String employee_name;
        private String employee_no;
        private String phone;
        private String portrait;
        private String position;

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public String getEmployee_no() {
            return employee_no;
        }

        public void setEmployee_no(String employee_no) {
            this.employee_no = employee_no;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }

    /**
     * Declares no fields, so a comment_list of these holds only element count and nulls, with no
     * comment content.
     */
    public class Comment_list {
    }

    /**
     * Non-static inner class; min_qty, max_qty and mini_qty are stored separately with no ordering
     * enforced, and the prices are Strings, so no rounding applies here unlike getSale_price in
     * G_sp_info_list.
     */
    public class Area_price_list {

        private String area_price_content;
        private String area_price_name;
        private String diff_price;
        private int max_qty;
        private int min_qty;
        private int mini_qty;
        /**
         * Kept as a String, so any arithmetic on it needs the caller to parse it first.
         */
        private String nahuo_price;
        /**
         * A plain int; nothing here looks up or checks another entry from it.
         */
        private int parent;
        /**
         * valid_end_time and valid_start_time are Strings that are never parsed, so nothing checks
         * that start comes before end.
         */
        private String valid_end_time;
        private String valid_start_time;

        public String getArea_price_content() {
            return area_price_content;
        }

        public void setArea_price_content(String area_price_content) {
            this.area_price_content = area_price_content;
        }

        public String getArea_price_name() {
            return area_price_name;
        }

        public void setArea_price_name(String area_price_name) {
            this.area_price_name = area_price_name;
        }

        public String getDiff_price() {
            return diff_price;
        }

        public void setDiff_price(String diff_price) {
            this.diff_price = diff_price;
        }

        public int getMax_qty() {
            return max_qty;
        }

        public void setMax_qty(int max_qty) {
            this.max_qty = max_qty;
        }

        public int getMin_qty() {
            return min_qty;
        }

        public void setMin_qty(int min_qty) {
            this.min_qty = min_qty;
        }

        public int getMini_qty() {
            return mini_qty;
        }

        public void setMini_qty(int mini_qty) {
            this.mini_qty = mini_qty;
        }

        public String getNahuo_price() {
            return nahuo_price;
        }

        public void setNahuo_price(String nahuo_price) {
            this.nahuo_price = nahuo_price;
        }

        public int getParent() {
            return parent;
        }

        public void setParent(int parent) {
            this.parent = parent;
        }

        public String getValid_end_time() {
            return valid_end_time;
        }

        public void setValid_end_time(String valid_end_time) {
            this.valid_end_time = valid_end_time;
        }

        public String getValid_start_time() {
            return valid_start_time;
        }

        public void setValid_start_time(String valid_start_time) {
            this.valid_start_time = valid_start_time;
        }
    }
}
