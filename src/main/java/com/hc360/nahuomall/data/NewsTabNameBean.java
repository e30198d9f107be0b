/*
 * Maps a reply listing tab names: code plus a data array whose entries give only a name; a missing
 * array leaves data null, an empty one gives an empty list.
 */
package com.hc360.nahuomall.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsTabNameBean {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
