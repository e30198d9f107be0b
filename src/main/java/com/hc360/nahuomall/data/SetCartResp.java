/*
 * Maps a cart update reply: code, message, and a Data block giving the new quantity and a price.
 */
package com.hc360.nahuomall.data;

public class SetCartResp {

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

    public class Data {

        /**
         * A double, so 0.0 also stands for a missing key; format before display.
         */
        private double nahuo_price;
        private int qty;

        public double getNahuo_price() {
            return nahuo_price;
        }

        public int getQty() {
            return qty;
        }
    }
}
