/*
 * Holds a confirm-order response as a tree of plain holder classes. The top level carries code,
 * message and one Data. Data carries the order totals, one Customer_address, a list of
 * Customer_invoice and a list of Shop_order_goods. Each Shop_order_goods lists its own
 * Order_goods_list items, and an item may carry one Card_user_info. Nothing here computes or
 * checks values: each setter stores what it is given and each getter returns it unchanged, so a
 * list passed in is the same object the caller can still modify. All nested classes are non-static
 * inner classes, so building one by hand needs an enclosing instance, as in bean.new Data().
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ConfirmOrderBean {

    /**
     * A primitive int, so a response that never sets code leaves it at 0, which cannot be told
     * apart from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called, and every nested value is reached through getData(), so
     * callers must check it before going deeper.
     */
    private Data data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * As an inner class, each Data instance keeps an implicit reference to the ConfirmOrderBean it
     * was created from. Amount fields here are Object, while integral and ship-cost totals are
     * int.
     */
    public class Data{
        /**
         * Declared Object, so it holds whatever was stored, number or string, and callers must
         * check the runtime type before doing arithmetic. Under Gson's default handling of Object,
         * a JSON number arrives as a Double, so 12 reads back as 12.0.
         */
        private Object total_amount;

        private Object total_goods_amount;

        /**
         * Like the other int fields, this stays 0 when absent, so a 0 total ship cost may also
         * mean the value was never supplied.
         */
        private int total_integral_amount;

        private int total_ship_cost;

        private Customer_address customer_address;

        /**
         * The field is named customer_invoice_list while its accessors are setCustomer_invoice and
         * getCustomer_invoice. Binding by field name uses the longer name and code calling the
         * accessors uses the shorter one, so a rename on either side must account for both.
         */
        private List<Customer_invoice> customer_invoice_list;

        private List<Shop_order_goods> shop_order_goods;
        /**
         * Kept as one String rather than a list; this class neither splits it nor checks its
         * format.
         */
        private String user_card_ids;//勾选的卡券ID信息

        public void setTotal_amount(Object total_amount) {
            this.total_amount = total_amount;
        }

        public void setTotal_goods_amount(Object total_goods_amount) {
            this.total_goods_amount = total_goods_amount;
        }

        public void setTotal_integral_amount(int total_integral_amount) {
            this.total_integral_amount = total_integral_amount;
        }

        public void setTotal_ship_cost(int total_ship_cost) {
            this.total_ship_cost = total_ship_cost;
        }

        public void setCustomer_address(Customer_address customer_address) {
            this.customer_address = customer_address;
        }

        /**
         * Stores the caller's list reference itself, so later changes the caller makes to that
         * list show through getCustomer_invoice.
         */
        public void setCustomer_invoice(List<Customer_invoice> customer_invoice_list) {
            this.customer_invoice_list = customer_invoice_list;
        }

        public void setShop_order_goods(List<Shop_order_goods> shop_order_goods) {
            this.shop_order_goods = shop_order_goods;
        }

        public void setUser_card_ids(String user_card_ids) {
            this.user_card_ids = user_card_ids;
        }

        public Object getTotal_amount() {
            return total_amount;
        }

        public Object getTotal_goods_amount() {
            return total_goods_amount;
        }

        public int getTotal_integral_amount() {
            return total_integral_amount;
        }

        public int getTotal_ship_cost() {
            return total_ship_cost;
        }

        public Customer_address getCustomer_address() {
            return customer_address;
        }

        public List<Customer_invoice> getCustomer_invoice() {
            return customer_invoice_list;
        }

        public List<Shop_order_goods> getShop_order_goods() {
            return shop_order_goods;
        }

        public String getUser_card_ids() {
            return user_card_ids;
        }
    }
    /**
     * Keeps province, city, county and town names in separate fields next to a free-text address.
     * No method here joins them, so any full address line is built by the caller.
     */
    public class Customer_address{

        private String da_address__sn_address__city_name;
        private String customer_name;
        private String da_address__sn_address__town_name;
        /**
         * Stays 0 when absent, so 0 cannot be read as a real id without other context.
         */
        private int id;
        private String da_address__sn_address__county_name;
        private String phone_no;
        private String address;
        private String da_address__sn_address__province_name;

        public void setDa_address__sn_address__city_name(String da_address__sn_address__city_name) {
            this.da_address__sn_address__city_name = da_address__sn_address__city_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public void setDa_address__sn_address__town_name(String da_address__sn_address__town_name) {
            this.da_address__sn_address__town_name = da_address__sn_address__town_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDa_address__sn_address__county_name(String da_address__sn_address__county_name) {
            this.da_address__sn_address__county_name = da_address__sn_address__county_name;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDa_address__sn_address__province_name(String da_address__sn_address__province_name) {
            this.da_address__sn_address__province_name = da_address__sn_address__province_name;
        }

        public String getDa_address__sn_address__city_name() {
            return da_address__sn_address__city_name;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getDa_address__sn_address__town_name() {
            return da_address__sn_address__town_name;
        }

        public int getId() {
            return id;
        }

        public String getDa_address__sn_address__county_name() {
            return da_address__sn_address__county_name;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public String getAddress() {
            return address;
        }

        public String getDa_address__sn_address__province_name() {
            return da_address__sn_address__province_name;
        }
    }


    /**
     * Invoice details for one entry of Data's invoice list. invoice_type and title are ints whose
     * allowed values this class does not define or check.
     */
    public class Customer_invoice{

        private String email;
        private int invoice_type;
        private String phone;
        private String registered_address;
        private String company_name;
        /**
         * An int, unlike the text fields around it, so it is compared as a number and not shown
         * directly.
         */
        private int title;
        private String registered_bank_account;
        private String registered_phone;
        private String registered_bank;
        private String taxpayer_identity;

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

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setTitle(int title) {
            this.title = title;
        }

        public void setRegistered_bank_account(String registered_bank_account) {
            this.registered_bank_account = registered_bank_account;
        }

        public void setRegistered_phone(String registered_phone) {
            this.registered_phone = registered_phone;
        }

        public void setRegistered_bank(String registered_bank) {
            this.registered_bank = registered_bank;
        }

        public void setTaxpayer_identity(String taxpayer_identity) {
            this.taxpayer_identity = taxpayer_identity;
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

        public String getCompany_name() {
            return company_name;
        }

        public int getTitle() {
            return title;
        }

        public String getRegistered_bank_account() {
            return registered_bank_account;
        }

        public String getRegistered_phone() {
            return registered_phone;
        }

        public String getRegistered_bank() {
            return registered_bank;
        }

        public String getTaxpayer_identity() {
            return taxpayer_identity;
        }
    }

    /**
     * One shop's part of the order: shop-level amounts, four separate lists, and that shop's item
     * rows in order_goods_list.
     */
    public class Shop_order_goods{
        /**
         * Object like the Data totals, so its runtime type must be checked before numeric use.
         */
        private Object goods_amount;

        private String shop_name;
        private int shop_id;

        private int integral_amount;

        /**
         * Nothing in this class ties the lengths of these four lists to each other or to
         * order_goods_list, so code that reads them by index must check each list's size.
         */
        private List<Integer> integral_list;

        /**
         * Elements are untyped Objects, so each one may be a number or a string and is checked on
         * use.
         */
        private List<Object> goods_amount_list;

        private List<Integer> ship_cost_type_list;

        private List<Integer> ship_cost_fee_list;

        /**
         * The amount, type and type name are stored independently; setting ship_cost_type does not
         * update ship_cost_type_name, so a caller changing one must set the other.
         */
        private int ship_cost_amount;

        private int ship_cost_type;

        private String ship_cost_type_name;

        private List<Order_goods_list> order_goods_list;

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public void setOrder_goods_list(List<Order_goods_list> order_goods_list) {
            this.order_goods_list = order_goods_list;
        }

        public void setGoods_amount(Object goods_amount) {
            this.goods_amount = goods_amount;
        }

        public void setIntegral_amount(int integral_amount) {
            this.integral_amount = integral_amount;
        }

        public void setIntegral_list(List<Integer> integral_list) {
            this.integral_list = integral_list;
        }

        public void setGoods_amount_list(List<Object> goods_amount_list) {
            this.goods_amount_list = goods_amount_list;
        }

        public void setShip_cost_type_list(List<Integer> ship_cost_type_list) {
            this.ship_cost_type_list = ship_cost_type_list;
        }

        public void setShip_cost_fee_list(List<Integer> ship_cost_fee_list) {
            this.ship_cost_fee_list = ship_cost_fee_list;
        }

        public void setShip_cost_amount(int ship_cost_amount) {
            this.ship_cost_amount = ship_cost_amount;
        }

        public void setShip_cost_type(int ship_cost_type) {
            this.ship_cost_type = ship_cost_type;
        }

        public void setShip_cost_type_name(String ship_cost_type_name) {
            this.ship_cost_type_name = ship_cost_type_name;
        }

        public String getShop_name() {
            return shop_name;
        }

        public int getShop_id() {
            return shop_id;
        }

        public List<Order_goods_list> getOrder_goods_list() {
            return order_goods_list;
        }

        public Object getGoods_amount() {
            return goods_amount;
        }

        public int getIntegral_amount() {
            return integral_amount;
        }

        public List<Integer> getIntegral_list() {
            return integral_list;
        }

        public List<Object> getGoods_amount_list() {
            return goods_amount_list;
        }

        public List<Integer> getShip_cost_type_list() {
            return ship_cost_type_list;
        }

        public List<Integer> getShip_cost_fee_list() {
            return ship_cost_fee_list;
        }

        public int getShip_cost_amount() {
            return ship_cost_amount;
        }

        public int getShip_cost_type() {
            return ship_cost_type;
        }

        public String getShip_cost_type_name() {
            return ship_cost_type_name;
        }
    }
    /**
     * Each instance is a single item row carrying a goods id, quantity and prices; the list of
     * rows is held by Shop_order_goods.
     */
    public class Order_goods_list{

        private String showcase_img_url;
        private int shop_ch;
        private int ship_cost_type;
        /**
         * Stays null when no card is attached, so callers must check it before reading card
         * fields.
         */
        private Card_user_info card_user_info;
        /**
         * Object, so it may hold a number, a string or null depending on what was stored.
         */
        private Object cards_id;
        private int ship_cost_fee;
        private int bonus_price;
        private int integral;
        private int goods_id;
        /**
         * Prices and amounts mix types: sale_price and goods_amount are Object while bonus_price
         * and integral are int, so sums across them need a conversion first.
         */
        private Object sale_price;
        private String spec_names;
        private String shop_ch_name;
        private String goods_name;
        private int goods_qty;
        private Object goods_amount;
        /**
         * Defaults to false when never set; its getter is isIs_jd_goods, formed by prefixing is to
         * the field name.
         */
        private boolean is_jd_goods;

        public void setShowcase_img_url(String showcase_img_url) {
            this.showcase_img_url = showcase_img_url;
        }

        public void setShop_ch(int shop_ch) {
            this.shop_ch = shop_ch;
        }

        public void setShip_cost_type(int ship_cost_type) {
            this.ship_cost_type = ship_cost_type;
        }

        public void setCard_user_info(Card_user_info card_user_info) {
            this.card_user_info = card_user_info;
        }

        public void setCards_id(Object cards_id) {
            this.cards_id = cards_id;
        }

        public void setShip_cost_fee(int ship_cost_fee) {
            this.ship_cost_fee = ship_cost_fee;
        }

        public void setBonus_price(int bonus_price) {
            this.bonus_price = bonus_price;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setSale_price(Object sale_price) {
            this.sale_price = sale_price;
        }

        public void setSpec_names(String spec_names) {
            this.spec_names = spec_names;
        }

        public void setShop_ch_name(String shop_ch_name) {
            this.shop_ch_name = shop_ch_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_qty(int goods_qty) {
            this.goods_qty = goods_qty;
        }

        public void setGoods_amount(Object goods_amount) {
            this.goods_amount = goods_amount;
        }

        public void setIs_jd_goods(boolean is_jd_goods) {
            this.is_jd_goods = is_jd_goods;
        }

        public String getShowcase_img_url() {
            return showcase_img_url;
        }

        public int getShop_ch() {
            return shop_ch;
        }

        public int getShip_cost_type() {
            return ship_cost_type;
        }

        public Card_user_info getCard_user_info() {
            return card_user_info;
        }

        public Object getCards_id() {
            return cards_id;
        }

        public int getShip_cost_fee() {
            return ship_cost_fee;
        }

        public int getBonus_price() {
            return bonus_price;
        }

        public int getIntegral() {
            return integral;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public Object getSale_price() {
            return sale_price;
        }

        public String getSpec_names() {
            return spec_names;
        }

        public String getShop_ch_name() {
            return shop_ch_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_qty() {
            return goods_qty;
        }

        public Object getGoods_amount() {
            return goods_amount;
        }

        public boolean isIs_jd_goods() {
            return is_jd_goods;
        }
    }

    /**
     * A card attached to one item row. card_type is a String while user_card_id is an int.
     */
    public class Card_user_info {

        private String card_type;
        private int user_card_id;
        /**
         * Object, so any reduction must be type-checked and converted before it is subtracted from
         * an amount.
         */
        private Object reduce_cost;
        private String card_type_name;

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public void setUser_card_id(int user_card_id) {
            this.user_card_id = user_card_id;
        }

        public void setReduce_cost(Object reduce_cost) {
            this.reduce_cost = reduce_cost;
        }

        public void setCard_type_name(String card_type_name) {
            this.card_type_name = card_type_name;
        }

        public String getCard_type() {
            return card_type;
        }

        public int getUser_card_id() {
            return user_card_id;
        }

        public Object getReduce_cost() {
            return reduce_cost;
        }

        public String getCard_type_name() {
            return card_type_name;
        }
    }

}
