/*
 * Holds one parsed detail response: a status code, a message and a Data object. Data wraps a
 * single Current_distributor, which is a flat record of ints and strings. Every method is a plain
 * getter or setter with no checks or conversions. Reaching a field takes two steps, getData() and
 * then getCurrent_distributor(), and either step can return null when that level was never set.
 */
package com.hc360.nahuomall.data;

public class ServerDetailResp {
    /**
     * Status number kept as received; nothing here decides which values mean success.
     */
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
     * Non-static inner class; building one in code needs a response instance, as in resp.new
     * Data(), and Current_distributor then needs a Data instance, as in data.new
     * Current_distributor().
     */
    public class Data{
        public Current_distributor getCurrent_distributor() {
            return current_distributor;
        }

        public void setCurrent_distributor(Current_distributor current_distributor) {
            this.current_distributor = current_distributor;
        }

        /**
         * Declared after its accessors; field position has no effect on how the class behaves.
         */
        private Current_distributor current_distributor;
        public class Current_distributor{
            private int biz_id;
            /**
             * Fields with the customer_info_rel__ prefix are flat strings whose names are used as
             * they stand; they are not nested objects, and nothing ties them to
             * customer_info_rel_id.
             */
            private String customer_info_rel__address;
            private String customer_info_rel__business_license_img_url;
            private String customer_info_rel__city__city_name;
            private String customer_info_rel__district__district_name;
            /**
             * The two id-card image fields are independent strings; either can be null while the
             * other is set.
             */
            private String customer_info_rel__id_card_img_url;
            private String customer_info_rel__id_card_img_url_before;
            private String customer_info_rel__mobile_no;
            private String customer_info_rel__province__province_name;
            private int customer_info_rel_id;
            private String distributor_name;
            /**
             * State and type are bare ints with no listed values here; an unset field reads as 0.
             */
            private int distributor_state;
            private int distributor_type;

            public int getBiz_id() {
                return biz_id;
            }

            /**
             * Every string getter returns null when the field was never set, so text built from
             * these values must handle null.
             */
            public String getCustomer_info_rel__address() {
                return customer_info_rel__address;
            }

            public String getCustomer_info_rel__business_license_img_url() {
                return customer_info_rel__business_license_img_url;
            }

            public String getCustomer_info_rel__city__city_name() {
                return customer_info_rel__city__city_name;
            }

            public String getCustomer_info_rel__district__district_name() {
                return customer_info_rel__district__district_name;
            }

            public String getCustomer_info_rel__id_card_img_url() {
                return customer_info_rel__id_card_img_url;
            }

            public String getCustomer_info_rel__id_card_img_url_before() {
                return customer_info_rel__id_card_img_url_before;
            }

            public String getCustomer_info_rel__mobile_no() {
                return customer_info_rel__mobile_no;
            }

            public String getCustomer_info_rel__province__province_name() {
                return customer_info_rel__province__province_name;
            }

            public int getCustomer_info_rel_id() {
                return customer_info_rel_id;
            }

            public String getDistributor_name() {
                return distributor_name;
            }

            public int getDistributor_state() {
                return distributor_state;
            }

            public int getDistributor_type() {
                return distributor_type;
            }

            public void setBiz_id(int biz_id) {
                this.biz_id = biz_id;
            }

            public void setCustomer_info_rel__address(String customer_info_rel__address) {
                this.customer_info_rel__address = customer_info_rel__address;
            }

            public void setCustomer_info_rel__business_license_img_url(String customer_info_rel__business_license_img_url) {
                this.customer_info_rel__business_license_img_url = customer_info_rel__business_license_img_url;
            }

            public void setCustomer_info_rel__city__city_name(String customer_info_rel__city__city_name) {
                this.customer_info_rel__city__city_name = customer_info_rel__city__city_name;
            }

            public void setCustomer_info_rel__district__district_name(String customer_info_rel__district__district_name) {
                this.customer_info_rel__district__district_name = customer_info_rel__district__district_name;
            }

            public void setCustomer_info_rel__id_card_img_url(String customer_info_rel__id_card_img_url) {
                this.customer_info_rel__id_card_img_url = customer_info_rel__id_card_img_url;
            }

            public void setCustomer_info_rel__id_card_img_url_before(String customer_info_rel__id_card_img_url_before) {
                this.customer_info_rel__id_card_img_url_before = customer_info_rel__id_card_img_url_before;
            }

            public void setCustomer_info_rel__mobile_no(String customer_info_rel__mobile_no) {
                this.customer_info_rel__mobile_no = customer_info_rel__mobile_no;
            }

            public void setCustomer_info_rel__province__province_name(String customer_info_rel__province__province_name) {
                this.customer_info_rel__province__province_name = customer_info_rel__province__province_name;
            }

            public void setCustomer_info_rel_id(int customer_info_rel_id) {
                this.customer_info_rel_id = customer_info_rel_id;
            }

            public void setDistributor_name(String distributor_name) {
                this.distributor_name = distributor_name;
            }

            public void setDistributor_state(int distributor_state) {
                this.distributor_state = distributor_state;
            }

            public void setDistributor_type(int distributor_type) {
                this.distributor_type = distributor_type;
            }
        }
    }

}
