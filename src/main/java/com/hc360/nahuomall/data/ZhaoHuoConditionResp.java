/*
 * Holds a response of an int code, a msg string and a Data payload of four filter lists: price
 * ranges, brands, patent options and time ranges. Each list entry has a checked flag that starts
 * false and changes only through setChecked, so selection state lives on the entries for as long
 * as these objects are kept. There is no logic or validation, and the nested types are non-static
 * inner classes that need an enclosing ZhaoHuoConditionResp.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ZhaoHuoConditionResp {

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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class Brand_list {

        /**
         * The initializer runs in the constructor, so every new brand starts unchecked; this rule
         * holds for every entry type in this file.
         */
        private boolean checked = false;
        private String brand_name;
        private String brand_img;
        private int id;

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_img() {
            return brand_img;
        }

        public int getId() {
            return id;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setBrand_img(String brand_img) {
            this.brand_img = brand_img;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * A time-range option whose bounds are strings plus a field name string; nothing here parses
     * the bounds or checks their order.
     */
    public class Time_list {

        private boolean checked = false;
        private String end_time;
        private String field;
        private int id;
        private String start_time;

        public boolean isChecked() {
            return checked;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getField() {
            return field;
        }

        public int getId() {
            return id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }
    }

    /**
     * A price-range option with int bounds; both are stored as given, so values of 100 for the
     * start and 50 for the end are kept without complaint.
     */
    public class Price_list {

        private boolean checked = false;
        private int price_end;
        /**
         * A string also present in Time_list; this class assigns it no meaning.
         */
        private String field;
        private int id;
        private int price_start;

        public boolean isChecked() {
            return checked;
        }

        public int getPrice_end() {
            return price_end;
        }

        public String getField() {
            return field;
        }

        public int getId() {
            return id;
        }

        public int getPrice_start() {
            return price_start;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setPrice_end(int price_end) {
            this.price_end = price_end;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrice_start(int price_start) {
            this.price_start = price_start;
        }
    }

    public class Patent_list {

        private boolean checked = false;
        /**
         * An int, not a boolean, so any value can be stored, not only 0 or 1.
         */
        private int is_patent;
        private String name;

        public boolean isChecked() {
            return checked;
        }

        public int getIs_patent() {
            return is_patent;
        }

        public String getName() {
            return name;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setIs_patent(int is_patent) {
            this.is_patent = is_patent;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public class Data {

        /**
         * Each list is null until its setter runs; getters return the stored lists, so toggling
         * checked on an entry from a getter changes the entry held here.
         */
        private List<Price_list> price_list;
        private List<Brand_list> brand_list;
        private List<Patent_list> patent_list;
        private List<Time_list> time_list;

        public List<Price_list> getPrice_list() {
            return price_list;
        }

        public List<Brand_list> getBrand_list() {
            return brand_list;
        }

        public List<Patent_list> getPatent_list() {
            return patent_list;
        }

        public List<Time_list> getTime_list() {
            return time_list;
        }

        public void setPrice_list(List<Price_list> price_list) {
            this.price_list = price_list;
        }

        public void setBrand_list(List<Brand_list> brand_list) {
            this.brand_list = brand_list;
        }

        public void setPatent_list(List<Patent_list> patent_list) {
            this.patent_list = patent_list;
        }

        public void setTime_list(List<Time_list> time_list) {
            this.time_list = time_list;
        }
    }
}
