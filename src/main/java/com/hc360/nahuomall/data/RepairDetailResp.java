/*
 * Holds the detail reply for one rights record as plain mutable objects: a numeric code and a Data
 * payload, which carries a reapply flag, one Rights_info and a list of Rights_progress_list
 * entries. Each class only stores and returns values through paired getters and setters, and no
 * method checks, converts or links fields. Data, Rights_info and Rights_progress_list are inner,
 * non-static classes, so each instance is tied to an enclosing object. A Data needs a
 * RepairDetailResp, and the two deeper classes need a Data.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class RepairDetailResp {
    /**
     * Stays 0 until setCode runs; nothing here interprets the value.
     */
    private int code;
    /**
     * Null until setData is called, so a caller reading getData().getRights_info() must handle a
     * null Data first.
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
    public void setData(Data data){
        this.data = data;
    }
    /**
     * Because Data is an inner class, outside code must build it as resp.new Data() on an existing
     * RepairDetailResp, and each Data keeps a hidden reference to that outer object.
     */
    public class Data {
        /**
         * Defaults to false when never set.
         */
        private boolean can_reapply;
        private Rights_info rights_info;
        private List<Rights_progress_list> rights_progress_list;
        public Rights_info getRights_info(){
            return this.rights_info;
        }
        /**
         * Returns the stored list object itself, not a copy, so changes made through it show up in
         * this Data. It is null until setRights_progress_list runs.
         */
        public List<Rights_progress_list> getRights_progress_list(){
            return this.rights_progress_list;
        }
        /**
         * Uses the is prefix, as usual for boolean getters, rather than getCan_reapply.
         */
        public boolean isCan_reapply() {
            return can_reapply;
        }

        public void setCan_reapply(boolean can_reapply) {
            this.can_reapply = can_reapply;
        }

        public void setRights_info(Rights_info rights_info){
            this.rights_info = rights_info;
        }
        public void setRights_progress_list(List<Rights_progress_list> rights_progress_list){
            this.rights_progress_list = rights_progress_list;
        }
        /**
         * Each entry pairs a time and a text, both kept as plain strings with no parsing or
         * ordering applied here. Creating one needs a Data instance, as in data.new
         * Rights_progress_list().
         */
        public class Rights_progress_list{
            private String create_time;
            private String rights_content;
            public String getCreate_time(){
                return this.create_time;
            }
            public String getRights_content(){
                return this.rights_content;
            }
            public void setCreate_time(String create_time){
                this.create_time = create_time;
            }
            public void setRights_content(String rights_content){
                this.rights_content = rights_content;
            }
        }

        /**
         * Groups the fields of one rights record. Ints default to 0, the float to 0.0 and strings
         * to null when never set, so a 0 id cannot be told apart from one that was never set.
         */
        public class Rights_info{
            private int biz_id;
            private String collection_account;
            private String collection_method;
            private String collection_name;
            private String express;
            private String express_no;
            private int order_goods_rel__biz_id;
            private int order_goods_rel__order_info__biz_id;
            /**
             * Stored as a float, which keeps about seven significant digits, so an amount such as
             * 0.1 is held only approximately and sums of several amounts can drift by small
             * fractions.
             */
            private float refund_amount;
            private String refuse_reason;
            private String return_address__address;
            private String return_address__contact;
            private int return_address__district;
            private String return_address__phone;
            private int return_address_id;
            private String rights_explain;
            private String rights_no;
            /**
             * The numeric state and rights_state_name are written by separate setters, and nothing
             * here keeps the two in step.
             */
            private int rights_state;
            private String rights_state_name;
            public int getBiz_id(){
                return this.biz_id;
            }
            public String getCollection_account(){
                return this.collection_account;
            }
            public String getCollection_method(){
                return this.collection_method;
            }
            public String getCollection_name(){
                return this.collection_name;
            }
            public String getExpress(){
                return this.express;
            }
            public String getExpress_no(){
                return this.express_no;
            }
            public int getOrder_goods_rel__biz_id(){
                return this.order_goods_rel__biz_id;
            }
            public int getOrder_goods_rel__order_info__biz_id(){
                return this.order_goods_rel__order_info__biz_id;
            }
            public float getRefund_amount(){
                return this.refund_amount;
            }
            public String getRefuse_reason(){
                return this.refuse_reason;
            }
            public String getReturn_address__address() {
                return return_address__address;
            }

            public String getReturn_address__contact() {
                return return_address__contact;
            }

            public int getReturn_address__district() {
                return return_address__district;
            }

            public String getReturn_address__phone() {
                return return_address__phone;
            }

            public int getReturn_address_id() {
                return return_address_id;
            }

            public String getRights_explain(){
                return this.rights_explain;
            }
            public String getRights_no(){
                return this.rights_no;
            }
            public int getRights_state(){
                return this.rights_state;
            }
            public String getRights_state_name(){
                return this.rights_state_name;
            }
            public void setBiz_id(int biz_id){
                this.biz_id = biz_id;
            }
            public void setCollection_account(String collection_account){
                this.collection_account = collection_account;
            }
            public void setCollection_method(String collection_method){
                this.collection_method = collection_method;
            }
            public void setCollection_name(String collection_name){
                this.collection_name = collection_name;
            }
            public void setExpress(String express){
                this.express = express;
            }
            public void setExpress_no(String express_no){
                this.express_no = express_no;
            }
            public void setOrder_goods_rel__biz_id(int order_goods_rel__biz_id){
                this.order_goods_rel__biz_id = order_goods_rel__biz_id;
            }
            public void setOrder_goods_rel__order_info__biz_id(int order_goods_rel__order_info__biz_id){
                this.order_goods_rel__order_info__biz_id = order_goods_rel__order_info__biz_id;
            }
            public void setRefund_amount(float refund_amount){
                this.refund_amount = refund_amount;
            }
            public void setRefuse_reason(String refuse_reason){
                this.refuse_reason = refuse_reason;
            }

            public void setReturn_address__address(String return_address__address) {
                this.return_address__address = return_address__address;
            }

            public void setReturn_address__contact(String return_address__contact) {
                this.return_address__contact = return_address__contact;
            }

            public void setReturn_address__district(int return_address__district) {
                this.return_address__district = return_address__district;
            }

            public void setReturn_address__phone(String return_address__phone) {
                this.return_address__phone = return_address__phone;
            }

            public void setReturn_address_id(int return_address_id) {
                this.return_address_id = return_address_id;
            }

            public void setRights_explain(String rights_explain){
                this.rights_explain = rights_explain;
            }
            public void setRights_no(String rights_no){
                this.rights_no = rights_no;
            }
            public void setRights_state(int rights_state){
                this.rights_state = rights_state;
            }
            public void setRights_state_name(String rights_state_name){
                this.rights_state_name = rights_state_name;
            }
        }
    }
}
