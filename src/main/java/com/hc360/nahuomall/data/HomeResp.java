/*
 * Holds one nested response as a tree of plain value objects: a numeric code plus a single Data
 * record, whose fields are either single sub-records or lists of item records. Values enter only
 * through setters and leave through getters, and no method validates, copies or cross-checks
 * anything, so a field that was never set reads as null, 0 or false. Every nested class is a
 * non-static inner class, so each instance is tied to an enclosing HomeResp. Three getters are not
 * plain reads: the group price getter and both sale price getters turn a stored Double into a
 * rounded int and pass any other value through unchanged.
 */
package com.hc360.nahuomall.data;

import java.util.List;

/**
 * Root of the tree: code and data are independent, and nothing ties a code value to whether data
 * is present, so callers must null-check data on their own before reading into it.
 */
public class HomeResp {

    /**
     * Defaults to 0 until setCode runs; any int is accepted, since no range or known-value check
     * exists here.
     */
    private int code;

    /**
     * Single reference to the whole payload; null until setData is called, and replacing it swaps
     * every nested record at once.
     */
    private Data data;


    public int getCode(){
        return this.code;
    }

    public Data getData(){
        return this.data;
    }

    public void setCode(int code){
        this.code = code;
    }

    /**
     * Stores the reference as passed, without copying, so later changes made through the caller's
     * Data object are visible through getData.
     */
    public void setData(Data data){
        this.data = data;
    }

    /**
     * Inner (non-static) class, so an instance is created through an enclosing HomeResp, as in
     * outer.new Active_info(); the two ints default to 0 and icon to null.
     */
    public class Active_info{

        /**
         * Plain int with no range check; 0 both when unset and when set to 0, so the two cases
         * cannot be told apart.
         */
        private int biz_id;

        private String icon;

        /**
         * Stored and returned as an int exactly as given; the double underscore is part of the
         * name and must match in the getter and setter.
         */
        private int type__type_unique;

        public int getBiz_id(){
            return this.biz_id;
        }

        public String getIcon(){
            return this.icon;
        }

        public int getType__type_unique(){
            return this.type__type_unique;
        }

        public void setBiz_id(int biz_id){
            this.biz_id = biz_id;
        }

        public void setIcon(String icon){
            this.icon = icon;
        }

        public void setType__type_unique(int type__type_unique){
            this.type__type_unique = type__type_unique;
        }

    }

    /**
     * Two-value record kept as a list in Data; an empty image string and a null one are both
     * passed through unchanged.
     */
    public class Advert_for_brand_select{

        /**
         * Int defaults to 0 when absent, like every int field in this tree.
         */
        private int brand__biz_id;

        private String img_url;

        public int getBrand__biz_id(){
            return this.brand__biz_id;
        }

        public String getImg_url(){
            return this.img_url;
        }

        public void setBrand__biz_id(int brand__biz_id){
            this.brand__biz_id = brand__biz_id;
        }

        public void setImg_url(String img_url){
            this.img_url = img_url;
        }

    }

    /**
     * Same four fields as Index_coupon_ad, but a separate type, so a value of one cannot be
     * assigned where the other is expected without copying field by field.
     */
    public class Index_potential_sales_ad{

        /**
         * Both this and goods_id are ints with no link enforced between them; either may be 0
         * while the other is set.
         */
        private int goods__biz_id;

        private int goods_id;

        private String img_url;

        /**
         * Stored as a String with no parsing or format check; the getter returns exactly what was
         * set, null included.
         */
        private String link_url;

        public int getGoods__biz_id(){
            return this.goods__biz_id;
        }

        public int getGoods_id(){
            return this.goods_id;
        }

        public String getImg_url(){
            return this.img_url;
        }

        public String getLink_url(){
            return this.link_url;
        }

        public void setGoods__biz_id(int goods__biz_id){
            this.goods__biz_id = goods__biz_id;
        }

        public void setGoods_id(int goods_id){
            this.goods_id = goods_id;
        }

        public void setImg_url(String img_url){
            this.img_url = img_url;
        }

        public void setLink_url(String link_url){
            this.link_url = link_url;
        }

    }

    /**
     * Mirrors Index_potential_sales_ad field for field; Index_advert_data holds one of each, so
     * the two types stay apart even though their shapes match.
     */
    public class Index_coupon_ad{

        private int goods__biz_id;

        private int goods_id;

        private String img_url;

        private String link_url;

        public int getGoods__biz_id(){
            return this.goods__biz_id;
        }

        public int getGoods_id(){
            return this.goods_id;
        }

        public String getImg_url(){
            return this.img_url;
        }

        public String getLink_url(){
            return this.link_url;
        }

        public void setGoods__biz_id(int goods__biz_id){
            this.goods__biz_id = goods__biz_id;
        }

        public void setGoods_id(int goods_id){
            this.goods_id = goods_id;
        }

        public void setImg_url(String img_url){
            this.img_url = img_url;
        }

        public void setLink_url(String link_url){
            this.link_url = link_url;
        }

    }

    /**
     * Groups the two ad records; each is null until its setter runs, so either, both or neither
     * may be present.
     */
    public class Index_advert_data{

        private Index_coupon_ad index_coupon_ad;

        private Index_potential_sales_ad index_potential_sales_ad;

        /**
         * Returns the held record reference directly; callers must null-check it before reading
         * its fields.
         */
        public Index_coupon_ad getIndex_coupon_ad(){
            return this.index_coupon_ad;
        }

