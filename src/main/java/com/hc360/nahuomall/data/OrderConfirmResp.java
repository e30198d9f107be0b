/*
 * Holds a reply made of an int code, a message string and a Data payload, all as plain mutable
 * beans with one getter and one setter per field. Data groups one CustomerAddress with lists of
 * Goods_list, Payment_list, User_card_list and Customer_invoice entries, plus shipping costs and
 * counts. Every nested type is a non-static inner class, so in plain Java each instance must be
 * created through an enclosing OrderConfirmResp, as in resp.new Data(). No setter checks or copies
 * its input, so objects and lists are stored and handed back by reference. Three amount fields are
 * typed Object, and their getters turn a stored Double into a rounded Integer while passing any
 * other value through.
 */
package com.hc360.nahuomall.data;

import java.util.List;

/**
 * Fields start at 0 or null until set, so reading getCode alone cannot tell an unset code from an
 * explicit 0.
 */
public class OrderConfirmResp {
    private int code;
    /**
     * Stays null until setData is called; every nested list and the address are reached through
     * it, so callers must check it before going deeper.
     */
    private Data data;
    private String message;

    public int getCode() {
        return this.code;
    }

    /**
     * Returns the stored Data itself, so changes made through it show in this reply.
     */
    public Data getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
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
     * As an inner class, each Data keeps a hidden reference to the OrderConfirmResp that created
     * it and cannot be built without one.
     */
    public class Data {
        /**
         * Typed Object so any value can be stored here; setBonus_amount accepts any Object, so a
         * String or Float stored here comes back unchanged from the getter, and only a Double is
         * rounded.
         */
        private Object bonus_amount;
        private String cart_item_dict;
        private CustomerAddress customerAddress;
        /**
         * Kept by reference and may be null; nothing here limits how many invoice entries it
         * holds.
         */
        private List<Customer_invoice> customer_invoice;
        /**
         * The shipping cost fields here are ints, so a fractional cost cannot be held in them.
         */
        private int ems_shipping_cost;
        private int express_shipping_cost;
        private int goods_count;
        private List<Goods_list> goods_list;
        private String hide_sale;
        /**
         * Shares getBonus_amount's Object typing and rounding getter, but its setter only accepts
         * an int.
         */
        private Object integral_amount;
        /**
         * Booleans default to false, so an unset flag reads the same as an explicit false.
         */
        private boolean is_need_shipping;
        private int max_shipping_cost;
        private boolean no_address;
        private List<Payment_list> payment_list;
        private int post_shipping_cost;
        /**
         * The only fractional amount in Data held as a primitive double, so unlike the Object
         * amounts it is returned as stored with no rounding.
         */
        private double sale_price_count;
        private List<User_card_list> user_card_list;

        public Object getBonus_amount() {
            // The amount is returned as null when unset, as a rounded Integer when it holds a
            // Double, and otherwise as the same object that was stored. Callers must check the
            // runtime type before using it as a number.
            // a Double value is handed out rounded to an Integer
            if (this.bonus_amount instanceof Double) {
                // Math.round returns a long, which the cast narrows to int before boxing; for
                // example 12.5 becomes 13 and -2.5 becomes -2, because halves round toward
                // positive infinity, and a value beyond the int range wraps around.
                return (int) Math.round((Double) this.bonus_amount);
            }

            return this.bonus_amount;
        }

        public String getCart_item_dict() {
            return this.cart_item_dict;
        }

        public CustomerAddress getCustomerAddress() {
            return this.customerAddress;
        }

        public List<Customer_invoice> getCustomer_invoice() {
            return this.customer_invoice;
        }

        public int getEms_shipping_cost() {
            return this.ems_shipping_cost;
        }

        public int getExpress_shipping_cost() {
            return this.express_shipping_cost;
        }

        public int getGoods_count() {
            return this.goods_count;
        }

        public List<Goods_list> getGoods_list() {
            return this.goods_list;
        }

        public String getHide_sale() {
            return this.hide_sale;
        }

