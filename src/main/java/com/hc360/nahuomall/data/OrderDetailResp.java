/*
 * Holds an order-detail reply as plain mutable objects. A top-level code and message sit beside a
 * Data object, which carries an Invoice_info, an Order_info and several flat values and lists.
 * Order_info owns a list of Goods_list entries, so a reader walks from the reply through Data and
 * Order_info down to each goods line. No class validates or links its values: each setter stores
 * its argument as given, and most getters hand back the stored value or reference unchanged. The
 * exceptions are the shipping cost, total price and unit price getters, which turn a stored Double
 * into a rounded Integer.
 */
package com.hc360.nahuomall.data;

import java.util.List;
import java.util.Map;

/**
 * All fields start at their defaults (0 or null), so getData() returns null and getCode() returns
 * 0 until the matching setter is called.
 */
public class OrderDetailResp {

    private int code;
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
     * Data is a non-static inner class, so code outside OrderDetailResp must create it through an
     * enclosing instance, as in outer.new Data(). Invoice_info, Order_info and Goods_list below
     * follow the same rule, and making any of them static would change how they are built.
     */
    public class Data {

        private String app_id;
        /**
         * bonus_amount is a float and goods_price_count a double, and neither passes through the
         * Double-to-Integer rounding used for the Object-typed prices in Order_info, so their
         * getters return fractional values unchanged.
         */
        private float bonus_amount;
        private int can_inv_state;
        private boolean can_rights;
        private boolean change_mark;
        private double goods_price_count;
        private boolean has_get;
        private Invoice_info invoice_info;
        private String jsapi_ticket;
        private String nonce_str;
        /**
         * Each entry is a free-form string-to-string map with no key set enforced here, so readers
         * must expect Map.get to return null for a key an entry lacks.
         */
        private List<Map<String,String>> offline_payments;
        private Order_info order_info;
        private String payment_no;
        private List<String> recognition;

        private String sha1_str;

        private String share_link;
        private int ten_pay_state;
        private String timestamp;
        private String wx_app_id;

        public String getApp_id() {
            return app_id;
        }

        public float getBonus_amount() {
            return bonus_amount;
        }

        public int getCan_inv_state() {
            return can_inv_state;
        }

        public boolean getCan_rights() {
            return can_rights;
        }

        public boolean getChange_mark() {
            return change_mark;
        }

        public double getGoods_price_count() {
            return goods_price_count;
        }

        public boolean getHas_get() {
            return has_get;
        }

        public Invoice_info getInvoice_info() {
            return invoice_info;
        }

