/*
 * Reply whose data is a list of types. Each entry has an int exhibition_type and its name.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ExhListTypeResp {

    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public class Data {

        private int exhibition_type;
        private String name;

        public int getExhibition_type() {
            return exhibition_type;
        }

        public String getName() {
            return name;
        }
    }
}
