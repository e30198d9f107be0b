/*
 * Maps a map reply: code, msg rather than message, and a Data block with three lists of places,
 * areas, towns and companies. Each place gives a name and coordinates; areas and towns add a
 * count, companies an id.
 */
package com.hc360.nahuomall.data;

import java.io.Serializable;
import java.util.List;

public class ZhaoHuoMapGoodsResp {

    private int code;
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Each list is null when its key is absent and empty for an empty array; check before placing
     * markers.
     */
    public class Data {

        private List<Area> area;
        private List<Company> company;
        private List<Town> town;

        public List<Area> getArea() {
            return area;
        }

        public List<Company> getCompany() {
            return company;
        }

        public List<Town> getTown() {
            return town;
        }
    }

    public class Area implements Serializable {

        private int count;
        /**
         * Object, so a numeric coordinate arrives as a Double and a quoted one as a String;
         * callers must check which before converting.
         */
        private Object latitude;
        private Object longitude;
        private String name;

        public int getCount() {
            return count;
        }

        public Object getLatitude() {
            return latitude;
        }

        public Object getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }
    }

    public class Company implements Serializable {

        /**
         * An int, so a missing key reads 0 rather than null.
         */
        private int company_id;
        private Object latitude;
        private Object longitude;
        private String name;

        public int getCompany_id() {
            return company_id;
        }

        public Object getLatitude() {
            return latitude;
        }

        public Object getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }
    }

    public class Town implements Serializable {

        private int count;
        private Object latitude;
        private Object longitude;
        private String name;

        public int getCount() {
            return count;
        }

        public Object getLatitude() {
            return latitude;
        }

        public Object getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }
    }
}
