/*
 * Holds a response of an int code, a message string and a Data payload describing one user
 * account. Data is a flat set of profile strings, ids, counters and a float balance, plus two
 * nested objects: Distributor_info, which has its own balance and two int state codes, and
 * Employee_info, which holds four strings. All types are plain holders with no logic, and the
 * nested ones are non-static inner classes that need an enclosing UserCenterResp to be created.
 */
package com.hc360.nahuomall.data;

public class UserCenterResp {
    private int code;
    /**
     * Null until setData runs; readers must check it before calling any Data getter.
     */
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
     * Groups a balance and two int codes; nothing here checks their ranges.
     */
    public class Distributor_info {
        /**
         * A float holds about seven significant digits, so a stored 12345.67 reads back as
         * 12345.669921875; sums built from this value carry that error.
         */
        private float customer_info_rel__goods_balance;
        private int distributor_state;
        private int distributor_type;

        public float getCustomer_info_rel__goods_balance() {
            return customer_info_rel__goods_balance;
        }

        public int getDistributor_state() {
            return distributor_state;
        }

        public int getDistributor_type() {
            return distributor_type;
        }

        public void setCustomer_info_rel__goods_balance(float customer_info_rel__goods_balance) {
            this.customer_info_rel__goods_balance = customer_info_rel__goods_balance;
        }

        public void setDistributor_state(int distributor_state) {
            this.distributor_state = distributor_state;
        }

        public void setDistributor_type(int distributor_type) {
            this.distributor_type = distributor_type;
        }
    }

    /**
     * Four strings only; each stays null until its setter runs, and none is checked or formatted
     * here.
     */
    public class Employee_info {
        private String employee_name;
        private String employee_no;
        private String phone;
        private String portrait;

        public String getEmployee_name() {
            return employee_name;
        }

        public String getEmployee_no() {
            return employee_no;
        }

        public String getPhone() {
            return phone;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public void setEmployee_no(String employee_no) {
            this.employee_no = employee_no;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }

    public class Data {
        private int card_num;
        /**
         * Two separate int ids are kept; nothing here ties current_customer_biz_id to
         * customer_info_biz_id.
         */
        private int current_customer_biz_id;
        private int customer_info_biz_id;
        private String customer_info_company_name;
        private String customer_info_mobile_no;
        private String customer_name;
        private int customer_type;
        /**
         * May be null, so a chain such as getDistributor_info().getDistributor_state() throws
         * NullPointerException when it was never set.
         */
        private Distributor_info distributor_info;
        /**
         * Defaults to false until setDo_refresh runs.
         */
        private boolean do_refresh;
        /**
         * Same null rule as distributor_info: check before calling its getters.
         */
        private Employee_info employee_info;
        private int favorite_num;
        /**
         * Separate from Distributor_info's balance; setting one leaves the other unchanged, and
         * the same float precision limit applies.
         */
        private float goods_balance;
        private String head_img_url;
        private int integral_num;
        private String nickname;
        /**
         * This and the to_ counters below are ints that default to 0 and are stored as given, with
         * no non-negative check.
         */
        private int order_num;
        private int server_now_num;
        private int to_delivered;
        private int to_pay_num;
        private int to_receiving;
        private int to_repair;

        public int getCard_num() {
            return card_num;
        }

        public int getCurrent_customer_biz_id() {
            return current_customer_biz_id;
        }

        public int getCustomer_info_biz_id() {
            return customer_info_biz_id;
        }

        public String getCustomer_info_company_name() {
            return customer_info_company_name;
        }

        public String getCustomer_info_mobile_no() {
            return customer_info_mobile_no;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public int getCustomer_type() {
            return customer_type;
        }

        public Distributor_info getDistributor_info() {
            return distributor_info;
        }

        /**
         * Boolean getter with a get prefix, named after the field.
         */
        public boolean getDo_refresh() {
            return do_refresh;
        }

        public Employee_info getEmployee_info() {
            return employee_info;
        }

        public int getFavorite_num() {
            return favorite_num;
        }

        public float getGoods_balance() {
            return goods_balance;
        }

        public String getHead_img_url() {
            return head_img_url;
        }

        public int getIntegral_num() {
            return integral_num;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOrder_num() {
            return order_num;
        }

        public int getServer_now_num() {
            return server_now_num;
        }

        public int getTo_delivered() {
            return to_delivered;
        }

        public int getTo_pay_num() {
            return to_pay_num;
        }

        public int getTo_receiving() {
            return to_receiving;
        }

        public int getTo_repair() {
            return to_repair;
        }

        public void setCard_num(int card_num) {
            this.card_num = card_num;
        }

        public void setCurrent_customer_biz_id(int current_customer_biz_id) {
            this.current_customer_biz_id = current_customer_biz_id;
        }

        public void setCustomer_info_biz_id(int customer_info_biz_id) {
            this.customer_info_biz_id = customer_info_biz_id;
        }

        public void setCustomer_info_company_name(String customer_info_company_name) {
            this.customer_info_company_name = customer_info_company_name;
        }

        public void setCustomer_info_mobile_no(String customer_info_mobile_no) {
            this.customer_info_mobile_no = customer_info_mobile_no;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public void setCustomer_type(int customer_type) {
            this.customer_type = customer_type;
        }

        public void setDistributor_info(Distributor_info distributor_info) {
            this.distributor_info = distributor_info;
        }

        public void setDo_refresh(boolean do_refresh) {
            this.do_refresh = do_refresh;
        }

        public void setEmployee_info(Employee_info employee_info) {
            this.employee_info = employee_info;
        }

        public void setFavorite_num(int favorite_num) {
            this.favorite_num = favorite_num;
        }

        public void setGoods_balance(float goods_balance) {
            this.goods_balance = goods_balance;
        }

        public void setHead_img_url(String head_img_url) {
            this.head_img_url = head_img_url;
        }

        public void setIntegral_num(int integral_num) {
            this.integral_num = integral_num;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public void setServer_now_num(int server_now_num) {
            this.server_now_num = server_now_num;
        }

        public void setTo_delivered(int to_delivered) {
            this.to_delivered = to_delivered;
        }

        public void setTo_pay_num(int to_pay_num) {
            this.to_pay_num = to_pay_num;
        }

        public void setTo_receiving(int to_receiving) {
            this.to_receiving = to_receiving;
        }

        public void setTo_repair(int to_repair) {
            this.to_repair = to_repair;
        }
    }

}
