/*
 * Holds a response made of an integer code and a nested Data object, which in turn carries a float
 * balance, an integer quantity and a list of Paragraph_list entries. Each class is a plain holder
 * whose private fields are reached only through getters and setters that read or assign them
 * directly, with no checks or conversion. Nothing is computed, so fields never set keep Java
 * defaults: zero for numbers, false for booleans and null for the data object, the list and
 * strings. No order of calls is required.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class PreMoneyListResp {

    private int code;
    /**
     * Stays null until setData is called, so reading getData().getGoods_balance() on a fresh
     * object throws a NullPointerException.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing PreMoneyListResp and
     * code outside must create it as resp.new Data() rather than new Data().
     */
    public class Data {

        /**
         * Stored as a binary float, so a decimal balance such as 0.1 is held only approximately
         * and sums built from it can drift by small fractions.
         */
        private float goods_balance;
        private int total_qty;
        /**
         * Null until set; the setter stores the given reference and the getter returns that same
         * reference, so edits made to the list through either side show up in this object.
         */
        private List<Paragraph_list> paragraph_list;

        public float getGoods_balance() {
            return goods_balance;
        }

        public int getTotal_qty() {
            return total_qty;
        }

        public List<Paragraph_list> getParagraph_list() {
            return paragraph_list;
        }

        public void setGoods_balance(float goods_balance) {
            this.goods_balance = goods_balance;
        }

        public void setTotal_qty(int total_qty) {
            this.total_qty = total_qty;
        }

        public void setParagraph_list(List<Paragraph_list> paragraph_list) {
            this.paragraph_list = paragraph_list;
        }

        /**
         * Also a non-static inner class, here of Data, so building one needs a Data instance, as
         * in data.new Paragraph_list(), and through it a PreMoneyListResp.
         */
        public class Paragraph_list {

            private int biz_id;
            private boolean can_charge;
            private String can_charge_name;
            private String create_time;
            private int customer_recharge__recharge_reason;
            private int customer_recharge__recharge_type;
            private int customer_recharge__biz_id;
            private boolean is_income;
            /**
             * Same float rounding limits as goods_balance; it is held independently of is_income,
             * and the setters keep no link between the two values.
             */
            private float amount;
            private int business_charges__charge_type;
            private int business_charges__biz_id;
            private String source;
            private int business_charges__business_type;
            private boolean charge_paid;

            public String getIs_income_name() {
                return is_income_name;
            }

            public void setIs_income_name(String is_income_name) {
                this.is_income_name = is_income_name;
            }

            /**
             * Declared after its accessors, which Java allows because field order does not affect
             * access; like the other strings it stays null until set.
             */
            private String is_income_name;

            public int getBusiness_charges__biz_id() {
                return business_charges__biz_id;
            }

            public void setBusiness_charges__biz_id(int business_charges__biz_id) {
                this.business_charges__biz_id = business_charges__biz_id;
            }

            public int getBusiness_charges__business_type() {
                return business_charges__business_type;
            }

            public void setBusiness_charges__business_type(int business_charges__business_type) {
                this.business_charges__business_type = business_charges__business_type;
            }

            public int getBiz_id() {
                return biz_id;
            }

            public boolean isCan_charge() {
                return can_charge;
            }

            public String getCan_charge_name() {
                return can_charge_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getCustomer_recharge__recharge_reason() {
                return customer_recharge__recharge_reason;
            }

            public int getCustomer_recharge__recharge_type() {
                return customer_recharge__recharge_type;
            }

            public int getCustomer_recharge__biz_id() {
                return customer_recharge__biz_id;
            }

            /**
             * The getter puts "is" in front of the field name, giving isIs_income; the value is
             * false when never set.
             */
            public boolean isIs_income() {
                return is_income;
            }

            public float getAmount() {
                return amount;
            }

            public int getBusiness_charges__charge_type() {
                return business_charges__charge_type;
            }

            public String getSource() {
                return source;
            }

            public boolean isCharge_paid() {
                return charge_paid;
            }

            public void setBiz_id(int biz_id) {
                this.biz_id = biz_id;
            }

            public void setCan_charge(boolean can_charge) {
                this.can_charge = can_charge;
            }

            public void setCan_charge_name(String can_charge_name) {
                this.can_charge_name = can_charge_name;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCustomer_recharge__recharge_reason(int customer_recharge__recharge_reason) {
                this.customer_recharge__recharge_reason = customer_recharge__recharge_reason;
            }

            public void setCustomer_recharge__recharge_type(int customer_recharge__recharge_type) {
                this.customer_recharge__recharge_type = customer_recharge__recharge_type;
            }

            public void setCustomer_recharge__biz_id(int customer_recharge__biz_id) {
                this.customer_recharge__biz_id = customer_recharge__biz_id;
            }

            public void setIs_income(boolean is_income) {
                this.is_income = is_income;
            }

            public void setAmount(float amount) {
                this.amount = amount;
            }

            public void setBusiness_charges__charge_type(int business_charges__charge_type) {
                this.business_charges__charge_type = business_charges__charge_type;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setCharge_paid(boolean charge_paid) {
                this.charge_paid = charge_paid;
            }

        }
    }
}
