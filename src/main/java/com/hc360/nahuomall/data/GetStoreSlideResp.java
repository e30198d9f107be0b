/*
 * Holds a store slide reply: a status code and a list of slides, each with an image url and a
 * slide name; with no setters, fields stay at defaults unless filled by reflection.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetStoreSlideResp {

    private int code;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public class Data {

        private String img_url;
        private String slide_name;

        public String getImg_url() {
            return img_url;
        }

        public String getSlide_name() {
            return slide_name;
        }
    }
}
