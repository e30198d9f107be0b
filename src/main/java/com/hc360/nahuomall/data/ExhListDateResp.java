/*
 * Reply whose data is a list, not an object. Each entry has a name and its start_time as a string.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ExhListDateResp {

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
        private String start_time;

        public String getName() {
            return name;
        }

        public String getStart_time() {
            return start_time;
        }
    }
}
