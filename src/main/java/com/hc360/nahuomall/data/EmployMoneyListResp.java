/*
 * Holds a bonus application list response: a code, plus a Data summary with amounts, a count and a
 * list of Bonus_apply_list rows. Each row is a flat record of one application, covering its state,
 * amount, times, collection details, related names and refund identifiers. Under a name-based
 * mapper the field names double as the JSON keys, so double-underscore names such as
 * customer_info__company_name must keep their exact spelling. The nested types are non-static
 * inner classes, each bound to an outer instance. Every method only gets or sets one field;
 * nothing computes or checks a value.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class EmployMoneyListResp {

    /**
     * code reads as 0 when its key is absent; unlike several other response types, this one has no
     * msg field.
     */
    private int code;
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

    public class Data {

        /**
         * bonus_apply_info is a String here, while EmployDetailResp models a key of the same name
         * as an object. Whatever the server sends under this key must be a string for this field
         * to hold it.
         */
        private String bonus_apply_info;
        private List<Bonus_apply_list> bonus_apply_list;
        /**
         * can_use_amount, total_amount and used_amount are each stored as received, and no
         * arithmetic links them in this class. As floats they lose precision on large values:
         * 16777217 cannot be held exactly and becomes 16777216. Add many of them in a wider type
         * if the sum matters.
         */
        private float can_use_amount;
        private float total_amount;
        /**
         * total_qty is read from its own key and is not computed from bonus_apply_list.size().
         * Nothing keeps the two values equal.
         */
        private int total_qty;
        private float used_amount;

        public String getBonus_apply_info() {
            return bonus_apply_info;
        }

        public List<Bonus_apply_list> getBonus_apply_list() {
            return bonus_apply_list;
        }

        public float getCan_use_amount() {
            return can_use_amount;
        }

        public float getTotal_amount() {
            return total_amount;
        }

        public int getTotal_qty() {
            return total_qty;
        }

        public float getUsed_amount() {
            return used_amount;
        }

        public void setBonus_apply_info(String bonus_apply_info) {
            this.bonus_apply_info = bonus_apply_info;
        }

        public void setBonus_apply_list(List<Bonus_apply_list> bonus_apply_list) {
            this.bonus_apply_list = bonus_apply_list;
        }

        public void setCan_use_amount(float can_use_amount) {
            this.can_use_amount = can_use_amount;
        }

        public void setTotal_amount(float total_amount) {
            this.total_amount = total_amount;
        }

        public void setTotal_qty(int total_qty) {
            this.total_qty = total_qty;
        }

        public void setUsed_amount(float used_amount) {
            this.used_amount = used_amount;
        }

        /**
         * One row per application. The double-underscore names are single flat keys, not nested
         * objects, so a nested JSON object under customer_info would not fill
         * customer_info__company_name.
         */
        public class Bonus_apply_list {

            private String apply_explain;
            private String apply_no;
            private int apply_state;
            private String apply_state_name;
            private int apply_type;
            private String apply_type_name;
            /**
             * biz_id is an int, so a missing key leaves it at 0, and a value above 2147483647
             * cannot be held. The same applies to offline_refund__transaction_id.
             */
            private int biz_id;
            /**
             * bonus_amount is a float with the same precision limit as the summary amounts.
             */
            private float bonus_amount;
            /**
             * Both times are raw strings. Any ordering of rows by them depends on the server's
             * string format, and no such sorting is done here.
             */
            private String bonus_apply_time;
            private String bonus_payment_operator__employee_name;
            private String bonus_payment_time;
            private String collection_account;
            /**
             * collection_method, collection_account and collection_name are stored exactly as
             * given, with no validation or reformatting of the account text.
             */
            private String collection_method;
            private String collection_name;
            private String customer_info__company_name;
            private String distributor__distributor_name;
            private String offline_refund__payee_account;
            private String offline_refund__payee_name;
            private int offline_refund__transaction_id;
            private String order_info__order_no;
            private String refuse_reason;
            /**
             * wx_refund_id stays null when its key is absent, so test it before use.
             */
            private String wx_refund_id;

            public String getApply_explain() {
                return apply_explain;
            }

            public String getApply_no() {
                return apply_no;
            }

            public int getApply_state() {
                return apply_state;
            }

            public String getApply_state_name() {
                return apply_state_name;
            }

            public int getApply_type() {
                return apply_type;
            }

            public String getApply_type_name() {
                return apply_type_name;
            }

            public int getBiz_id() {
                return biz_id;
            }

            public float getBonus_amount() {
                return bonus_amount;
            }

            public String getBonus_apply_time() {
                return bonus_apply_time;
            }

            public String getBonus_payment_operator__employee_name() {
                return bonus_payment_operator__employee_name;
            }

            public String getBonus_payment_time() {
                return bonus_payment_time;
            }

            public String getCollection_account() {
                return collection_account;
            }

            public String getCollection_method() {
                return collection_method;
            }

            public String getCollection_name() {
                return collection_name;
            }

            public String getCustomer_info__company_name() {
                return customer_info__company_name;
            }

            public String getDistributor__distributor_name() {
                return distributor__distributor_name;
            }

            public String getOffline_refund__payee_account() {
                return offline_refund__payee_account;
            }

            public String getOffline_refund__payee_name() {
                return offline_refund__payee_name;
            }

            public int getOffline_refund__transaction_id() {
                return offline_refund__transaction_id;
            }

            public String getOrder_info__order_no() {
                return order_info__order_no;
            }

            public String getRefuse_reason() {
                return refuse_reason;
            }

            public String getWx_refund_id() {
                return wx_refund_id;
            }

            public void setApply_explain(String apply_explain) {
                this.apply_explain = apply_explain;
            }

            public void setApply_no(String apply_no) {
                this.apply_no = apply_no;
            }

            public void setApply_state(int apply_state) {
                this.apply_state = apply_state;
            }

            public void setApply_state_name(String apply_state_name) {
                this.apply_state_name = apply_state_name;
            }

            public void setApply_type(int apply_type) {
                this.apply_type = apply_type;
            }

            public void setApply_type_name(String apply_type_name) {
                this.apply_type_name = apply_type_name;
            }

            public void setBiz_id(int biz_id) {
                this.biz_id = biz_id;
            }

            public void setBonus_amount(float bonus_amount) {
                this.bonus_amount = bonus_amount;
            }

            public void setBonus_apply_time(String bonus_apply_time) {
                this.bonus_apply_time = bonus_apply_time;
            }

            public void setBonus_payment_operator__employee_name(String bonus_payment_operator__employee_name) {
                this.bonus_payment_operator__employee_name = bonus_payment_operator__employee_name;
            }

            public void setBonus_payment_time(String bonus_payment_time) {
                this.bonus_payment_time = bonus_payment_time;
            }

            public void setCollection_account(String collection_account) {
                this.collection_account = collection_account;
            }

            public void setCollection_method(String collection_method) {
                this.collection_method = collection_method;
            }

            public void setCollection_name(String collection_name) {
                this.collection_name = collection_name;
            }

            public void setCustomer_info__company_name(String customer_info__company_name) {
                this.customer_info__company_name = customer_info__company_name;
            }

            public void setDistributor__distributor_name(String distributor__distributor_name) {
                this.distributor__distributor_name = distributor__distributor_name;
            }

            public void setOffline_refund__payee_account(String offline_refund__payee_account) {
                this.offline_refund__payee_account = offline_refund__payee_account;
            }

            public void setOffline_refund__payee_name(String offline_refund__payee_name) {
                this.offline_refund__payee_name = offline_refund__payee_name;
            }

            public void setOffline_refund__transaction_id(int offline_refund__transaction_id) {
                this.offline_refund__transaction_id = offline_refund__transaction_id;
            }

            public void setOrder_info__order_no(String order_info__order_no) {
                this.order_info__order_no = order_info__order_no;
            }

            public void setRefuse_reason(String refuse_reason) {
                this.refuse_reason = refuse_reason;
            }

            public void setWx_refund_id(String wx_refund_id) {
                this.wx_refund_id = wx_refund_id;
            }
        }
    }
}
