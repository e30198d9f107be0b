/*
 * Reply with code and, under data, a date sent as an int rather than a date type, and a text
 * string.
 */
package com.hc360.nahuomall.data;

public class ExhCountDownResp {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private int date;
        private String text;

        public int getDate() {
            return date;
        }

        public String getText() {
            return text;
        }
    }
}