        /**
         * Follows the same rule as getBonus_amount: the caller gets null, a rounded Integer for a
         * stored Double, or the stored object otherwise, and must check the runtime type before
         * casting.
         */
        public Object getIntegral_amount() {
            // a Double value is handed out rounded to an Integer
            if (this.integral_amount instanceof Double) {
                // For example, a stored 7.49 gives Integer 7 and a stored 7.5 gives Integer 8.
                return (int) Math.round((Double) this.integral_amount);
            }

            return this.integral_amount;
        }

        public boolean getIs_need_shipping() {
            return this.is_need_shipping;
        }

        public int getMax_shipping_cost() {
            return this.max_shipping_cost;
        }

        public boolean getNo_address() {
            return this.no_address;
        }

        public List<Payment_list> getPayment_list() {
            return this.payment_list;
        }

        public int getPost_shipping_cost() {
            return this.post_shipping_cost;
        }

        public double getSale_price_count() {
            return this.sale_price_count;
        }

        public List<User_card_list> getUser_card_list() {
            return this.user_card_list;
        }

        /**
         * Takes any Object without a check, so the rounding in getBonus_amount is the only change
         * ever applied to what is stored here.
         */
        public void setBonus_amount(Object bonus_amount) {
            this.bonus_amount = bonus_amount;
        }

        public void setCart_item_dict(String cart_item_dict) {
            this.cart_item_dict = cart_item_dict;
        }

        public void setCustomerAddress(CustomerAddress customerAddress) {
            this.customerAddress = customerAddress;
        }

        /**
         * Stores the caller's list itself, so later edits to that list show through
         * getCustomer_invoice, and null is stored as given.
         */
        public void setCustomer_invoice(List<Customer_invoice> customer_invoice) {
            this.customer_invoice = customer_invoice;
        }

        public void setEms_shipping_cost(int ems_shipping_cost) {
            this.ems_shipping_cost = ems_shipping_cost;
        }

        public void setExpress_shipping_cost(int express_shipping_cost) {
            this.express_shipping_cost = express_shipping_cost;
        }

        public void setGoods_count(int goods_count) {
            this.goods_count = goods_count;
        }

        /**
         * Like the other list setters, keeps the given list by reference and accepts null or an
         * empty list alike.
         */
        public void setGoods_list(List<Goods_list> goods_list) {
            this.goods_list = goods_list;
        }

        public void setHide_sale(String hide_sale) {
            this.hide_sale = hide_sale;
        }

        /**
         * Takes an int while the field and getter use Object, so a value written here is a boxed
         * Integer and reads back unchanged, never rounded.
         */
        public void setIntegral_amount(int integral_amount) {
            this.integral_amount = integral_amount;
        }

        public void setIs_need_shipping(boolean is_need_shipping) {
            this.is_need_shipping = is_need_shipping;
        }

        public void setMax_shipping_cost(int max_shipping_cost) {
            this.max_shipping_cost = max_shipping_cost;
        }

        public void setNo_address(boolean no_address) {
            this.no_address = no_address;
        }

        /**
         * Stores the list by reference; nothing checks the available flag of its entries.
         */
        public void setPayment_list(List<Payment_list> payment_list) {
            this.payment_list = payment_list;
        }

        public void setPost_shipping_cost(int post_shipping_cost) {
            this.post_shipping_cost = post_shipping_cost;
        }

        public void setSale_price_count(double sale_price_count) {
            this.sale_price_count = sale_price_count;
        }

        /**
         * Stores the list by reference with no check on its contents or on null.
         */
        public void setUser_card_list(List<User_card_list> user_card_list) {
            this.user_card_list = user_card_list;
        }
    }