        public Index_potential_sales_ad getIndex_potential_sales_ad(){
            return this.index_potential_sales_ad;
        }

        public void setIndex_coupon_ad(Index_coupon_ad index_coupon_ad){
            this.index_coupon_ad = index_coupon_ad;
        }

        public void setIndex_potential_sales_ad(Index_potential_sales_ad index_potential_sales_ad){
            this.index_potential_sales_ad = index_potential_sales_ad;
        }

    }

    /**
     * One item of the group list in Data: counts and stock are ints defaulting to 0, percent is a
     * float, and the price is kept as an Object so it can hold whatever type was stored.
     */
    public class Group_active_goods{

        /**
         * Int with no set of allowed values enforced here; any int round-trips unchanged.
         */
        private int active_goods_status;

        private int biz_id;

        /**
         * No relation between buyer_num and now_buyer_num, or between stock and now_stock, is
         * checked, so a current value may exceed its total.
         */
        private int buyer_num;

        private int goods__biz_id;

        private String goods__goods_name;

        private String goods__showcase_img_url;

        /**
         * Normalises the price only on read: a Double is rounded to the nearest whole number and
         * boxed as an Integer, while any other type comes back as stored, so the stored value
         * keeps its full precision. Callers receive either an Integer or the original object and
         * must not assume a Double.
         */
        public Object getGroup_active_price() {
            // instanceof is false for null, so an unset price skips rounding and comes back as
            // null from the else branch.
            if (group_active_price instanceof Double) {
                // Math.round adds one half and floors, giving a long that is then cast to int:
                // 19.5 gives 20, 19.49 gives 19, -2.5 gives -2, and NaN gives 0. The cast keeps
                // only the low 32 bits, so 3.0E9 rounds to 3000000000 and becomes -1294967296.
                return (int) Math.round((double)group_active_price);
            }else{
                // An Integer, Long, String or any other non-Double object is returned untouched,
                // so a caller may see several runtime types from this one getter.
                return group_active_price;
            }
        }

        /**
         * Declared after its getter; field order does not matter in Java. Typed Object so the same
         * field can hold a number or a string without conversion at set time.
         */
        private Object group_active_price;

        private int is_self;

        private int now_buyer_num;

        private int now_stock;

        /**
         * Float with no clamping; negative values, values above 1 or 100, and NaN are all stored
         * and returned as given.
         */
        private float percent;

        private int stock;

        public int getActive_goods_status(){
            return this.active_goods_status;
        }

        public int getBiz_id(){
            return this.biz_id;
        }

        public int getBuyer_num(){
            return this.buyer_num;
        }

        public int getGoods__biz_id(){
            return this.goods__biz_id;
        }

        public String getGoods__goods_name(){
            return this.goods__goods_name;
        }

        public String getGoods__showcase_img_url(){
            return this.goods__showcase_img_url;
        }

        public int getIs_self(){
            return this.is_self;
        }

        public int getNow_buyer_num(){
            return this.now_buyer_num;
        }

        public int getNow_stock(){
            return this.now_stock;
        }

        /**
         * Returns the raw float; unlike the price, no rounding or type change happens here.
         */
        public float getPercent(){
            return this.percent;
        }

        public int getStock(){
            return this.stock;
        }

        public void setActive_goods_status(int active_goods_status){
            this.active_goods_status = active_goods_status;
        }

        public void setBiz_id(int biz_id){
            this.biz_id = biz_id;
        }

        public void setBuyer_num(int buyer_num){
            this.buyer_num = buyer_num;
        }

        public void setGoods__biz_id(int goods__biz_id){
            this.goods__biz_id = goods__biz_id;
        }

        public void setGoods__goods_name(String goods__goods_name){
            this.goods__goods_name = goods__goods_name;
        }

        public void setGoods__showcase_img_url(String goods__showcase_img_url){
            this.goods__showcase_img_url = goods__showcase_img_url;
        }

        /**
         * Stores any object as is, with no conversion; rounding happens only in
         * getGroup_active_price, so reading the field through reflection would still show the
         * original Double.
         */
        public void setGroup_active_price(Object group_active_price){
            this.group_active_price = group_active_price;
        }

        public void setIs_self(int is_self){
            this.is_self = is_self;
        }

        public void setNow_buyer_num(int now_buyer_num){
            this.now_buyer_num = now_buyer_num;
        }

        public void setNow_stock(int now_stock){
            this.now_stock = now_stock;
        }

        public void setPercent(float percent){
            this.percent = percent;
        }

        public void setStock(int stock){
            this.stock = stock;
        }

    }

    /**
     * One record in Data with many independent fields; times are held as Strings and never parsed,
     * and nothing checks that the id fields agree with each other.
     */
    public class Customer_info{

        /**
         * Kept as text; this class does no date parsing, so the format is whatever was set, and
         * comparing two times here would be a string comparison.
         */
        private String apply_binding_time;

        private String audit_time;

        /**
         * Int defaulting to 0, the same value produced when it is explicitly set to 0.
         */
        private int auditor;

        private int biz_id;

        private String company_name;

        private int customer__biz_id;

        private String customer__customer_name;

        private String customer__portrait;

        private int customer_area;

        private int customer_id;

        private String employee_info__employee_name;

        private int employee_info_id;

        private String home_site_name;

        /**
         * Plain int with no uniqueness or ordering enforced across records; any sorting by it
         * happens outside this class.
         */
        private int idx;

        /**
         * Stored as a String, so leading zeros and separators are kept exactly as given.
         */
        private String mobile_no;

