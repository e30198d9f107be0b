/*
 * Reply of a buyer's detail: code and data. Data holds the employee_detail profile, whether the
 * user likes this buyer (is_like), and like_count. The profile mixes types: ts_cate and ts_region
 * are lists of strings, ts_deal is a double, ts_province an int, and the other fields are strings.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class BuyerDetailResp {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /**
     * is_like and like_count sit beside the profile, not inside it.
     */
    public class Data {

        private Employee_detail employee_detail;
        private boolean is_like;
        private int like_count;

        public Employee_detail getEmployee_detail() {
            return employee_detail;
        }

        /**
         * Generated-style getter name isIs_like, kept as it stands.
         */
        public boolean isIs_like() {
            return is_like;
        }

        public int getLike_count() {
            return like_count;
        }
    }

    public class Employee_detail {

        private String employee_name;
        private String portrait;
        /**
         * A list of category strings. It is null when the reply has no ts_cate.
         */
        private List<String> ts_cate;
        /**
         * ts_deal is numeric, while ts_turnover is a string, so the two are read differently.
         */
        private double ts_deal;
        private String ts_exp;
        /**
         * An int, so an absent province reads as 0, not null.
         */
        private int ts_province;
        private List<String> ts_region;
        private String ts_sign;
        private String ts_stories;
        private String ts_title;
        private String ts_turnover;

        public String getEmployee_name() {
            return employee_name;
        }

        public String getPortrait() {
            return portrait;
        }

        public List<String> getTs_cate() {
            return ts_cate;
        }

        public double getTs_deal() {
            return ts_deal;
        }

        public String getTs_exp() {
            return ts_exp;
        }

        public int getTs_province() {
            return ts_province;
        }

        public List<String> getTs_region() {
            return ts_region;
        }

        public String getTs_sign() {
            return ts_sign;
        }

        public String getTs_stories() {
            return ts_stories;
        }

        public String getTs_title() {
            return ts_title;
        }

        public String getTs_turnover() {
            return ts_turnover;
        }
    }
}
