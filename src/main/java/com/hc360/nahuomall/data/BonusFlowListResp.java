/*
 * Models one page of bonus-point flow records: a status code and a Data block holding a count, the
 * customer's integral and a list of Page_data entries. Each accessor stores or returns its field
 * unchanged. There is no message field in this response.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class BonusFlowListResp {
    /**
     * One flow record. bonus_num is kept as given and is_income is a separate flag; nothing here
     * relates the two.
     */
    public class Page_data {
        private String flow_class;
        private int bonus_num;
        /**
         * Held as a String, so any ordering or date arithmetic requires the caller to parse it
         * first.
         */
        private String create_time;
        private String desc;
        private boolean is_income;

        public String getFlow_class() {
            return flow_class;
        }

        public void setFlow_class(String flow_class) {
            this.flow_class = flow_class;
        }

        public int getBonus_num() {
            return bonus_num;
        }

        public void setBonus_num(int bonus_num) {
            this.bonus_num = bonus_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isIs_income() {
            return is_income;
        }

        public void setIs_income(boolean is_income) {
            this.is_income = is_income;
        }
    }

    public class Data {
        /**
         * Stored independently of page_data, so it can differ from the list size. A paging caller
         * should use count for totals and the list for the rows in hand.
         */
        private int count;
        private int customer_integral;
        private List<Page_data> page_data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCustomer_integral() {
            return customer_integral;
        }

        public void setCustomer_integral(int customer_integral) {
            this.customer_integral = customer_integral;
        }

        public List<Page_data> getPage_data() {
            return page_data;
        }

        public void setPage_data(List<Page_data> page_data) {
            this.page_data = page_data;
        }
    }

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