        private String sub_title;

        /**
         * Boolean defaulting to false when unset; the misspelling is part of the field name and
         * its getter and setter.
         */
        private boolean vaild;

        private String wechat_name;

        public String getApply_binding_time(){
            return this.apply_binding_time;
        }

        public String getAudit_time(){
            return this.audit_time;
        }

        public int getAuditor(){
            return this.auditor;
        }

        public int getBiz_id(){
            return this.biz_id;
        }

        public String getCompany_name(){
            return this.company_name;
        }

        public int getCustomer__biz_id(){
            return this.customer__biz_id;
        }

        public String getCustomer__customer_name(){
            return this.customer__customer_name;
        }

        public String getCustomer__portrait(){
            return this.customer__portrait;
        }

        public int getCustomer_area(){
            return this.customer_area;
        }

        public int getCustomer_id(){
            return this.customer_id;
        }

        public String getEmployee_info__employee_name(){
            return this.employee_info__employee_name;
        }

        public int getEmployee_info_id(){
            return this.employee_info_id;
        }

        public String getHome_site_name(){
            return this.home_site_name;
        }

        public int getIdx(){
            return this.idx;
        }

        public String getMobile_no(){
            return this.mobile_no;
        }

        public String getSub_title(){
            return this.sub_title;
        }

        /**
         * Uses get rather than is for a boolean; code that looks up accessors by name must ask for
         * getVaild.
         */
        public boolean getVaild(){
            return this.vaild;
        }

        public String getWechat_name(){
            return this.wechat_name;
        }

        public void setApply_binding_time(String apply_binding_time){
            this.apply_binding_time = apply_binding_time;
        }

        public void setAudit_time(String audit_time){
            this.audit_time = audit_time;
        }

        public void setAuditor(int auditor){
            this.auditor = auditor;
        }

        public void setBiz_id(int biz_id){
            this.biz_id = biz_id;
        }

        public void setCompany_name(String company_name){
            this.company_name = company_name;
        }

        public void setCustomer__biz_id(int customer__biz_id){
            this.customer__biz_id = customer__biz_id;
        }

        public void setCustomer__customer_name(String customer__customer_name){
            this.customer__customer_name = customer__customer_name;
        }

        public void setCustomer__portrait(String customer__portrait){
            this.customer__portrait = customer__portrait;
        }

        public void setCustomer_area(int customer_area){
            this.customer_area = customer_area;
        }

        public void setCustomer_id(int customer_id){
            this.customer_id = customer_id;
        }

        public void setEmployee_info__employee_name(String employee_info__employee_name){
            this.employee_info__employee_name = employee_info__employee_name;
        }

        public void setEmployee_info_id(int employee_info_id){
            this.employee_info_id = employee_info_id;
        }

        public void setHome_site_name(String home_site_name){
            this.home_site_name = home_site_name;
        }

        public void setIdx(int idx){
            this.idx = idx;
        }

        public void setMobile_no(String mobile_no){
            this.mobile_no = mobile_no;
        }

        public void setSub_title(String sub_title){
            this.sub_title = sub_title;
        }

        public void setVaild(boolean vaild){
            this.vaild = vaild;
        }

        public void setWechat_name(String wechat_name){
            this.wechat_name = wechat_name;
        }

    }

    /**
     * Entry in Data's push list; id and num are ints with no check that num is non-negative.
     */
    public class Goods_category_push_list{

        private String category_icon;

        private String category_name;

        private int id;

        private int num;

        public String getCategory_icon(){
            return this.category_icon;
        }

        public String getCategory_name(){
            return this.category_name;
        }

        public int getId(){
            return this.id;
        }

        public int getNum(){
            return this.num;
        }

        public void setCategory_icon(String category_icon){
            this.category_icon = category_icon;
        }

        public void setCategory_name(String category_name){
            this.category_name = category_name;
        }

        public void setId(int id){
            this.id = id;
        }

        public void setNum(int num){
            this.num = num;
        }

    }

    /**
     * One entry in Data's slide list; note that active_page__biz_id is a String while biz_id and
     * goods__biz_id are ints, so comparing them needs an explicit conversion.
     */
    public class Slide_list{

        /**
         * String, not int, so values like an empty string or non-digits pass through unchanged.
         */
        private String active_page__biz_id;

        private String active_page__type__type_unique;

        /**
         * Defaults to false, so a slide whose flag was never set reads as not available.
         */
        private boolean available;

        private int biz_id;

        private int goods__biz_id;

        private String goods__goods_name;

        /**
         * Int with no uniqueness or ordering enforced; the list in Data keeps whatever order it
         * was given.
         */
        private int idx;

        private String img_url;

        private String link_url;

        private String shop__shop_name;

        /**
         * Int defaulting to 0; nothing checks that it matches shop__shop_name.
         */
        private int shop_id;

        private String slide_name;

        public String getActive_page__biz_id(){
            return this.active_page__biz_id;
        }

        public String getActive_page__type__type_unique(){
            return this.active_page__type__type_unique;
        }

        public boolean getAvailable(){
            return this.available;
        }

        public int getBiz_id(){
            return this.biz_id;
        }

        public int getGoods__biz_id(){
            return this.goods__biz_id;
        }

        public String getGoods__goods_name(){
            return this.goods__goods_name;
        }

        public int getIdx(){
            return this.idx;
        }

        public String getImg_url(){
            return this.img_url;
        }

