/*
 * Reply of the buyer list: code and data. Data holds page_title, total_qty and the trading_star
 * entries, each a buyer with biz_id, name, portrait, online flag, ts_deal, ts_sign and ts_title.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class BuyerListResp {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private String page_title;
        /**
         * Sent by the reply on its own, not taken from the size of trading_star, so the two can
         * differ.
         */
        private int total_qty;
        private List<Trading_star> trading_star;

        public String getPage_title() {
            return page_title;
        }

        public int getTotal_qty() {
            return total_qty;
        }

        public List<Trading_star> getTrading_star() {
            return trading_star;
        }
    }

    /**
     * One buyer in the list. biz_id is its int id, and online is false when the key is missing.
     */
    public class Trading_star {

        private int biz_id;
        private String employee_name;
        private boolean online;
        private String portrait;
        private double ts_deal;
        private String ts_sign;
        private String ts_title;

        public int getBiz_id() {
            return biz_id;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public boolean isOnline() {
            return online;
        }

        public String getPortrait() {
            return portrait;
        }

        public double getTs_deal() {
            return ts_deal;
        }

        public String getTs_sign() {
            return ts_sign;
        }

        public String getTs_title() {
            return ts_title;
        }
    }
}