    /**
     * Each field is read and written directly with no validation, so any field never set reads as
     * 0, 0.0, false or null.
     */
    public class User_card_list {
        private int biz_id;
        /**
         * Held as a String; nothing in this class parses it, so it is passed through in whatever
         * form it was set.
         */
        private String card__begin_timestamp;
        private boolean card__bind_openid;
        private boolean card__can_give_friend;
        private boolean card__can_share;
        private int card__card_apply_type;
        private String card__color;
        private int card__date_type;
        private String card__description;
        private String card__end_timestamp;
        private int card__fixed_begin_term;
        private int card__fixed_term;
        private String card__notice;
        /**
         * Held as a float, which carries about seven significant digits, so a value such as 0.1 is
         * kept only approximately and the getter returns it without rounding.
         */
        private float card__reduce_cost;
        private String card__service_phone;
        private String card__sub_title;
        private String card__title;
        private boolean card__use_custom_code;
        /**
         * Held as an int, so it can carry at most ten digits and cannot keep leading zeros.
         */
        private int card_code;
        private int card_id;
        private String card_user_text;
        private String customer_name;
        private String donate__nickname;
        private int id_no;
        /**
         * Like card__reduce_cost, a float amount returned exactly as stored, with float precision.
         */
        private float order_amount;
        private int outer_id;
        private String phone_no;
        private String subscriber__nickname;
        /**
         * Nothing in this class keeps used, used_time and used_times consistent; each is set on
         * its own.
         */
        private boolean used;
        private String used_time;
        private int used_times;

        public int getBiz_id() {
            return this.biz_id;
        }

        public String getCard__begin_timestamp() {
            return this.card__begin_timestamp;
        }

        public int getCard__card_apply_type() {
            return this.card__card_apply_type;
        }

        public String getCard__color() {
            return this.card__color;
        }

        public int getCard__date_type() {
            return this.card__date_type;
        }

        public String getCard__description() {
            return this.card__description;
        }

        public String getCard__end_timestamp() {
            return this.card__end_timestamp;
        }

        public int getCard__fixed_begin_term() {
            return this.card__fixed_begin_term;
        }

        public int getCard__fixed_term() {
            return this.card__fixed_term;
        }

        public String getCard__notice() {
            return this.card__notice;
        }

        public float getCard__reduce_cost() {
            return this.card__reduce_cost;
        }

        public String getCard__service_phone() {
            return this.card__service_phone;
        }

        public String getCard__sub_title() {
            return this.card__sub_title;
        }

        public String getCard__title() {
            return this.card__title;
        }

        public int getCard_code() {
            return this.card_code;
        }

        public int getCard_id() {
            return this.card_id;
        }

        public String getCard_user_text() {
            return this.card_user_text;
        }

        public String getCustomer_name() {
            return this.customer_name;
        }

        public String getDonate__nickname() {
            return this.donate__nickname;
        }

        public int getId_no() {
            return this.id_no;
        }

        public float getOrder_amount() {
            return this.order_amount;
        }

        public int getOuter_id() {
            return this.outer_id;
        }

        public String getPhone_no() {
            return this.phone_no;
        }

        public String getSubscriber__nickname() {
            return this.subscriber__nickname;
        }

        public String getUsed_time() {
            return this.used_time;
        }

        public int getUsed_times() {
            return this.used_times;
        }

        /**
         * Boolean fields in this class use is-prefixed getters, unlike the get-prefixed boolean
         * getters in Data and Payment_list.
         */
        public boolean isCard__bind_openid() {
            return this.card__bind_openid;
        }

        public boolean isCard__can_give_friend() {
            return this.card__can_give_friend;
        }

        public boolean isCard__can_share() {
            return this.card__can_share;
        }

        public boolean isCard__use_custom_code() {
            return this.card__use_custom_code;
        }