        public String getLink_url(){
            return this.link_url;
        }

        public String getShop__shop_name(){
            return this.shop__shop_name;
        }

        public int getShop_id(){
            return this.shop_id;
        }

        public String getSlide_name(){
            return this.slide_name;
        }

        public void setActive_page__biz_id(String active_page__biz_id){
            this.active_page__biz_id = active_page__biz_id;
        }

        public void setActive_page__type__type_unique(String active_page__type__type_unique){
            this.active_page__type__type_unique = active_page__type__type_unique;
        }

        public void setAvailable(boolean available){
            this.available = available;
        }

        public void setBiz_id(int biz_id){
            this.biz_id = biz_id;
        }

        public void setGoods__biz_id(int goods__biz_id){
            this.goods__biz_id = goods__biz_id;
        }

        public void setGoods__goods_name(String goods__goods_name){
            this.goods__goods_name = goods__goods_name;
        }

        public void setIdx(int idx){
            this.idx = idx;
        }

        public void setImg_url(String img_url){
            this.img_url = img_url;
        }

        public void setLink_url(String link_url){
            this.link_url = link_url;
        }

        public void setShop__shop_name(String shop__shop_name){
            this.shop__shop_name = shop__shop_name;
        }

        public void setShop_id(int shop_id){
            this.shop_id = shop_id;
        }

        public void setSlide_name(String slide_name){
            this.slide_name = slide_name;
        }

    }

    /**
     * List item in Data with three Object-typed prices returned unchanged, one Object sale price
     * that is rounded on read, and a separate double minimum price with a String companion field.
     */
    public class New_up_goods_list{

        private int biz_id;

        private String category_recomm_img_url;

        /**
         * Object so any type fits; unlike sale_price, this and the two fields below are never
         * converted on read.
         */
        private Object da_normal_price;

        private Object da_plus_price;

        private Object da_server_price;

        private String goods_name;

        private String index_recomm_img_url;

        /**
         * Double primitive, so it defaults to 0.0 and cannot represent absence; it is never
         * rounded by its getter.
         */
        private double minimum_price;

        /**
         * String kept beside the double minimum_price; no code here derives one from the other or
         * keeps them in step.
         */
        private String minimum_price_hide;

        private String new_recomm_right_img_url;

        /**
         * Defaults to false when unset.
         */
        private boolean on_sale;

        /**
         * Typed Object; its getter rounds a Double, so set and get may yield different types for
         * the same value.
         */
        private Object sale_price;

        private String shop__shop_name;

        private String showcase_img_url;

        private String sub_title;

        public int getBiz_id(){
            return this.biz_id;
        }

        public String getCategory_recomm_img_url(){
            return this.category_recomm_img_url;
        }

        /**
         * Returns the stored object as is, so a Double stays a Double here, in contrast to
         * getSale_price.
         */
        public Object getDa_normal_price(){
            return this.da_normal_price;
        }

        public Object getDa_plus_price(){
            return this.da_plus_price;
        }

        public Object getDa_server_price(){
            return this.da_server_price;
        }

        public String getGoods_name(){
            return this.goods_name;
        }

        public String getIndex_recomm_img_url(){
            return this.index_recomm_img_url;
        }

        public double getMinimum_price(){
            return this.minimum_price;
        }

        public String getMinimum_price_hide(){
            return this.minimum_price_hide;
        }

        public String getNew_recomm_right_img_url(){
            return this.new_recomm_right_img_url;
        }

        public boolean getOn_sale(){
            return this.on_sale;
        }

        /**
         * Same rule as getGroup_active_price: a Double such as 88.6 becomes the Integer 89, 88.4
         * becomes 88, and null or any non-Double value is returned unchanged.
         */
        public Object getSale_price() {
            if (sale_price instanceof Double) {
                // Unboxing cast is safe here because the instanceof check above has already
                // confirmed a Double; the long from Math.round is narrowed to int.
                return (int) Math.round((double)sale_price);
            }else{
                // Non-Double values, including an Integer already set, pass through, so repeated
                // reads never change the stored object.
                return sale_price;
            }
        }

        public String getShop__shop_name(){
            return this.shop__shop_name;
        }

        public String getShowcase_img_url(){
            return this.showcase_img_url;
        }

        public String getSub_title(){
            return this.sub_title;
        }

        public void setBiz_id(int biz_id){
            this.biz_id = biz_id;
        }

        public void setCategory_recomm_img_url(String category_recomm_img_url){
            this.category_recomm_img_url = category_recomm_img_url;
        }

        public void setDa_normal_price(Object da_normal_price){
            this.da_normal_price = da_normal_price;
        }

        public void setDa_plus_price(Object da_plus_price){
            this.da_plus_price = da_plus_price;
        }

        public void setDa_server_price(Object da_server_price){
            this.da_server_price = da_server_price;
        }

        public void setGoods_name(String goods_name){
            this.goods_name = goods_name;
        }

        public void setIndex_recomm_img_url(String index_recomm_img_url){
            this.index_recomm_img_url = index_recomm_img_url;
        }

        public void setMinimum_price(double minimum_price){
            this.minimum_price = minimum_price;
        }

        public void setMinimum_price_hide(String minimum_price_hide){
            this.minimum_price_hide = minimum_price_hide;
        }

        public void setNew_recomm_right_img_url(String new_recomm_right_img_url){
            this.new_recomm_right_img_url = new_recomm_right_img_url;
        }

        public void setOn_sale(boolean on_sale){
            this.on_sale = on_sale;
        }