        public String getJsapi_ticket() {
            return jsapi_ticket;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * the result changes this Data object.
         */
        public List<Map<String, String>> getOffline_payments() {
            return offline_payments;
        }

        public Order_info getOrder_info() {
            return order_info;
        }

        public String getPayment_no() {
            return payment_no;
        }

        /**
         * Same sharing as the other list getters: the caller receives the live list, or null if
         * setRecognition was never called.
         */
        public List<String> getRecognition() {
            return recognition;
        }

        public String getSha1_str() {
            return sha1_str;
        }

        public String getShare_link() {
            return share_link;
        }

        public int getTen_pay_state() {
            return ten_pay_state;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getWx_app_id() {
            return wx_app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setBonus_amount(float bonus_amount) {
            this.bonus_amount = bonus_amount;
        }

        public void setCan_inv_state(int can_inv_state) {
            this.can_inv_state = can_inv_state;
        }

        public void setCan_rights(boolean can_rights) {
            this.can_rights = can_rights;
        }

        public void setChange_mark(boolean change_mark) {
            this.change_mark = change_mark;
        }

        public void setGoods_price_count(double goods_price_count) {
            this.goods_price_count = goods_price_count;
        }

        public void setHas_get(boolean has_get) {
            this.has_get = has_get;
        }

        public void setInvoice_info(Invoice_info invoice_info) {
            this.invoice_info = invoice_info;
        }

        public void setJsapi_ticket(String jsapi_ticket) {
            this.jsapi_ticket = jsapi_ticket;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public void setOffline_payments(List<Map<String, String>> offline_payments) {
            this.offline_payments = offline_payments;
        }

        public void setOrder_info(Order_info order_info) {
            this.order_info = order_info;
        }

        public void setPayment_no(String payment_no) {
            this.payment_no = payment_no;
        }

        public void setRecognition(List<String> recognition) {
            this.recognition = recognition;
        }

        public void setSha1_str(String sha1_str) {
            this.sha1_str = sha1_str;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        public void setTen_pay_state(int ten_pay_state) {
            this.ten_pay_state = ten_pay_state;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setWx_app_id(String wx_app_id) {
            this.wx_app_id = wx_app_id;
        }
    }

    /**
     * invoice_type and title are bare int codes with no constants or mapping defined in this
     * class. Any meaning given to a number is decided by the code that reads it.
     */
    public class Invoice_info {

        private String company_name;
        private String email;
        private int invoice_type;
        private String phone;
        private String registered_address;
        private String registered_bank;
        private String registered_bank_account;
        private String registered_phone;
        private String taxpayer_identity;
        private int title;

        public String getCompany_name() {
            return company_name;
        }

        public String getEmail() {
            return email;
        }

        public int getInvoice_type() {
            return invoice_type;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegistered_address() {
            return registered_address;
        }

        public String getRegistered_bank() {
            return registered_bank;
        }

        public String getRegistered_bank_account() {
            return registered_bank_account;
        }

        public String getRegistered_phone() {
            return registered_phone;
        }

        public String getTaxpayer_identity() {
            return taxpayer_identity;
        }

        public int getTitle() {
            return title;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setInvoice_type(int invoice_type) {
            this.invoice_type = invoice_type;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRegistered_address(String registered_address) {
            this.registered_address = registered_address;
        }

        public void setRegistered_bank(String registered_bank) {
            this.registered_bank = registered_bank;
        }

        public void setRegistered_bank_account(String registered_bank_account) {
            this.registered_bank_account = registered_bank_account;
        }

        public void setRegistered_phone(String registered_phone) {
            this.registered_phone = registered_phone;
        }

        public void setTaxpayer_identity(String taxpayer_identity) {
            this.taxpayer_identity = taxpayer_identity;
        }

        public void setTitle(int title) {
            this.title = title;
        }
    }

    /**
     * The time fields (create_time, deliver_time, finish_time, payment_time, receipt_time) are
     * kept as Strings, so nothing here parses or orders them, and comparing two times needs
     * parsing by the caller. order_state and order_state_name are stored separately, and nothing
     * keeps them in agreement.
     */
    public class Order_info {

        private String address__address;
        private String address__customer_name;
        private String address__district__district_name;
        private String address__phone_no;
        private int address_id;
        private int biz_id;
        private boolean can_return;
        private String create_time;
        private String deliver_time;
        private String finish_time;
        /**
         * The goods lines of this order. The list is never null-checked or defaulted, so it stays
         * null until setGoods_list runs.
         */
        private List<Goods_list> goods_list;
        private int integral_amount;
        private String order_no;
        private int order_ship_cost_type;
        private int order_state;
        private String order_state_name;
        private String payment_time;
        private int payment_type__payment_type;
        private String payment_type_name;
        private String receipt_time;
        private String remarks;
        /**
         * Typed Object rather than double so the field can stay null until set and the getter can
         * return an Integer. The setter always stores a boxed Double. total_price below works the
         * same way.
         */
        private Object shipping_cost;
        private int shop__biz_id;
        private String shop__shop_name;
        private Object total_price;

        public String getAddress__address() {
            return address__address;
        }

        public String getAddress__customer_name() {
            return address__customer_name;
        }

        public String getAddress__district__district_name() {
            return address__district__district_name;
        }

        public String getAddress__phone_no() {
            return address__phone_no;
        }

        public int getAddress_id() {
            return address_id;
        }

        public int getBiz_id() {
            return biz_id;
        }

        public boolean getCan_return() {
            return can_return;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDeliver_time() {
            return deliver_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        /**
         * Returns the live list, so changes made by callers are seen by every later reader of this
         * Order_info.
         */
        public List<Goods_list> getGoods_list() {
            return goods_list;
        }

        public int getIntegral_amount() {
            return integral_amount;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_ship_cost_type() {
            return order_ship_cost_type;
        }

        public int getOrder_state() {
            return order_state;
        }

        public String getOrder_state_name() {
            return order_state_name;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public int getPayment_type__payment_type() {
            return payment_type__payment_type;
        }

        public String getPayment_type_name() {
            return payment_type_name;
        }

        public String getReceipt_time() {
            return receipt_time;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * Math.round rounds halves toward positive infinity and returns a long, which is then
         * narrowed to int: 12.5 gives 13, 12.49 gives 12, -2.5 gives -2, and NaN gives 0. Callers
         * get an Integer, so casting the result to Double throws ClassCastException. Any value
         * that is not a Double, including null when the setter was never called, is returned as
         * is.
         */
        public Object getShipping_cost() {
            if (shipping_cost instanceof Double){
                return (int)Math.round((Double)shipping_cost);
            }
            return shipping_cost;
        }

        public int getShop__biz_id() {
            return shop__biz_id;
        }

        public String getShop__shop_name() {
            return shop__shop_name;
        }

        /**
         * Same rounding rule as getShipping_cost: a stored 99.99 comes back as Integer 100, and
         * 99.5 as 100. A long outside the int range keeps only its low 32 bits after the cast.
         */
        public Object getTotal_price() {
            if (total_price instanceof Double){
                return (int)Math.round((Double)total_price);
            }
            return total_price;
        }

        public void setAddress__address(String address__address) {
            this.address__address = address__address;
        }

        public void setAddress__customer_name(String address__customer_name) {
            this.address__customer_name = address__customer_name;
        }

        public void setAddress__district__district_name(String address__district__district_name) {
            this.address__district__district_name = address__district__district_name;
        }

        public void setAddress__phone_no(String address__phone_no) {
            this.address__phone_no = address__phone_no;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setCan_return(boolean can_return) {
            this.can_return = can_return;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDeliver_time(String deliver_time) {
            this.deliver_time = deliver_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public void setGoods_list(List<Goods_list> goods_list) {
            this.goods_list = goods_list;
        }

        public void setIntegral_amount(int integral_amount) {
            this.integral_amount = integral_amount;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrder_ship_cost_type(int order_ship_cost_type) {
            this.order_ship_cost_type = order_ship_cost_type;
        }

        public void setOrder_state(int order_state) {
            this.order_state = order_state;
        }

        public void setOrder_state_name(String order_state_name) {
            this.order_state_name = order_state_name;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public void setPayment_type__payment_type(int payment_type__payment_type) {
            this.payment_type__payment_type = payment_type__payment_type;
        }

        public void setPayment_type_name(String payment_type_name) {
            this.payment_type_name = payment_type_name;
        }

        public void setReceipt_time(String receipt_time) {
            this.receipt_time = receipt_time;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * The primitive parameter is autoboxed to Double, so after any call the getter takes its
         * rounding branch, and this setter can never put null back.
         */
        public void setShipping_cost(double shipping_cost) {
            this.shipping_cost = shipping_cost;
        }

        public void setShop__biz_id(int shop__biz_id) {
            this.shop__biz_id = shop__biz_id;
        }

        public void setShop__shop_name(String shop__shop_name) {
            this.shop__shop_name = shop__shop_name;
        }

        /**
         * Boxes to Double just as setShipping_cost does, so getTotal_price will then always return
         * a rounded Integer.
         */
        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }
    }

    /**
     * One goods line of an Order_info. It is a separate type from OrderResp.Goods_list despite the
     * shared simple name, and its fields differ: only this one has biz_id, goods__biz_id and
     * rightsinfo_biz_id. Instances of one cannot be passed where the other is expected.
     */
    public class Goods_list {

        private int biz_id;
        /**
         * bonus_price is a plain int and is returned as stored, unlike unit_price, which is held
         * as an Object and rounded on read.
         */
        private int bonus_price;
        private int goods__biz_id;
        private String goods__goods_name;
        private String goods_spec__spec_names;
        private int is_self;
        private int qty;
        private int rightsinfo_biz_id;
        private int shop_ch;
        private String shop_ch_name;
        private String thumb_url;
        private Object unit_price;

        public int getBiz_id() {
            return biz_id;
        }

        public int getBonus_price() {
            return bonus_price;
        }

        public int getGoods__biz_id() {
            return goods__biz_id;
        }

        public String getGoods__goods_name() {
            return goods__goods_name;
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

        public int getRightsinfo_biz_id() {
            return rightsinfo_biz_id;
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
         * Rounds a stored Double to an Integer as the order-level price getters do: 3.5 gives 4
         * and 3.4 gives 3. qty is not applied here, so a line total must be worked out by the
         * caller, and rounding happens before any such multiplication.
         */
        public Object getUnit_price() {
            if (unit_price instanceof Double){
                return (int)Math.round((Double)unit_price);
            }
            return unit_price;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setBonus_price(int bonus_price) {
            this.bonus_price = bonus_price;
        }

        public void setGoods__biz_id(int goods__biz_id) {
            this.goods__biz_id = goods__biz_id;
        }

        public void setGoods__goods_name(String goods__goods_name) {
            this.goods__goods_name = goods__goods_name;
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

        public void setRightsinfo_biz_id(int rightsinfo_biz_id) {
            this.rightsinfo_biz_id = rightsinfo_biz_id;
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
         * The autoboxed Double makes getUnit_price return an Integer from then on. The field can
         * be null only if this setter was never called.
         */
        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }
    }
}
