/*
 * Holds one product detail response as a tree of mutable beans. ProductResp wraps a status code, a
 * message and a Data node, and Data links to Product_info, Customer_info, Sales_consultant and
 * Sec_kill_goods_info objects and to lists of group, slide image and spec entries, with each spec
 * entry holding its own list of Area_price_list rows. Every nested type is a non-static inner
 * class, so each of its instances is bound to an enclosing ProductResp instance. Apart from six
 * getters on Object-typed fields, which hand a Double out as a rounded Integer, every accessor
 * only reads or writes its field, and no order of calls is required.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ProductResp {

    /**
     * Null until set, so callers must check it before walking into any nested object such as
     * Product_info or the spec lists.
     */
    private Data data;
    /**
     * A primitive int defaults to 0, so a response that never set the code reads the same as one
     * that set it to 0.
     */
    private int code;
    /**
     * Stored and returned as given; nothing in this class builds or checks it.
     */
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Central node of the response; every object and list below is reached through a Data
     * instance. Reference fields stay null and primitive fields stay 0 or false until their setter
     * runs, so readers cannot tell a missing value from a zero or false one.
     */
    public class Data {

        private Product_info product_info;
        private String hide_sale;
        private Ship_cost_rel ship_cost_rel;
        /**
         * An int, so an unset value reads as 0, which callers cannot tell apart from a real 0.
         */
        private int other_category_id;
        /**
         * Defaults to false when never set. Its getter is named getHas_fav rather than isHas_fav,
         * so code that looks up boolean getters by the is prefix will not find it.
         */
        private boolean has_fav;
        private boolean is_customer;
        private Customer_info customer_info;
        private int comment_qty;
        /**
         * Kept as a String, not a number, so callers must parse it themselves before doing
         * arithmetic with it.
         */
        private String good_comment_percent;
        private String state_name;
        private Sales_consultant sales_consultant;
        private Sec_kill_goods_info sec_kill_goods_info;
        /**
         * This list and the four below stay null, not empty, until their setters run, so loops
         * over them need a null check first.
         */
        private List<Comment_list> comment_list;
        private List<G_proper_list> g_proper_list;
        private List<Goods_group_list> goods_group_list;
        private List<Slide_img_list> slide_img_list;
        private List<G_sp_info_list> g_sp_info_list;
        private String area_name;
        /**
         * Plain int with no range check; only the setter changes it.
         */
        private int goods_spec;

        public int getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(int goods_spec) {
            this.goods_spec = goods_spec;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public Product_info getProduct_info() {
            return product_info;
        }

        public void setProduct_info(Product_info product_info) {
            this.product_info = product_info;
        }

        public String getHide_sale() {
            return hide_sale;
        }

        public void setHide_sale(String hide_sale) {
            this.hide_sale = hide_sale;
        }

        public Ship_cost_rel getShip_cost_rel() {
            return ship_cost_rel;
        }

        public void setShip_cost_rel(Ship_cost_rel ship_cost_rel) {
            this.ship_cost_rel = ship_cost_rel;
        }

        public int getOther_category_id() {
            return other_category_id;
        }

        public void setOther_category_id(int other_category_id) {
            this.other_category_id = other_category_id;
        }

        /**
         * Returns the primitive directly; false is returned both when the flag was set false and
         * when it was never set.
         */
        public boolean getHas_fav() {
            return has_fav;
        }

        public void setHas_fav(boolean has_fav) {
            this.has_fav = has_fav;
        }

        /**
         * Like getHas_fav, this boolean getter uses the get prefix instead of is.
         */
        public boolean getIs_customer() {
            return is_customer;
        }

        public void setIs_customer(boolean is_customer) {
            this.is_customer = is_customer;
        }

        public Customer_info getCustomer_info() {
            return customer_info;
        }

        public void setCustomer_info(Customer_info customer_info) {
            this.customer_info = customer_info;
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

        public String getState_name() {
            return state_name;
        }

        public void setState_name(String state_name) {
            this.state_name = state_name;
        }

        public Sales_consultant getSales_consultant() {
            return sales_consultant;
        }

        public void setSales_consultant(Sales_consultant sales_consultant) {
            this.sales_consultant = sales_consultant;
        }

        public Sec_kill_goods_info getSec_kill_goods_info() {
            return sec_kill_goods_info;
        }

        public void setSec_kill_goods_info(Sec_kill_goods_info sec_kill_goods_info) {
            this.sec_kill_goods_info = sec_kill_goods_info;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller that adds or removes
         * entries changes the list held by this Data object. The same holds for the other list
         * getters below.
         */
        public List<Comment_list> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<Comment_list> comment_list) {
            this.comment_list = comment_list;
        }

        /**
         * The element type has no fields, so entries in this list carry no values even when the
         * list has elements.
         */
        public List<G_proper_list> getG_proper_list() {
            return g_proper_list;
        }

        public void setG_proper_list(List<G_proper_list> g_proper_list) {
            this.g_proper_list = g_proper_list;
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

        public List<G_sp_info_list> getG_sp_info_list() {
            return g_sp_info_list;
        }

        public void setG_sp_info_list(List<G_sp_info_list> g_sp_info_list) {
            this.g_sp_info_list = g_sp_info_list;
        }
    }

    /**
     * Flat bean for one product's own fields, reached through Data.getProduct_info. Every accessor
     * is a plain read or write, with no validation or conversion.
     */
    public class Product_info {

        private int biz_id;
        private String goods_name;
        private String sub_title;
        private int mod_type;
        private int is_self;
        private String shop__shop_name;
        /**
         * This field and the two below are primitive doubles, so an unset cost reads as 0.0; they
         * are stored exactly as given with no rounding, unlike the Object-typed prices in
         * G_sp_info_list.
         */
        private double snail_post;
        private double ems_cost;
        private double express_cost;
        /**
         * Kept as a String even though ship_cost_type beside it is an int; the two are not checked
         * against each other.
         */
        private String shipping_cost_id;
        private int ship_cost_type;
        private int sales;
        private String showcase_img_url;
        private String mp_qrcode;
        private String feature;
        private String ship_desc;
        /**
         * Defaults to false; its getter is getDeleted, not isDeleted.
         */
        private boolean deleted;
        private String spec_desc;
        private String content;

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

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public int getMod_type() {
            return mod_type;
        }

        public void setMod_type(int mod_type) {
            this.mod_type = mod_type;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public String getShop__shop_name() {
            return shop__shop_name;
        }

        public void setShop__shop_name(String shop__shop_name) {
            this.shop__shop_name = shop__shop_name;
        }

        public double getSnail_post() {
            return snail_post;
        }

        public void setSnail_post(double snail_post) {
            this.snail_post = snail_post;
        }

        public double getEms_cost() {
            return ems_cost;
        }

        public void setEms_cost(double ems_cost) {
            this.ems_cost = ems_cost;
        }

        public double getExpress_cost() {
            return express_cost;
        }

        public void setExpress_cost(double express_cost) {
            this.express_cost = express_cost;
        }

        public String getShipping_cost_id() {
            return shipping_cost_id;
        }

        public void setShipping_cost_id(String shipping_cost_id) {
            this.shipping_cost_id = shipping_cost_id;
        }

        public int getShip_cost_type() {
            return ship_cost_type;
        }

        public void setShip_cost_type(int ship_cost_type) {
            this.ship_cost_type = ship_cost_type;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public String getShowcase_img_url() {
            return showcase_img_url;
        }

        public void setShowcase_img_url(String showcase_img_url) {
            this.showcase_img_url = showcase_img_url;
        }

        public String getMp_qrcode() {
            return mp_qrcode;
        }

        public void setMp_qrcode(String mp_qrcode) {
            this.mp_qrcode = mp_qrcode;
        }

        public String getFeature() {
            return feature;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public String getShip_desc() {
            return ship_desc;
        }

        public void setShip_desc(String ship_desc) {
            this.ship_desc = ship_desc;
        }

        public boolean getDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public String getSpec_desc() {
            return spec_desc;
        }

        public void setSpec_desc(String spec_desc) {
            this.spec_desc = spec_desc;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Declares no fields, so a Ship_cost_rel instance holds nothing beyond its link to the
     * enclosing ProductResp.
     */
    public class Ship_cost_rel {
    }

    /**
     * Flat bean of customer-related fields, reached through Data.getCustomer_info. All accessors
     * are plain reads and writes, so no field is derived from another.
     */
    public class Customer_info {

        private int biz_id;
        private String wechat_name;
        private int apply_state;
        /**
         * The accessors isVaild and setVaild follow this spelling, so renaming the field means
         * renaming both accessors and every caller.
         */
        private boolean vaild;
        private String apply_state_name;
        private String company_name;
        private String customer_area;
        private String vaild_name;
        /**
         * Plain int with no range check; nothing in this class uses it to index anything.
         */
        private int idx;
        private String mobile_no;

        /**
         * These accessors sit between field declarations; in Java the position of a declaration
         * inside the class body has no effect on how the fields behave.
         */
        public String getMobile_no() {
            return mobile_no;
        }

        public void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        private String sub_title;
        /**
         * A separate field from biz_id above; the two are stored independently and nothing keeps
         * them equal.
         */
        private int customer__biz_id;
        private String customer__customer_name;
        private String customer__portrait;
        private int customer_id;
        private int auditor;
        /**
         * Both times are kept as Strings and returned untouched, so any parsing or comparison is
         * left to callers.
         */
        private String audit_time;
        private String apply_binding_time;
        private int employee_info_id;
        private String home_site_name;
        private String employee_info__phone;
        private String employee_info__employee_name;

        public int getBiz_id() {
            return biz_id;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public String getWechat_name() {
            return wechat_name;
        }

        public void setWechat_name(String wechat_name) {
            this.wechat_name = wechat_name;
        }

        public int getApply_state() {
            return apply_state;
        }

        public void setApply_state(int apply_state) {
            this.apply_state = apply_state;
        }

        public boolean isVaild() {
            return vaild;
        }

        public void setVaild(boolean vaild) {
            this.vaild = vaild;
        }

        public String getApply_state_name() {
            return apply_state_name;
        }

        public void setApply_state_name(String apply_state_name) {
            this.apply_state_name = apply_state_name;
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

        public String getVaild_name() {
            return vaild_name;
        }

        public void setVaild_name(String vaild_name) {
            this.vaild_name = vaild_name;
        }

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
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

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public int getAuditor() {
            return auditor;
        }

        public void setAuditor(int auditor) {
            this.auditor = auditor;
        }

        public String getAudit_time() {
            return audit_time;
        }

        public void setAudit_time(String audit_time) {
            this.audit_time = audit_time;
        }

        public String getApply_binding_time() {
            return apply_binding_time;
        }

        public void setApply_binding_time(String apply_binding_time) {
            this.apply_binding_time = apply_binding_time;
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

        public String getEmployee_info__phone() {
            return employee_info__phone;
        }

        public void setEmployee_info__phone(String employee_info__phone) {
            this.employee_info__phone = employee_info__phone;
        }

        public String getEmployee_info__employee_name() {
            return employee_info__employee_name;
        }

        public void setEmployee_info__employee_name(String employee_info__employee_name) {
            this.employee_info__employee_name = employee_info__employee_name;
        }
    }

    /**
     * Holds only String fields, each stored and returned unchanged; null means the setter never
     * ran.
     */
    public class Sales_consultant {

        private String employee_name;
        private String phone;
        private String portrait;
        private String employee_no;
        private String position;

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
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

        public String getEmployee_no() {
            return employee_no;
        }

        public void setEmployee_no(String employee_no) {
            this.employee_no = employee_no;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }

    /**
     * Mixes Object-typed amounts, whose getters round Double values, with primitive ints, booleans
     * and a float that are returned exactly as stored.
     */
    public class Sec_kill_goods_info {

        /**
         * Declared as Object so it can hold whatever value type it is given; only getKill_price
         * turns a Double into an Integer.
         */
        private Object kill_price;
        private int kill_stock;
        private int kill_limit_num;
        private boolean is_kill;
        private Object integral;
        private String sub_name;
        private int now_kill_stock;
        private int goods_spec_time_id;
        /**
         * This field and kill_end_time are plain ints; this class neither converts them nor checks
         * that the start comes before the end.
         */
        private int kill_start_time;
        private int kill_end_time;
        private boolean can_submit_order;
        /**
         * A primitive float, returned as stored with no rounding, unlike kill_price.
         */
        private float goods_spec_time__sale_price;

        public float getGoods_spec_time__sale_price() {
            return goods_spec_time__sale_price;
        }

        public void setGoods_spec_time__sale_price(float goods_spec_time__sale_price) {
            this.goods_spec_time__sale_price = goods_spec_time__sale_price;
        }

        public boolean isCan_submit_order() {
            return can_submit_order;
        }

        public void setCan_submit_order(boolean can_submit_order) {
            this.can_submit_order = can_submit_order;
        }

        public String getSub_name() {
            return sub_name;
        }

        public void setSub_name(String sub_name) {
            this.sub_name = sub_name;
        }

        public int getNow_kill_stock() {
            return now_kill_stock;
        }

        public void setNow_kill_stock(int now_kill_stock) {
            this.now_kill_stock = now_kill_stock;
        }

        public int getGoods_spec_time_id() {
            return goods_spec_time_id;
        }

        public void setGoods_spec_time_id(int goods_spec_time_id) {
            this.goods_spec_time_id = goods_spec_time_id;
        }

        public int getKill_start_time() {
            return kill_start_time;
        }

        public void setKill_start_time(int kill_start_time) {
            this.kill_start_time = kill_start_time;
        }

        public int getKill_end_time() {
            return kill_end_time;
        }

        public void setKill_end_time(int kill_end_time) {
            this.kill_end_time = kill_end_time;
        }

        // Numbers parsed into Object fields arrive as Double; they are handed out rounded to Integer
        public Object getKill_price() {
            // instanceof is false for null, Integer, String or any other type, and those values
            // are returned untouched. For a Double, Math.round rounds half up to a long, which is
            // cast to int and boxed as an Integer: 19.5 gives 20, 19.49 gives 19, and -2.5 gives
            // -2.
            if (kill_price instanceof Double){
                return (int) Math.round((double) kill_price);
            } else {
                return kill_price;
            }
        }

        /**
         * Stores the raw value; rounding happens again on every read, so the stored fraction is
         * kept and getKill_price returns the rounded form each time.
         */
        public void setKill_price(Object kill_price) {
            this.kill_price = kill_price;
        }

        public int getKill_stock() {
            return kill_stock;
        }

        public void setKill_stock(int kill_stock) {
            this.kill_stock = kill_stock;
        }

        public int getKill_limit_num() {
            return kill_limit_num;
        }

        public void setKill_limit_num(int kill_limit_num) {
            this.kill_limit_num = kill_limit_num;
        }

        public boolean isIs_kill() {
            return is_kill;
        }

        public void setIs_kill(boolean is_kill) {
            this.is_kill = is_kill;
        }

        /**
         * Same rule as getKill_price: a Double such as 7.5 comes back as Integer 8, and any other
         * value, null included, comes back unchanged.
         */
        public Object getIntegral() {
            if (integral instanceof Double){
                return (int) Math.round((double) integral);
            } else {
                return integral;
            }
        }

        /**
         * Stores the value as given; rounding happens only when getIntegral reads it.
         */
        public void setIntegral(Object integral) {
            this.integral = integral;
        }
    }

    /**
     * Declares no fields, so entries of Data's comment list carry no values.
     */
    public class Comment_list {
    }

    /**
     * Also declares no fields; entries in Data's g_proper_list hold nothing.
     */
    public class G_proper_list {

    }

    /**
     * One entry of Data's goods group list. sale_price is a String here, so no rounding applies to
     * it.
     */
    public class Goods_group_list {

        private int biz_id;
        private String goods_name;
        private String sale_price;
        private String showcase_img_url;
        private int is_self;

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

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }
    }

    /**
     * Wraps a single String; each entry of Data's slide image list holds just this value.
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
     * One entry of Data's spec list. Six of its fields are Object-typed; four of their getters
     * round a Double to an Integer, while getDa_plus_price and getDa_server_price return the
     * stored value as is.
     */
    public class G_sp_info_list {

        /**
         * Stored and returned as one String; this class does not split it into separate names.
         */
        private String goods_spec__spec_names;
        /**
         * This quantity and mini_qty are plain ints with no check against each other or against
         * stock.
         */
        private int prefer_qty;
        private int mini_qty;
        private String goods_spec__cards__wechat_card_id;
        private String card_user;
        private Object prefer_price;
        private int id;
        private int stock;
        /**
         * A String, unlike the Object-typed prices around it, so it is never rounded.
         */
        private String sale_price;
        private Object market_price;
        private Object da_normal_price;
        private Object da_plus_price;
        private Object da_server_price;
        private Object integral;
        /**
         * Null until set; getArea_price_list returns this same list, not a copy.
         */
        private List<Area_price_list> area_price_list;
        /**
         * Defaults to 0 when never set; nothing here uses it to adjust other quantities.
         */
        private int multiple_qty;

        public int getMultiple_qty() {
            return multiple_qty;
        }

        public void setMultiple_qty(int multiple_qty) {
            this.multiple_qty = multiple_qty;
        }

        public String getGoods_spec__spec_names() {
            return goods_spec__spec_names;
        }

        public void setGoods_spec__spec_names(String goods_spec__spec_names) {
            this.goods_spec__spec_names = goods_spec__spec_names;
        }

        public int getPrefer_qty() {
            return prefer_qty;
        }

        public void setPrefer_qty(int prefer_qty) {
            this.prefer_qty = prefer_qty;
        }

        public int getMini_qty() {
            return mini_qty;
        }

        public void setMini_qty(int mini_qty) {
            this.mini_qty = mini_qty;
        }

        public String getGoods_spec__cards__wechat_card_id() {
            return goods_spec__cards__wechat_card_id;
        }

        public void setGoods_spec__cards__wechat_card_id(String goods_spec__cards__wechat_card_id) {
            this.goods_spec__cards__wechat_card_id = goods_spec__cards__wechat_card_id;
        }

        public String getCard_user() {
            return card_user;
        }

        public void setCard_user(String card_user) {
            this.card_user = card_user;
        }

        // Numbers parsed into Object fields arrive as Double; they are handed out rounded to Integer
        public Object getPrefer_price() {
            // A Double such as 12.5 becomes Integer 13 and 12.4 becomes 12; null and non-Double
            // values are returned unchanged.
            if (prefer_price instanceof Double){
                return (int) Math.round((double) prefer_price);
            } else {
                return prefer_price;
            }
        }

        public void setPrefer_price(Object prefer_price) {
            this.prefer_price = prefer_price;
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

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        /**
         * Same rounding as getPrefer_price: a stored Double 88.5 comes back as Integer 89, while
         * an Integer or String is returned as stored.
         */
        public Object getMarket_price() {
            if (market_price instanceof Double){
                return (int) Math.round((double) market_price);
            } else {
                return market_price;
            }
        }

        public void setMarket_price(Object market_price) {
            this.market_price = market_price;
        }

        /**
         * Rounds a Double the same way, so 3.49 comes back as 3; the stored value keeps its
         * fraction.
         */
        public Object getDa_normal_price() {
            if (da_normal_price instanceof Double){
                return (int) Math.round((double) da_normal_price);
            } else {
                return da_normal_price;
            }
        }

        public void setDa_normal_price(Object da_normal_price) {
            this.da_normal_price = da_normal_price;
        }

        /**
         * No rounding here: a Double is returned as a Double, so callers that expect an Integer,
         * as they get from getDa_normal_price, must handle both types.
         */
        public Object getDa_plus_price() {
            return da_plus_price;
        }

        public void setDa_plus_price(Object da_plus_price) {
            this.da_plus_price = da_plus_price;
        }

        /**
         * Also returns the stored value unchanged, with a Double staying a Double.
         */
        public Object getDa_server_price() {
            return da_server_price;
        }

        public void setDa_server_price(Object da_server_price) {
            this.da_server_price = da_server_price;
        }

        /**
         * Rounds a Double to an Integer, so 0.5 gives 1; any other value, null included, passes
         * through.
         */
        public Object getIntegral() {
            if (integral instanceof Double){
                return (int) Math.round((double) integral);
            } else {
                return integral;
            }
        }

        public void setIntegral(Object integral) {
            this.integral = integral;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show up in this entry.
         */
        public List<Area_price_list> getArea_price_list() {
            return area_price_list;
        }

        public void setArea_price_list(List<Area_price_list> area_price_list) {
            this.area_price_list = area_price_list;
        }
    }

    /**
     * One area price row inside a spec entry's area_price_list. Every field is stored and returned
     * as given, and the prices are Strings, so none of the rounding used for Object-typed prices
     * applies here.
     */
    public class Area_price_list {

        private String area_price_name;
        /**
         * Both validity times are Strings; this class does not parse them or check that the start
         * precedes the end.
         */
        private String valid_start_time;
        private String valid_end_time;
        /**
         * max_qty and min_qty are independent ints; nothing ensures min_qty is not greater than
         * max_qty, and both read as 0 when unset.
         */
        private int max_qty;
        private int min_qty;
        /**
         * A plain int returned as stored; this class does not resolve it to any other object.
         */
        private int parent;
        private String area_price_content;
        /**
         * Kept as a String, so callers must parse it before doing arithmetic; it is not derived
         * from nahuo_price or any other field.
         */
        private String diff_price;
        private String nahuo_price;
        /**
         * A separate field from min_qty above, with its own accessors; the two are not kept in
         * sync.
         */
        private int mini_qty;

        public String getArea_price_name() {
            return area_price_name;
        }

        public void setArea_price_name(String area_price_name) {
            this.area_price_name = area_price_name;
        }

        public String getValid_start_time() {
            return valid_start_time;
        }

        public void setValid_start_time(String valid_start_time) {
            this.valid_start_time = valid_start_time;
        }

        public String getValid_end_time() {
            return valid_end_time;
        }

        public void setValid_end_time(String valid_end_time) {
            this.valid_end_time = valid_end_time;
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

        public int getParent() {
            return parent;
        }

        public void setParent(int parent) {
            this.parent = parent;
        }

        public String getArea_price_content() {
            return area_price_content;
        }

        public void setArea_price_content(String area_price_content) {
            this.area_price_content = area_price_content;
        }

        public String getDiff_price() {
            return diff_price;
        }

        public void setDiff_price(String diff_price) {
            this.diff_price = diff_price;
        }

        public String getNahuo_price() {
            return nahuo_price;
        }

        public void setNahuo_price(String nahuo_price) {
            this.nahuo_price = nahuo_price;
        }

        public int getMini_qty() {
            return mini_qty;
        }

        public void setMini_qty(int mini_qty) {
            this.mini_qty = mini_qty;
        }
    }
}
