/*
 * Holds a paged discover-list response: a code and a Data with an item count, a total page count
 * and a list of Discover_list entries. Each entry is a flat record of string and int fields with
 * plain getters and setters. Unlike the other response holders in this package, it has no message
 * field. The nested classes are non-static, so creating one outside needs an enclosing
 * DiscoverListResp.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class DiscoverListResp {

    private int code;
    private Data data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        /**
         * Both counts stay 0 when absent. A loop that keeps loading while the current page is
         * below total_pages therefore stops at once: page 1 < 0 is false.
         */
        private int qty;
        private int total_pages;
        /**
         * Null until set; an empty page and a missing list look different to callers, so check for
         * null before iterating.
         */
        private List<Discover_list> discover_list;

        public void setQty(int qty) {
            this.qty = qty;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public void setDiscover_list(List<Discover_list> discover_list) {
            this.discover_list = discover_list;
        }

        public int getQty() {
            return qty;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public List<Discover_list> getDiscover_list() {
            return discover_list;
        }
    }


    public class Discover_list {

        private int pv;
        private String img_url;
        private int biz_id;
        private String link_url;
        /**
         * Timestamps are kept as raw strings with no parsing here, so their format is whatever the
         * response supplied.
         */
        private String create_time;
        private int edit_pv;
        private String sub_title;
        /**
         * Kept as a string like create_time; this class does not use it to filter entries out of
         * discover_list.
         */
        private String deleted_time;
        private String title;

        public void setPv(int pv) {
            this.pv = pv;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setEdit_pv(int edit_pv) {
            this.edit_pv = edit_pv;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setDeleted_time(String deleted_time) {
            this.deleted_time = deleted_time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPv() {
            return pv;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getBiz_id() {
            return biz_id;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getEdit_pv() {
            return edit_pv;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getDeleted_time() {
            return deleted_time;
        }

        public String getTitle() {
            return title;
        }
    }
}