        /**
         * No conversion at set time; a caller reading back a Double they set will get an Integer
         * from getSale_price.
         */
        public void setSale_price(Object sale_price){
            this.sale_price = sale_price;
        }

        public void setShop__shop_name(String shop__shop_name){
            this.shop__shop_name = shop__shop_name;
        }

        public void setShowcase_img_url(String showcase_img_url){
            this.showcase_img_url = showcase_img_url;
        }

        public void setSub_title(String sub_title){
            this.sub_title = sub_title;
        }

    }

    /**
     * Entry in Data's list with no price fields at all; only names, image strings, a sale flag and
     * an int id.
     */
    public class New_goods_recomm_list{

        private int biz_id;

        private String goods_name;

        private String new_recomm_left_img_url;

        /**
         * Defaults to false when unset.
         */
        private boolean on_sale;

        private String shop__shop_name;

        private String showcase_img_url;

        private String sub_title;

        public int getBiz_id(){
            return this.biz_id;
        }

        public String getGoods_name(){
            return this.goods_name;
        }

        public String getNew_recomm_left_img_url(){
            return this.new_recomm_left_img_url;
        }

        public boolean getOn_sale(){
            return this.on_sale;
        }

        public String getShop__shop_name(){
            return this.shop__shop_name;
        }

        public String getShowcase_img_url(){
            return this.showcase_img_url;
        }

        public String getSub_title(){
            return this.sub_title;
        }

        public void setBiz_id(int biz_id){
            this.biz_id = biz_id;
        }

        public void setGoods_name(String goods_name){
            this.goods_name = goods_name;
        }

        public void setNew_recomm_left_img_url(String new_recomm_left_img_url){
            this.new_recomm_left_img_url = new_recomm_left_img_url;
        }

        public void setOn_sale(boolean on_sale){
            this.on_sale = on_sale;
        }

        public void setShop__shop_name(String shop__shop_name){
            this.shop__shop_name = shop__shop_name;
        }

        public void setShowcase_img_url(String showcase_img_url){
            this.showcase_img_url = showcase_img_url;
        }

        public void setSub_title(String sub_title){
            this.sub_title = sub_title;
        }

    }

    /**
     * Held by Goods_category_list; id is an int while wx_id is a String, and no link between them
     * is checked.
     */
    public class Category_info{

        private String category_name;

        private int id;

        /**
         * Int with no ordering enforced across categories.
         */
        private int idx;

        private String wx_id;

        public String getCategory_name(){
            return this.category_name;
        }

        public int getId(){
            return this.id;
        }

        public int getIdx(){
            return this.idx;
        }

        public String getWx_id(){
            return this.wx_id;
        }

        public void setCategory_name(String category_name){
            this.category_name = category_name;
        }

        public void setId(int id){
            this.id = id;
        }

        public void setIdx(int idx){
            this.idx = idx;
        }

        public void setWx_id(String wx_id){
            this.wx_id = wx_id;
        }

    }

    /**
     * Price tier record: min_qty and max_qty are ints with no check that min is at most max, so an
     * inverted or zero range is stored as given.
     */
    public class Area_price_list{

        /**
         * Free text returned exactly as set; nothing parses or validates it.
         */
        private String area_price_content;

        private String area_price_name;

        /**
         * Defaults to 0 when unset, which is indistinguishable from an explicit 0 upper bound.
         */
        private int max_qty;

        private int min_qty;

        /**
         * Double primitive, so it reads 0.0 when unset and is never rounded by its getter.
         */
        private double nahuo_price;

        /**
         * Plain int defaulting to 0; no lookup or validation of what it refers to is done here.
         */
        private int parent;

        /**
         * Start and end are Strings, not parsed dates, so no check that the end follows the start
         * happens in this class.
         */
        private String valid_end_time;

        private String valid_start_time;

        public String getArea_price_content(){
            return this.area_price_content;
        }

        public String getArea_price_name(){
            return this.area_price_name;
        }

        public int getMax_qty(){
            return this.max_qty;
        }

        public int getMin_qty(){
            return this.min_qty;
        }

        public double getNahuo_price(){
            return this.nahuo_price;
        }

        public int getParent(){
            return this.parent;
        }

        public String getValid_end_time(){
            return this.valid_end_time;
        }

        public String getValid_start_time(){
            return this.valid_start_time;
        }

        public void setArea_price_content(String area_price_content){
            this.area_price_content = area_price_content;
        }

        public void setArea_price_name(String area_price_name){
            this.area_price_name = area_price_name;
        }

        public void setMax_qty(int max_qty){
            this.max_qty = max_qty;
        }

        public void setMin_qty(int min_qty){
            this.min_qty = min_qty;
        }

        public void setNahuo_price(double nahuo_price){
            this.nahuo_price = nahuo_price;
        }

        public void setParent(int parent){
            this.parent = parent;
        }

        public void setValid_end_time(String valid_end_time){
            this.valid_end_time = valid_end_time;
        }

        public void setValid_start_time(String valid_start_time){
            this.valid_start_time = valid_start_time;
        }

    }

    /**
     * Item type for Goods_category_list: shares the name, image, price and sale flag fields of
     * New_up_goods_list but has none of its three Object-typed prices, and its getSale_price
     * rounds the same way.
     */
    public class Goods_list{

        private int biz_id;

        private String category_recomm_img_url;

        private String goods_name;

        private String index_recomm_img_url;

