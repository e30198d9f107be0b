/*
 * Maps a payment generation reply: code, message, and a data list whose entries each give only an
 * alias_name; data is null when absent.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class PaymentGenResp {

    private int code;
    private List<Data> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public class Data {

        private String alias_name;

        public String getAlias_name() {
            return alias_name;
        }
    }
}
