/*
 * Holds one response as a tree of plain mutable objects: a top-level integer code, a message
 * string and a Data object. Data refers to further nested types, some held singly and some in
 * lists, and one of those list element types holds its own list. No method computes anything; each
 * accessor either returns a stored field or overwrites it, so whatever fills an instance decides
 * every value the rest of the program reads. All nested types are non-static inner classes, so
 * each instance belongs to an enclosing BonusProductResp object. Primitive fields start at 0 or
 * false, and reference fields start at null until set.
 */
package com.hc360.nahuomall.data;

import java.util.List;

/**
 * The three top-level fields are not checked against each other, so a reader decides from code
 * whether data is meaningful. The data field stays null until setData runs, so getData().anything
 * throws NullPointerException on an instance that was never filled.
 */
public class BonusProductResp {

    /**
     * Because this is an int, an unset code reads as 0, which cannot be told apart from a code
     * explicitly set to 0.
     */
    private int code;
    /**
     * The type here is the inner class declared below. Because that class is not static, creating
     * one with new needs an enclosing instance, as in resp.new Data().
     */
    private Data data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds the main payload as scalar fields, single nested objects and four lists. Each getter
     * returns the stored reference itself with no copy. A caller that adds to a returned list or
     * changes a returned nested object is therefore changing this Data as well.
     */
    public class Data {
        /**
         * The count is an int, but good_comment_percent on the next line is a String. Any
         * arithmetic that combines the two must parse the String first, and parsing a null value
         * throws.
         */
        private int comment_qty;
        private String good_comment_percent;
        private String area_name;
        /**
         * integral and goods_spec are ints, so a missing value and an explicit zero both read as
         * 0.
         */
        private int integral;
        private String hide_sale;
        private int goods_spec;
        private Ship_cost_rel ship_cost_rel;
        /**
         * Defaults to false, so an instance whose has_fav was never set reads the same as one set
         * to false.
         */
        private boolean has_fav;
        /**
         * The value is kept as text, not as a number. Comparing or adding sale prices needs
         * parsing first, and parsing a null or non-numeric string throws.
         */
        private String sale_price;
        private Customer_info  customer_info;
        private boolean is_customer;
        private Product_info product_info;
        private Bonus_goods_info bonus_goods_info;

        /**
         * Uses a get prefix for a boolean where some other types here use is. JavaBeans
         * introspection accepts either prefix for a boolean property, so property-based tools
         * still find is_customer. Renaming only one of the getter and the setter would split the
         * property.
         */
        public boolean getIs_customer() {
            return is_customer;
        }

        public void setIs_customer(boolean is_customer) {
            this.is_customer = is_customer;
        }

        /**
         * Each list is null until its setter runs, so callers must check for null before
         * iterating. An empty list and a list that was never set are different states here.
         */
        private List<Slide_img_list> slide_img_list;
        private List<G_sp_info_list> g_sp_info_list;
        private List<G_proper_list> g_proper_list;
        private List<Comment_list> comment_list;

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        /**
         * This getter reads sales_consultant, which is declared just after setSales_consultant.
         * Java places no order on member declarations, so moving that field changes nothing.
         */
        public Sales_consultant getSales_consultant() {
            return sales_consultant;
        }

        public void setSales_consultant(Sales_consultant sales_consultant) {
            this.sales_consultant = sales_consultant;
        }

        private Sales_consultant sales_consultant;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getHide_sale() {
            return hide_sale;
        }

        public void setHide_sale(String hide_sale) {
            this.hide_sale = hide_sale;
        }

        public int getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(int goods_spec) {
            this.goods_spec = goods_spec;
        }

        /**
         * The referenced type declares no members. This getter can therefore only tell whether a
         * value was set (non-null), not carry any details.
         */
        public Ship_cost_rel getShip_cost_rel() {
            return ship_cost_rel;
        }

        public void setShip_cost_rel(Ship_cost_rel ship_cost_rel) {
            this.ship_cost_rel = ship_cost_rel;
        }

        /**
         * A boolean accessor with a get prefix, like getIs_customer above. Keep the getter and
         * setter names paired if either is renamed.
         */
        public boolean getHas_fav() {
            return has_fav;
        }