        /**
         * Double, defaulting to 0.0; stored and returned unchanged.
         */
        private double minimum_price;

        private String minimum_price_hide;

        private boolean on_sale;

        /**
         * Object-typed so a number or a string can be stored; rounding applies only on read.
         */
        private Object sale_price;

        private String shop__shop_name;

        private String showcase_img_url;

        private String sub_title;

        public int getBiz_id(){
            return this.biz_id;
        }

        public String getCategory_recomm_img_url(){
            return this.category_recomm_img_url;
        }

        public String getGoods_name(){
            return this.goods_name;
        }

        public String getIndex_recomm_img_url(){
            return this.index_recomm_img_url;
        }

        public double getMinimum_price(){
            return this.minimum_price;
        }

        public String getMinimum_price_hide(){
            return this.minimum_price_hide;
        }

        public boolean getOn_sale(){
            return this.on_sale;
        }

        /**
         * Rounds a stored Double to the nearest int: 9.99 gives 10 and -0.5 gives 0, since
         * Math.round rounds halves upward; null and non-Double values come back unchanged.
         */
        public Object getSale_price() {
            if (sale_price instanceof Double) {
                // The cast from long to int keeps the low 32 bits, so a Double above
                // Integer.MAX_VALUE comes back as a negative or otherwise unrelated int.
                return (int) Math.round((double)sale_price);
            }else{
                return sale_price;
            }
        }

        public String getShop__shop_name(){
            return this.shop__shop_name;
        }

        public String getShowcase_img_url(){
            return this.showcase_img_url;
        }

        public String getSub_title(){
            return this.sub_title;
        }

        public void setBiz_id(int biz_id){
            this.biz_id = biz_id;
        }

        public void setCategory_recomm_img_url(String category_recomm_img_url){
            this.category_recomm_img_url = category_recomm_img_url;
        }

        public void setGoods_name(String goods_name){
            this.goods_name = goods_name;
        }

        public void setIndex_recomm_img_url(String index_recomm_img_url){
            this.index_recomm_img_url = index_recomm_img_url;
        }

        public void setMinimum_price(double minimum_price){
            this.minimum_price = minimum_price;
        }

        public void setMinimum_price_hide(String minimum_price_hide){
            this.minimum_price_hide = minimum_price_hide;
        }

        public void setOn_sale(boolean on_sale){
            this.on_sale = on_sale;
        }

        /**
         * No conversion here; the Double set here is seen as an Integer only through
         * getSale_price.
         */
        public void setSale_price(Object sale_price){
            this.sale_price = sale_price;
        }

        public void setShop__shop_name(String shop__shop_name){
            this.shop__shop_name = shop__shop_name;
        }

        public void setShowcase_img_url(String showcase_img_url){
            this.showcase_img_url = showcase_img_url;
        }

        public void setSub_title(String sub_title){
            this.sub_title = sub_title;
        }

    }

    /**
     * Pairs one Category_info with its list of Goods_list items; recomm_goods is a single String,
     * not a list, and nothing parses it.
     */
    public class Goods_category_list{

        /**
         * Null until set; callers must null-check before reading the category name or id.
         */
        private Category_info category_info;

        /**
         * Null until set, which is different from an empty list; iterate only after a null check.
         */
        private List<Goods_list> goods_list;

        private String recomm_goods;

        public Category_info getCategory_info(){
            return this.category_info;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this record.
         */
        public List<Goods_list> getGoods_list(){
            return this.goods_list;
        }

        public String getRecomm_goods(){
            return this.recomm_goods;
        }

        public void setCategory_info(Category_info category_info){
            this.category_info = category_info;
        }

        public void setGoods_list(List<Goods_list> goods_list){
            this.goods_list = goods_list;
        }

        public void setRecomm_goods(String recomm_goods){
            this.recomm_goods = recomm_goods;
        }

    }

    /**
     * List item in Data with the shared goods fields plus brand and category name strings; it has
     * no sale_price field, so only the double minimum_price is available here.
     */
    public class Brand_selection_list{

        private int biz_id;

        private String brand__brand_name;

        private String category_recomm_img_url;

        private String goods_name;

        private String index_recomm_img_url;

        /**
         * Double primitive; reads 0.0 when unset and is never rounded.
         */
        private double minimum_price;

        private String minimum_price_hide;

        private String new_recomm_right_img_url;

        /**
         * Defaults to false when unset.
         */
        private boolean on_sale;

        private String product_category__category_name;

        private String shop__shop_name;

        private String showcase_img_url;

        private String sub_title;

        public int getBiz_id(){
            return this.biz_id;
        }

        public String getBrand__brand_name(){
            return this.brand__brand_name;
        }

        public String getCategory_recomm_img_url(){
            return this.category_recomm_img_url;
        }

        public String getGoods_name(){
            return this.goods_name;
        }

        public String getIndex_recomm_img_url(){
            return this.index_recomm_img_url;
        }

        public double getMinimum_price(){
            return this.minimum_price;
        }

        public String getMinimum_price_hide(){
            return this.minimum_price_hide;
        }

        public String getNew_recomm_right_img_url(){
            return this.new_recomm_right_img_url;
        }

        public boolean getOn_sale(){
            return this.on_sale;
        }

        public String getProduct_category__category_name(){
            return this.product_category__category_name;
        }

        public String getShop__shop_name(){
            return this.shop__shop_name;
        }

        public String getShowcase_img_url(){
            return this.showcase_img_url;
        }

        public String getSub_title(){
            return this.sub_title;
        }

