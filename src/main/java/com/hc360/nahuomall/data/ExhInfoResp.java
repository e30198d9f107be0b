/*
 * Reply of the expo information: code and data. Data holds three strings (information, schedule,
 * traffic) and a list of image and name pairs.
 */
package com.hc360.nahuomall.data;

public class ExhInfoResp {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private String information;
        /**
         * java.util.List is spelled out because the nested class List shadows that name throughout
         * ExhInfoResp.
         */
        private java.util.List<List> list;
        private String schedule;
        private String traffic;

        public String getInformation() {
            return information;
        }

        public java.util.List<List> getList() {
            return list;
        }

        public String getSchedule() {
            return schedule;
        }

        public String getTraffic() {
            return traffic;
        }
    }

    /**
     * Anywhere inside ExhInfoResp, a plain List means this class, not java.util.List.
     */
    public class List {

        private String image_url;
        private String name;

        public String getImage_url() {
            return image_url;
        }

        public String getName() {
            return name;
        }
    }
}
