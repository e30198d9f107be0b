/*
 * Holds one parsed list response: a status code and a Data object carrying a list of
 * DistributorData plus a separate count. Unlike the neighbouring responses it has no message
 * field. Every method is a plain getter or setter, so callers must walk getData() and then
 * getDistributor_list() and handle null at each step.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class ServerListResp {

    /**
     * Status number kept as received; there is no message field to go with it.
     */
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        /**
         * The list may be null when unset; the setter keeps the caller's reference rather than a
         * copy.
         */
        private List<DistributorData> distributor_list;
        /**
         * Stored apart from the list and not derived from its size, so server_qty can differ from
         * distributor_list.size(), for example when only one page is loaded.
         */
        private int server_qty;

        public List<DistributorData> getDistributor_list() {
            return distributor_list;
        }

        public int getServer_qty() {
            return server_qty;
        }

        public void setDistributor_list(List<DistributorData> distributor_list) {
            this.distributor_list = distributor_list;
        }

        public void setServer_qty(int server_qty) {
            this.server_qty = server_qty;
        }


    }
    /**
     * Declared beside Data rather than inside it, but it is still non-static, so code must build
     * it with resp.new DistributorData().
     */
    public class DistributorData{
        private int biz_id;
        /**
         * Kept as text; no date parsing happens here.
         */
        private String create_time;
        private String distributor_name;
        private int distributor_state;
        private int distributor_type;
        /**
         * distributor_type_str and state_str are text versions stored alongside the int fields;
         * nothing here keeps a text form in step with its number.
         */
        private String distributor_type_str;
        private String parent__distributor_name;
        /**
         * Ancestor names are flat strings; either is null when the key is absent.
         */
        private String parent__parent__distributor_name;
        private String portrait;
        private String state_str;
        private String type_img;

        public int getBiz_id() {
            return biz_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDistributor_name() {
            return distributor_name;
        }

        public int getDistributor_state() {
            return distributor_state;
        }

        public int getDistributor_type() {
            return distributor_type;
        }

        public String getDistributor_type_str() {
            return distributor_type_str;
        }

        public String getParent__distributor_name() {
            return parent__distributor_name;
        }

        public String getParent__parent__distributor_name() {
            return parent__parent__distributor_name;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getState_str() {
            return state_str;
        }

        public String getType_img() {
            return type_img;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDistributor_name(String distributor_name) {
            this.distributor_name = distributor_name;
        }

        public void setDistributor_state(int distributor_state) {
            this.distributor_state = distributor_state;
        }

        public void setDistributor_type(int distributor_type) {
            this.distributor_type = distributor_type;
        }

        public void setDistributor_type_str(String distributor_type_str) {
            this.distributor_type_str = distributor_type_str;
        }

        public void setParent__distributor_name(String parent__distributor_name) {
            this.parent__distributor_name = parent__distributor_name;
        }

        public void setParent__parent__distributor_name(String parent__parent__distributor_name) {
            this.parent__parent__distributor_name = parent__parent__distributor_name;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setState_str(String state_str) {
            this.state_str = state_str;
        }

        public void setType_img(String type_img) {
            this.type_img = type_img;
        }
    }
}