        public void setBiz_id(int biz_id){
            this.biz_id = biz_id;
        }

        public void setBrand__brand_name(String brand__brand_name){
            this.brand__brand_name = brand__brand_name;
        }

        public void setCategory_recomm_img_url(String category_recomm_img_url){
            this.category_recomm_img_url = category_recomm_img_url;
        }

        public void setGoods_name(String goods_name){
            this.goods_name = goods_name;
        }

        public void setIndex_recomm_img_url(String index_recomm_img_url){
            this.index_recomm_img_url = index_recomm_img_url;
        }

        public void setMinimum_price(double minimum_price){
            this.minimum_price = minimum_price;
        }

        public void setMinimum_price_hide(String minimum_price_hide){
            this.minimum_price_hide = minimum_price_hide;
        }

        public void setNew_recomm_right_img_url(String new_recomm_right_img_url){
            this.new_recomm_right_img_url = new_recomm_right_img_url;
        }

        public void setOn_sale(boolean on_sale){
            this.on_sale = on_sale;
        }

        public void setProduct_category__category_name(String product_category__category_name){
            this.product_category__category_name = product_category__category_name;
        }

        public void setShop__shop_name(String shop__shop_name){
            this.shop__shop_name = shop__shop_name;
        }

        public void setShowcase_img_url(String showcase_img_url){
            this.showcase_img_url = showcase_img_url;
        }

        public void setSub_title(String sub_title){
            this.sub_title = sub_title;
        }

    }

    /**
     * Single record in Data, not a list; is_kill defaults to false and the two strings to null.
     */
    public class Sec_kill_info{

        private int biz_id;

        private boolean is_kill;

        private String kill_img;

        private String kill_name;

        public int getBiz_id(){
            return this.biz_id;
        }

        /**
         * Boolean read with a get prefix, so name-based accessor lookups must use getIs_kill.
         */
        public boolean getIs_kill(){
            return this.is_kill;
        }

        public String getKill_img(){
            return this.kill_img;
        }

        public String getKill_name(){
            return this.kill_name;
        }

        public void setBiz_id(int biz_id){
            this.biz_id = biz_id;
        }

        public void setIs_kill(boolean is_kill){
            this.is_kill = is_kill;
        }

        public void setKill_img(String kill_img){
            this.kill_img = kill_img;
        }

        public void setKill_name(String kill_name){
            this.kill_name = kill_name;
        }

    }

    /**
     * Same fields as Brand_selection_list minus the brand and category names; no sale_price, so no
     * rounding logic applies here.
     */
    public class Same_cate_goods_list{

        private int biz_id;

        private String category_recomm_img_url;

        private String goods_name;

        private String index_recomm_img_url;

        /**
         * Double primitive, 0.0 when unset; returned as stored.
         */
        private double minimum_price;

        private String minimum_price_hide;

        private String new_recomm_right_img_url;

        private boolean on_sale;

        private String shop__shop_name;

        private String showcase_img_url;

        private String sub_title;

        public int getBiz_id(){
            return this.biz_id;
        }

        public String getCategory_recomm_img_url(){
            return this.category_recomm_img_url;
        }

        public String getGoods_name(){
            return this.goods_name;
        }

        public String getIndex_recomm_img_url(){
            return this.index_recomm_img_url;
        }

        public double getMinimum_price(){
            return this.minimum_price;
        }

        public String getMinimum_price_hide(){
            return this.minimum_price_hide;
        }

        public String getNew_recomm_right_img_url(){
            return this.new_recomm_right_img_url;
        }

        public boolean getOn_sale(){
            return this.on_sale;
        }

        public String getShop__shop_name(){
            return this.shop__shop_name;
        }

        public String getShowcase_img_url(){
            return this.showcase_img_url;
        }

        public String getSub_title(){
            return this.sub_title;
        }

        public void setBiz_id(int biz_id){
            this.biz_id = biz_id;
        }

        public void setCategory_recomm_img_url(String category_recomm_img_url){
            this.category_recomm_img_url = category_recomm_img_url;
        }

        public void setGoods_name(String goods_name){
            this.goods_name = goods_name;
        }

        public void setIndex_recomm_img_url(String index_recomm_img_url){
            this.index_recomm_img_url = index_recomm_img_url;
        }

        public void setMinimum_price(double minimum_price){
            this.minimum_price = minimum_price;
        }

        public void setMinimum_price_hide(String minimum_price_hide){
            this.minimum_price_hide = minimum_price_hide;
        }

        public void setNew_recomm_right_img_url(String new_recomm_right_img_url){
            this.new_recomm_right_img_url = new_recomm_right_img_url;
        }

        public void setOn_sale(boolean on_sale){
            this.on_sale = on_sale;
        }

        public void setShop__shop_name(String shop__shop_name){
            this.shop__shop_name = shop__shop_name;
        }

        public void setShowcase_img_url(String showcase_img_url){
            this.showcase_img_url = showcase_img_url;
        }

        public void setSub_title(String sub_title){
            this.sub_title = sub_title;
        }

    }

    /**
     * Smallest record: an int column id and an image string, both returned exactly as set.
     */
    public class Column_pictures{

        private int column_id;

        private String image_url;

        public int getColumn_id(){
            return this.column_id;
        }

        public String getImage_url(){
            return this.image_url;
        }

        public void setColumn_id(int column_id){
            this.column_id = column_id;
        }

        public void setImage_url(String image_url){
            this.image_url = image_url;
        }

    }