        /**
         * Returns false for a card whose flag was never set.
         */
        public boolean isUsed() {
            return this.used;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setCard__begin_timestamp(String card__begin_timestamp) {
            this.card__begin_timestamp = card__begin_timestamp;
        }

        public void setCard__bind_openid(boolean card__bind_openid) {
            this.card__bind_openid = card__bind_openid;
        }

        public void setCard__can_give_friend(boolean card__can_give_friend) {
            this.card__can_give_friend = card__can_give_friend;
        }

        public void setCard__can_share(boolean card__can_share) {
            this.card__can_share = card__can_share;
        }

        public void setCard__card_apply_type(int card__card_apply_type) {
            this.card__card_apply_type = card__card_apply_type;
        }

        public void setCard__color(String card__color) {
            this.card__color = card__color;
        }

        public void setCard__date_type(int card__date_type) {
            this.card__date_type = card__date_type;
        }

        public void setCard__description(String card__description) {
            this.card__description = card__description;
        }

        public void setCard__end_timestamp(String card__end_timestamp) {
            this.card__end_timestamp = card__end_timestamp;
        }

        public void setCard__fixed_begin_term(int card__fixed_begin_term) {
            this.card__fixed_begin_term = card__fixed_begin_term;
        }

        public void setCard__fixed_term(int card__fixed_term) {
            this.card__fixed_term = card__fixed_term;
        }

        public void setCard__notice(String card__notice) {
            this.card__notice = card__notice;
        }

        public void setCard__reduce_cost(float card__reduce_cost) {
            this.card__reduce_cost = card__reduce_cost;
        }

        public void setCard__service_phone(String card__service_phone) {
            this.card__service_phone = card__service_phone;
        }

        public void setCard__sub_title(String card__sub_title) {
            this.card__sub_title = card__sub_title;
        }

        public void setCard__title(String card__title) {
            this.card__title = card__title;
        }

        public void setCard__use_custom_code(boolean card__use_custom_code) {
            this.card__use_custom_code = card__use_custom_code;
        }

        public void setCard_code(int card_code) {
            this.card_code = card_code;
        }

        public void setCard_id(int card_id) {
            this.card_id = card_id;
        }

        public void setCard_user_text(String card_user_text) {
            this.card_user_text = card_user_text;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public void setDonate__nickname(String donate__nickname) {
            this.donate__nickname = donate__nickname;
        }

        public void setId_no(int id_no) {
            this.id_no = id_no;
        }

        public void setOrder_amount(float order_amount) {
            this.order_amount = order_amount;
        }

        public void setOuter_id(int outer_id) {
            this.outer_id = outer_id;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public void setSubscriber__nickname(String subscriber__nickname) {
            this.subscriber__nickname = subscriber__nickname;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }

        public void setUsed_time(String used_time) {
            this.used_time = used_time;
        }

        public void setUsed_times(int used_times) {
            this.used_times = used_times;
        }
    }

    /**
     * Only goods_price is typed Object here, and it is the only field whose getter changes the
     * stored value.
     */
    public class Goods_list {
        private int biz_id;
        private int bonus_price;
        private int cards_id;
        private String goods_name;
        /**
         * Declared Object, but its setter takes a double, so a value stored through setGoods_price
         * is always a boxed Double and the getter always rounds it.
         */
        private Object goods_price;
        private int goods_qty;
        /**
         * Stored as an int, not a boolean, so any int value can be held; no method limits it to 0
         * or 1.
         */
        private int is_self;
        private String thumb_url;

        public int getBiz_id() {
            return this.biz_id;
        }

        public int getBonus_price() {
            return this.bonus_price;
        }

        public int getCards_id() {
            return this.cards_id;
        }

        public String getGoods_name() {
            return this.goods_name;
        }

        /**
         * For example, after setGoods_price(19.6) this returns Integer 20, so callers lose the
         * fractional part; a field never set returns null.
         */
        public Object getGoods_price() {
            // a Double value is handed out rounded to an Integer
            if (this.goods_price instanceof Double) {
                // Halves round up: 0.5 gives 1 while -0.5 gives 0, and the long from Math.round is
                // narrowed to int.
                return (int) Math.round((Double) this.goods_price);
            }

            return this.goods_price;
        }

        public int getGoods_qty() {
            return this.goods_qty;
        }

        public int getIs_self() {
            return this.is_self;
        }

        public String getThumb_url() {
            return this.thumb_url;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setBonus_price(int bonus_price) {
            this.bonus_price = bonus_price;
        }

        public void setCards_id(int cards_id) {
            this.cards_id = cards_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        /**
         * The double is autoboxed to Double, which is why every price set here goes through the
         * rounding branch of getGoods_price.
         */
        public void setGoods_price(double goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_qty(int goods_qty) {
            this.goods_qty = goods_qty;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }
    }

    /**
     * Brokerage is the only fractional field here and is held as a double, returned without
     * rounding.
     */
    public class Payment_list {
        private boolean available;
        private double brokerage;
        private int brokerage_type;
        private String brokerage_type_name;
        private int id;
        private int payment_type;
        private String payment_type_name;

        /**
         * Uses a get prefix for a boolean, matching Data rather than User_card_list.
         */
        public boolean getAvailable() {
            return this.available;
        }

        public double getBrokerage() {
            return this.brokerage;
        }

        public int getBrokerage_type() {
            return this.brokerage_type;
        }

        public String getBrokerage_type_name() {
            return this.brokerage_type_name;
        }

        public int getId() {
            return this.id;
        }

        public int getPayment_type() {
            return this.payment_type;
        }

        public String getPayment_type_name() {
            return this.payment_type_name;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public void setBrokerage(double brokerage) {
            this.brokerage = brokerage;
        }

        public void setBrokerage_type(int brokerage_type) {
            this.brokerage_type = brokerage_type;
        }

        public void setBrokerage_type_name(String brokerage_type_name) {
            this.brokerage_type_name = brokerage_type_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPayment_type(int payment_type) {
            this.payment_type = payment_type;
        }

        public void setPayment_type_name(String payment_type_name) {
            this.payment_type_name = payment_type_name;
        }
    }

    /**
     * Each place level is held twice, as an int id and a name string, and no method keeps the two
     * in step; setCity_id can change the id while city__city_name keeps the old name.
     */
    public class CustomerAddress {
        private String address;
        private String city__city_name;
        private int city_id;
        private String customer_name;
        private String district__district_name;
        private int district_id;
        /**
         * Defaults to 0 when never set, which reads the same as an explicit id of 0.
         */
        private int id;
        private String phone_no;
        private String province__province_name;
        private int province_id;

        public String getAddress() {
            return this.address;
        }

        public String getCity__city_name() {
            return this.city__city_name;
        }

        public int getCity_id() {
            return this.city_id;
        }

        public String getCustomer_name() {
            return this.customer_name;
        }

        public String getDistrict__district_name() {
            return this.district__district_name;
        }

        public int getDistrict_id() {
            return this.district_id;
        }

        public int getId() {
            return this.id;
        }

        public String getPhone_no() {
            return this.phone_no;
        }

        public String getProvince__province_name() {
            return this.province__province_name;
        }

        public int getProvince_id() {
            return this.province_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity__city_name(String city__city_name) {
            this.city__city_name = city__city_name;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public void setDistrict__district_name(String district__district_name) {
            this.district__district_name = district__district_name;
        }

        public void setDistrict_id(int district_id) {
            this.district_id = district_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public void setProvince__province_name(String province__province_name) {
            this.province__province_name = province__province_name;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }
    }

    /**
     * Every field is a plain String or int with no format check, so an email or bank account is
     * held exactly as given and null is accepted.
     */
    public class Customer_invoice {
        private String company_name;
        private String email;
        /**
         * Held as an int with no mapping in this class to a named kind of invoice.
         */
        private int invoice_type;
        private String phone;
        private String registered_address;
        private String registered_bank;
        private String registered_bank_account;
        private String registered_phone;
        private String taxpayer_identity;
        /**
         * Stored as an int despite the name, so any text title cannot be held here.
         */
        private int title;

        public String getCompany_name() {
            return this.company_name;
        }

        public String getEmail() {
            return this.email;
        }

        public int getInvoice_type() {
            return this.invoice_type;
        }

        public String getPhone() {
            return this.phone;
        }

        public String getRegistered_address() {
            return this.registered_address;
        }

        public String getRegistered_bank() {
            return this.registered_bank;
        }

        public String getRegistered_bank_account() {
            return this.registered_bank_account;
        }

        public String getRegistered_phone() {
            return this.registered_phone;
        }

        public String getTaxpayer_identity() {
            return this.taxpayer_identity;
        }

        public int getTitle() {
            return this.title;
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
}