        public void setHas_fav(boolean has_fav) {
            this.has_fav = has_fav;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public Customer_info getCustomer_info() {
            return customer_info;
        }

        public void setCustomer_info(Customer_info customer_info) {
            this.customer_info = customer_info;
        }


        /**
         * Returns the nested Product_info, which is null until setProduct_info runs. Reads such as
         * getProduct_info().getGoods_name() need that check first.
         */
        public Product_info getProduct_info() {
            return product_info;
        }

        public void setProduct_info(Product_info product_info) {
            this.product_info = product_info;
        }

        public int getComment_qty() {
            return comment_qty;
        }

        public void setComment_qty(int comment_qty) {
            this.comment_qty = comment_qty;
        }

        public String getGood_comment_percent() {
            return good_comment_percent;
        }

        public void setGood_comment_percent(String good_comment_percent) {
            this.good_comment_percent = good_comment_percent;
        }

        /**
         * Returns the live list stored by setSlide_img_list, not a copy. Sorting or clearing it
         * also changes the list seen by every other reader of this Data.
         */
        public List<Slide_img_list> getSlide_img_list() {
            return slide_img_list;
        }

        public void setSlide_img_list(List<Slide_img_list> slide_img_list) {
            this.slide_img_list = slide_img_list;
        }

        public List<G_sp_info_list> getG_sp_info_list() {
            return g_sp_info_list;
        }

        public void setG_sp_info_list(List<G_sp_info_list> g_sp_info_list) {
            this.g_sp_info_list = g_sp_info_list;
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

        /**
         * Returns the nested Bonus_goods_info, or null if it was never set. Check for null before
         * reading its limits or prices.
         */
        public Bonus_goods_info getBonus_goods_info() {
            return bonus_goods_info;
        }

        public void setBonus_goods_info(Bonus_goods_info bonus_goods_info) {
            this.bonus_goods_info = bonus_goods_info;
        }
    }

    /**
     * A flat record of four values. Like Data and G_sp_info_list, it keeps sale_price as a String
     * and biz_id as an int, so the same parsing and zero-default rules apply.
     */
    public class Goods_group_list {
        private int biz_id;
        private String goods_name;
        private String sale_price;
        private String showcase_img_url;

        public int getBiz_id() {
            return biz_id;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getShowcase_img_url() {
            return showcase_img_url;
        }

        public void setShowcase_img_url(String showcase_img_url) {
            this.showcase_img_url = showcase_img_url;
        }
    }

    /**
     * Field names with double underscores are repeated exactly in the accessor names, as in
     * getOrder_goods__qty. A field rename does not rename its getter and setter, so change all
     * three together to keep them matched.
     */
    public class Active_order_list {
        private String order_goods__order_info__customer__portrait;
        private String order_goods__order_info__customer_name;
        /**
         * The quantity defaults to 0 when unset, the same value as an explicit zero.
         */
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
     * Mixes text, int, boolean and double fields for one record. Only its getters and setters read
     * or write them, with no validation or derived values.
     */
    public class Product_info {
        private String feature;
        /**
         * Defaults to false, and its getter uses a get prefix rather than is.
         */
        private boolean deleted;
        private String sub_title;
        private String ship_desc;
        /**
         * This is an int rather than a boolean, so it can hold any int value. Nothing here limits
         * it to 0 and 1.
         */
        private int is_self;
        private int biz_id;
        private String shipping_cost_id;
        private String goods_name;
        /**
         * mod_type and ship_cost_type are plain ints. Nothing here checks their values or relates
         * them to the shipping cost fields below.
         */
        private int mod_type;
        private String content;
        private int ship_cost_type;
        /**
         * snail_post, express_cost and ems_cost are binary doubles, so decimal amounts are stored
         * approximately. For example, 0.1 + 0.2 evaluates to 0.30000000000000004, so summed costs
         * may need rounding before display.
         */
        private double snail_post;
        private double express_cost;
        private String spec_desc;
        private double ems_cost;
        /**
         * The double underscore is part of the field name and is carried into getShop__shop_name
         * and setShop__shop_name.
         */
        private String shop__shop_name;
        private String showcase_img_url;
        /**
         * The sales figure is an int and defaults to 0.
         */
        private int sales;

        public String getFeature() {
            return feature;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public boolean getDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getShip_desc() {
            return ship_desc;
        }

        public void setShip_desc(String ship_desc) {
            this.ship_desc = ship_desc;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public int getBiz_id() {
            return biz_id;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public String getShipping_cost_id() {
            return shipping_cost_id;
        }

        public void setShipping_cost_id(String shipping_cost_id) {
            this.shipping_cost_id = shipping_cost_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getMod_type() {
            return mod_type;
        }

        public void setMod_type(int mod_type) {
            this.mod_type = mod_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getShip_cost_type() {
            return ship_cost_type;
        }

        public void setShip_cost_type(int ship_cost_type) {
            this.ship_cost_type = ship_cost_type;
        }

        public double getSnail_post() {
            return snail_post;
        }

        public void setSnail_post(double snail_post) {
            this.snail_post = snail_post;
        }

        public double getExpress_cost() {
            return express_cost;
        }

        public void setExpress_cost(double express_cost) {
            this.express_cost = express_cost;
        }

        public String getSpec_desc() {
            return spec_desc;
        }

        public void setSpec_desc(String spec_desc) {
            this.spec_desc = spec_desc;
        }

        public double getEms_cost() {
            return ems_cost;
        }

        public void setEms_cost(double ems_cost) {
            this.ems_cost = ems_cost;
        }

        public String getShop__shop_name() {
            return shop__shop_name;
        }

        public void setShop__shop_name(String shop__shop_name) {
            this.shop__shop_name = shop__shop_name;
        }

        public String getShowcase_img_url() {
            return showcase_img_url;
        }

        public void setShowcase_img_url(String showcase_img_url) {
            this.showcase_img_url = showcase_img_url;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }
    }

    /**
     * All five fields are Strings, including employee_no and phone. Any characters they were
     * given, such as leading zeros or a plus sign, are kept as given, and none is validated.
     */
    public class Sales_consultant {
        private String portrait;
        private String employee_no;
        private String phone;
        private String position;
        private String employee_name;

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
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

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }
    }

    /**
     * Has no fields or methods, so an instance carries no values. Only whether Data holds one or
     * null can be observed.
     */
    public class Ship_cost_rel {
    }

    /**
     * The largest nested type. It holds ids, names, times and states as independent fields, and no
     * method keeps any of them consistent with another.
     */
    public class Customer_info {
        /**
         * apply_state is an int and apply_state_name a String. They are set separately, so nothing
         * here keeps the number and the text in agreement.
         */
        private int apply_state;

        /**
         * apply_binding_time and audit_time are unparsed text. Any ordering or range check on them
         * must parse them first.
         */
        private String apply_binding_time;
        private String audit_time;
        private String vaild_name;
        /**
         * Unlike has_fav and deleted, this boolean is read through an is-prefixed getter, isVaild.
         * The field name is spelled vaild, and both accessors follow that spelling.
         */
        private boolean vaild;
        private String apply_state_name;
        /**
         * idx, biz_id and auditor are independent ints that default to 0 when unset.
         */
        private int idx;
        private int biz_id;
        private int auditor;
        /**
         * This field is separate from biz_id above; setting one never changes the other. The
         * double underscore carries into the accessor names.
         */
        private int customer__biz_id;
        private String customer__customer_name;
        private String customer__portrait;
        private String company_name;
        private String customer_area;
        private int customer_id;
        /**
         * The two employee_info__ fields use a double underscore, while employee_info_id further
         * down uses a single one. Accessor names copy each spelling exactly.
         */
        private String employee_info__employee_name;
        private String employee_info__phone;
        private int employee_info_id;
        private String home_site_name;
        private String mobile_no;
        private String sub_title;
        private String wechat_name;

        public String getApply_state_name() {
            return apply_state_name;
        }

        public void setApply_state_name(String apply_state_name) {
            this.apply_state_name = apply_state_name;
        }

        public String getApply_binding_time() {
            return apply_binding_time;
        }

        public void setApply_binding_time(String apply_binding_time) {
            this.apply_binding_time = apply_binding_time;
        }

        public String getAudit_time() {
            return audit_time;
        }

        public void setAudit_time(String audit_time) {
            this.audit_time = audit_time;
        }

        public String getVaild_name() {
            return vaild_name;
        }

        public void setVaild_name(String vaild_name) {
            this.vaild_name = vaild_name;
        }

        /**
         * Returns false on an instance where setVaild was never called.
         */
        public boolean isVaild() {
            return vaild;
        }

        public void setVaild(boolean vaild) {
            this.vaild = vaild;
        }

        public int getApply_state() {
            return apply_state;
        }

        public void setApply_state(int apply_state) {
            this.apply_state = apply_state;
        }

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public int getBiz_id() {
            return biz_id;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public int getAuditor() {
            return auditor;
        }

        public void setAuditor(int auditor) {
            this.auditor = auditor;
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

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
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

        public String getWechat_name() {
            return wechat_name;
        }

        public void setWechat_name(String wechat_name) {
            this.wechat_name = wechat_name;
        }
    }

    /**
     * Holds one text value per element of Data.slide_img_list. It is null until set.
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
     * Holds a spec entry that mixes representations: sale_price is a String while market_price is
     * a float. Comparing the two therefore needs a parse plus a conversion.
     */
    public class G_sp_info_list {
        private String sale_price;
        /**
         * mini_qty, id and stock are ints that default to 0. Nothing here checks that stock is
         * non-negative or relates it to mini_qty.
         */
        private int mini_qty;
        private int id;
        private int stock;
        /**
         * A float keeps only about seven significant digits. For example, 88444.55f is stored as
         * 88444.546875, which shows once the value is widened to double.
         */
        private float market_price;
        private String card_user;
        /**
         * The double underscores are part of the field names and are repeated in their getters and
         * setters.
         */
        private String goods_spec__cards__wechat_card_id;
        private String goods_spec__spec_names;
        /**
         * Each spec entry can carry its own nested list, which is null until setArea_price_list
         * runs. Walking all prices therefore needs two levels of null checks: one for
         * Data.g_sp_info_list and one per element here.
         */
        private List<Area_price_list> area_price_list;

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }


        public int getMini_qty() {
            return mini_qty;
        }

        public void setMini_qty(int mini_qty) {
            this.mini_qty = mini_qty;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }


        public float getMarket_price() {
            return market_price;
        }

        public void setMarket_price(float market_price) {
            this.market_price = market_price;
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

        public String getGoods_spec__spec_names() {
            return goods_spec__spec_names;
        }

        public void setGoods_spec__spec_names(String goods_spec__spec_names) {
            this.goods_spec__spec_names = goods_spec__spec_names;
        }


        public List<Area_price_list> getArea_price_list() {
            return area_price_list;
        }

        public void setArea_price_list(List<Area_price_list> area_price_list) {
            this.area_price_list = area_price_list;
        }
    }

    /**
     * Holds one element of G_sp_info_list.area_price_list. Its price fields are Strings and its
     * quantity bounds are ints.
     */
    public class Area_price_list {
        /**
         * max_qty and min_qty are independent ints that both default to 0. Nothing here checks
         * that min_qty is at most max_qty.
         */
        private int max_qty;
        /**
         * nahuo_price and diff_price are text. Using them as numbers requires parsing, which
         * throws on null or non-numeric input.
         */
        private String nahuo_price;
        private String area_price_content;
        /**
         * parent is a plain int. Nothing in this type links it to any other object.
         */
        private int parent;
        /**
         * valid_start_time and valid_end_time are unparsed text. Nothing checks that the start
         * comes before the end.
         */
        private String valid_start_time;
        private String diff_price;
        private String area_price_name;
        private int min_qty;
        /**
         * This field is distinct from min_qty above, with its own getter and setter. Setting one
         * leaves the other unchanged.
         */
        private int mini_qty;
        private String valid_end_time;

        public int getMax_qty() {
            return max_qty;
        }

        public void setMax_qty(int max_qty) {
            this.max_qty = max_qty;
        }

        public String getNahuo_price() {
            return nahuo_price;
        }

        public void setNahuo_price(String nahuo_price) {
            this.nahuo_price = nahuo_price;
        }

        public String getArea_price_content() {
            return area_price_content;
        }

        public void setArea_price_content(String area_price_content) {
            this.area_price_content = area_price_content;
        }

        public int getParent() {
            return parent;
        }

        public void setParent(int parent) {
            this.parent = parent;
        }

        public String getValid_start_time() {
            return valid_start_time;
        }

        public void setValid_start_time(String valid_start_time) {
            this.valid_start_time = valid_start_time;
        }

        public String getDiff_price() {
            return diff_price;
        }

        public void setDiff_price(String diff_price) {
            this.diff_price = diff_price;
        }

        public String getArea_price_name() {
            return area_price_name;
        }

        public void setArea_price_name(String area_price_name) {
            this.area_price_name = area_price_name;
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

        public String getValid_end_time() {
            return valid_end_time;
        }

        public void setValid_end_time(String valid_end_time) {
            this.valid_end_time = valid_end_time;
        }
    }

    /**
     * Has no members, so the elements of Data.g_proper_list carry no readable values. Only the
     * list's size and nullness can be observed.
     */
    public class G_proper_list {
    }

    /**
     * Has no members either, so Data.comment_list can only report how many elements it holds.
     * Data.comment_qty is stored separately and is not derived from this list.
     */
    public class Comment_list {
    }

    /**
     * The sample block below shows the same number for bonus_price and price. Here bonus_price is
     * an int and price a float, so the same figure arrives in two types. A fractional amount would
     * fit in price but not in bonus_price.
     */
    public class Bonus_goods_info {
        /**
         * goods_id : 505174
         * goods_spec_time_id : 505179
         * bonus_stock : 1
         * limit_max_qty : 1
         * limit_num : 1
         * bonus_sell_type : 1
         * bonus_price : 88444
         * service_desc : 逾期退货,包退,包换
         * limit_min_qty : 1
         * price : 88444
         * limit_sale : true
         */

        private int goods_id;
        /**
         * goods_id and goods_spec_time_id are stored as plain ints. Nothing here checks that they
         * refer to the same record.
         */
        private int goods_spec_time_id;
        /**
         * bonus_stock and limit_num default to 0 when unset, which reads the same as an explicit
         * zero.
         */
        private int bonus_stock;
        /**
         * limit_max_qty and limit_min_qty further down are independent ints. Nothing here checks
         * that the minimum is at most the maximum.
         */
        private int limit_max_qty;
        private int limit_num;
        private int bonus_sell_type;
        private int bonus_price;
        private String service_desc;
        private int limit_min_qty;
        /**
         * Whole numbers up to 16777216 are exact in a float, so 88444 is stored exactly, but
         * 16777217 would round to 16777216.
         */
        private float price;
        /**
         * Read through isLimit_sale, an is-prefixed getter. It defaults to false when unset.
         */
        private boolean limit_sale;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_spec_time_id() {
            return goods_spec_time_id;
        }

        public void setGoods_spec_time_id(int goods_spec_time_id) {
            this.goods_spec_time_id = goods_spec_time_id;
        }

        public int getBonus_stock() {
            return bonus_stock;
        }

        public void setBonus_stock(int bonus_stock) {
            this.bonus_stock = bonus_stock;
        }

        public int getLimit_max_qty() {
            return limit_max_qty;
        }

        public void setLimit_max_qty(int limit_max_qty) {
            this.limit_max_qty = limit_max_qty;
        }

        public int getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(int limit_num) {
            this.limit_num = limit_num;
        }

        public int getBonus_sell_type() {
            return bonus_sell_type;
        }

        public void setBonus_sell_type(int bonus_sell_type) {
            this.bonus_sell_type = bonus_sell_type;
        }

        /**
         * Returns an int, so any caller that needs this alongside getPrice must convert one of the
         * two types before comparing them.
         */
        public int getBonus_price() {
            return bonus_price;
        }

        public void setBonus_price(int bonus_price) {
            this.bonus_price = bonus_price;
        }

        public String getService_desc() {
            return service_desc;
        }

        public void setService_desc(String service_desc) {
            this.service_desc = service_desc;
        }

        public int getLimit_min_qty() {
            return limit_min_qty;
        }

        public void setLimit_min_qty(int limit_min_qty) {
            this.limit_min_qty = limit_min_qty;
        }

        /**
         * Returns the float as stored. Widening it to double does not restore decimal digits that
         * were lost when the value was set.
         */
        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public boolean isLimit_sale() {
            return limit_sale;
        }

        public void setLimit_sale(boolean limit_sale) {
            this.limit_sale = limit_sale;
        }
    }
}
