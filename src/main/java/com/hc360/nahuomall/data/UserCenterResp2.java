/*
 * Holds a response of an int code, a message and a Data payload that groups four parts:
 * Customer_info with profile fields, My_wallet with counts and a balance, Order_info with order
 * counts, and a list of Uc_floors_list entries. Some counts are typed Object (balance,
 * order_submited_qty, fav_qty) while the rest are int, so callers handle the two kinds
 * differently. All types are plain holders, and the nested ones are non-static inner classes that
 * need an enclosing UserCenterResp2.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class UserCenterResp2 {

    /**
     * Null until setData runs, so callers must check it before reaching any of the four parts.
     */
    private Data data;
    private String message;
    private int code;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * bonus and card_qty also appear in Customer_info; the two copies are separate fields, and
     * setting one leaves the other unchanged.
     */
    public class My_wallet {

        private int bonus;
        private int card_qty;
        private int expo_pass;
        /**
         * Typed Object, so callers test its runtime type before casting it to a number or string;
         * a cast to the wrong type throws ClassCastException.
         */
        private Object balance;

        public int getBonus() {
            return bonus;
        }

        public int getCard_qty() {
            return card_qty;
        }

        public int getExpo_pass() {
            return expo_pass;
        }

        public Object getBalance() {
            return balance;
        }

        public void setBonus(int bonus) {
            this.bonus = bonus;
        }

        public void setCard_qty(int card_qty) {
            this.card_qty = card_qty;
        }

        public void setExpo_pass(int expo_pass) {
            this.expo_pass = expo_pass;
        }

        public void setBalance(Object balance) {
            this.balance = balance;
        }
    }

    public class Order_info {

        /**
         * Unlike the three int counts beside it, this one is an Object and needs a type check
         * before use.
         */
        private Object order_submited_qty;
        private int order_receive_qty;
        private int order_deliver_qty;
        private int rights_qty;

        public Object getOrder_submited_qty() {
            return order_submited_qty;
        }

        public int getOrder_receive_qty() {
            return order_receive_qty;
        }

        public int getOrder_deliver_qty() {
            return order_deliver_qty;
        }

        public int getRights_qty() {
            return rights_qty;
        }

        public void setOrder_submited_qty(Object order_submited_qty) {
            this.order_submited_qty = order_submited_qty;
        }

        public void setOrder_receive_qty(int order_receive_qty) {
            this.order_receive_qty = order_receive_qty;
        }

        public void setOrder_deliver_qty(int order_deliver_qty) {
            this.order_deliver_qty = order_deliver_qty;
        }

        public void setRights_qty(int rights_qty) {
            this.rights_qty = rights_qty;
        }
    }

    public class Customer_info {

        private int customer_state;
        private String mobile_no;
        private String head_img_url;
        private int customer_type;
        private int apply_state;
        /**
         * An Object, while the other counts in this class are ints; test its type before casting.
         */
        private Object fav_qty;
        private String nickname;
        private String customer_name;
        /**
         * Each _name string sits beside an int code, but nothing here keeps them in step:
         * setCustomer_state does not change customer_state_name, and the same holds for
         * apply_state and customer_type.
         */
        private String customer_state_name;
        private String apply_state_name;
        private String customer_type_name;
        private int bonus;
        private int card_qty;
        private int behavior_qty;

        public int getCustomer_state() {
            return customer_state;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public String getHead_img_url() {
            return head_img_url;
        }

        public int getCustomer_type() {
            return customer_type;
        }

        public int getApply_state() {
            return apply_state;
        }

        public Object getFav_qty() {
            return fav_qty;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_state_name() {
            return customer_state_name;
        }

        public String getApply_state_name() {
            return apply_state_name;
        }

        public String getCustomer_type_name() {
            return customer_type_name;
        }

        public int getBonus() {
            return bonus;
        }

        public int getCard_qty() {
            return card_qty;
        }

        public int getBehavior_qty() {
            return behavior_qty;
        }

        public void setCustomer_state(int customer_state) {
            this.customer_state = customer_state;
        }

        public void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        public void setHead_img_url(String head_img_url) {
            this.head_img_url = head_img_url;
        }

        public void setCustomer_type(int customer_type) {
            this.customer_type = customer_type;
        }

        public void setApply_state(int apply_state) {
            this.apply_state = apply_state;
        }

        public void setFav_qty(Object fav_qty) {
            this.fav_qty = fav_qty;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public void setCustomer_state_name(String customer_state_name) {
            this.customer_state_name = customer_state_name;
        }

        public void setApply_state_name(String apply_state_name) {
            this.apply_state_name = apply_state_name;
        }

        public void setCustomer_type_name(String customer_type_name) {
            this.customer_type_name = customer_type_name;
        }

        public void setBonus(int bonus) {
            this.bonus = bonus;
        }

        public void setCard_qty(int card_qty) {
            this.card_qty = card_qty;
        }

        public void setBehavior_qty(int behavior_qty) {
            this.behavior_qty = behavior_qty;
        }
    }

    public class Data {

        private Customer_info customer_info;
        private My_wallet my_wallet;
        private Order_info order_info;
        /**
         * Null until setUc_floors_list runs; the getter returns the stored list itself, not a
         * copy.
         */
        private List<Uc_floors_list> uc_floors_list;

        public Customer_info getCustomer_info() {
            return customer_info;
        }

        public My_wallet getMy_wallet() {
            return my_wallet;
        }

        public Order_info getOrder_info() {
            return order_info;
        }

        public List<Uc_floors_list> getUc_floors_list() {
            return uc_floors_list;
        }

        public void setCustomer_info(Customer_info customer_info) {
            this.customer_info = customer_info;
        }

        public void setMy_wallet(My_wallet my_wallet) {
            this.my_wallet = my_wallet;
        }

        public void setOrder_info(Order_info order_info) {
            this.order_info = order_info;
        }

        public void setUc_floors_list(List<Uc_floors_list> uc_floors_list) {
            this.uc_floors_list = uc_floors_list;
        }
    }

    /**
     * Declares no fields or methods, so each list element carries no data of its own.
     */
    public class Uc_floors_list {
    }
}