    /**
     * Payload root under HomeResp: six fields hold a single record or an int, and every other
     * field is a List; each list is null until set rather than empty, so callers must check for
     * null before iterating.
     */
    public class Data{

        private Active_info active_info;

        private List<Advert_for_brand_select> advert_for_brand_select;

        private List<Brand_selection_list> brand_selection_list;

        /**
         * Plain int, 0 when unset; no unit or range is enforced here.
         */
        private int cachetime;

        private List<Column_pictures> column_pictures;

        /**
         * Single record, null when absent; its string fields may each be null independently.
         */
        private Customer_info customer_info;

        /**
         * Nested two levels deep: each entry holds its own Category_info and Goods_list items, so
         * reaching a goods name needs two null checks plus list access.
         */
        private List<Goods_category_list> goods_category_list;

        private List<Goods_category_push_list> goods_category_push_list;

        /**
         * Items of this list carry the rounding price getter, so prices read from them may be
         * Integer or another type.
         */
        private List<Group_active_goods> group_active_goods;

        /**
         * Single record holding two ad records; either level may be null.
         */
        private Index_advert_data index_advert_data;

        private List<New_goods_recomm_list> new_goods_recomm_list;

        /**
         * Items here expose both raw Object prices and a rounded sale price.
         */
        private List<New_up_goods_list> new_up_goods_list;

        private List<Same_cate_goods_list> same_cate_goods_list;

        private Sec_kill_info sec_kill_info;

        private List<Slide_list> slide_list;

        public Active_info getActive_info(){
            return this.active_info;
        }

        /**
         * Like every list getter here, returns the stored list reference directly, so changes made
         * through it are seen by later readers.
         */
        public List<Advert_for_brand_select> getAdvert_for_brand_select(){
            return this.advert_for_brand_select;
        }

        public List<Brand_selection_list> getBrand_selection_list(){
            return this.brand_selection_list;
        }

        public int getCachetime(){
            return this.cachetime;
        }

        public List<Column_pictures> getColumn_pictures(){
            return this.column_pictures;
        }

        public Customer_info getCustomer_info(){
            return this.customer_info;
        }

        public List<Goods_category_list> getGoods_category_list(){
            return this.goods_category_list;
        }

        public List<Goods_category_push_list> getGoods_category_push_list(){
            return this.goods_category_push_list;
        }

        /**
         * Returns null if the list was never set; an empty list means it was set with no items.
         */
        public List<Group_active_goods> getGroup_active_goods(){
            return this.group_active_goods;
        }

        public Index_advert_data getIndex_advert_data(){
            return this.index_advert_data;
        }

        public List<New_goods_recomm_list> getNew_goods_recomm_list(){
            return this.new_goods_recomm_list;
        }

        public List<New_up_goods_list> getNew_up_goods_list(){
            return this.new_up_goods_list;
        }

        public List<Same_cate_goods_list> getSame_cate_goods_list(){
            return this.same_cate_goods_list;
        }

        public Sec_kill_info getSec_kill_info(){
            return this.sec_kill_info;
        }

        public List<Slide_list> getSlide_list(){
            return this.slide_list;
        }

        public void setActive_info(Active_info active_info){
            this.active_info = active_info;
        }

        /**
         * Stores the caller's list reference without copying; modifying that list afterwards
         * changes what this record returns.
         */
        public void setAdvert_for_brand_select(List<Advert_for_brand_select> advert_for_brand_select){
            this.advert_for_brand_select = advert_for_brand_select;
        }

        public void setBrand_selection_list(List<Brand_selection_list> brand_selection_list){
            this.brand_selection_list = brand_selection_list;
        }

        /**
         * Accepts any int, including negative values, without checks.
         */
        public void setCachetime(int cachetime){
            this.cachetime = cachetime;
        }

        public void setColumn_pictures(List<Column_pictures> column_pictures){
            this.column_pictures = column_pictures;
        }

        public void setCustomer_info(Customer_info customer_info){
            this.customer_info = customer_info;
        }

        /**
         * Replaces the whole nested category list; the previous list is no longer reachable from
         * this record.
         */
        public void setGoods_category_list(List<Goods_category_list> goods_category_list){
            this.goods_category_list = goods_category_list;
        }

        public void setGoods_category_push_list(List<Goods_category_push_list> goods_category_push_list){
            this.goods_category_push_list = goods_category_push_list;
        }

        public void setGroup_active_goods(List<Group_active_goods> group_active_goods){
            this.group_active_goods = group_active_goods;
        }

        public void setIndex_advert_data(Index_advert_data index_advert_data){
            this.index_advert_data = index_advert_data;
        }

        public void setNew_goods_recomm_list(List<New_goods_recomm_list> new_goods_recomm_list){
            this.new_goods_recomm_list = new_goods_recomm_list;
        }

        public void setNew_up_goods_list(List<New_up_goods_list> new_up_goods_list){
            this.new_up_goods_list = new_up_goods_list;
        }

        public void setSame_cate_goods_list(List<Same_cate_goods_list> same_cate_goods_list){
            this.same_cate_goods_list = same_cate_goods_list;
        }

        public void setSec_kill_info(Sec_kill_info sec_kill_info){
            this.sec_kill_info = sec_kill_info;
        }

        /**
         * Last setter of the payload; like the others, it stores null as given, which later makes
         * getSlide_list return null.
         */
        public void setSlide_list(List<Slide_list> slide_list){
            this.slide_list = slide_list;
        }

    }
}
