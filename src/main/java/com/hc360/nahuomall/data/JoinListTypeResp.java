/*
 * Maps a reply of name/value pairs under data; value is Object, so it holds whatever JSON type
 * arrives, and callers must check its runtime type.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class JoinListTypeResp {

    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public class Data {

        private String name;
        private Object value;

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }
    }
}
