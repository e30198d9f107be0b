/*
 * Holds a page of FAQ articles: a status code, a message, and a Data object with a quantity, a
 * page count and a list of Active_list items. Each item carries text, HTML, image and link fields.
 * Through MultiItemEntity from the com.chad.library adapter library, each item also reports a
 * fixed item type, so a multi-type list adapter can pick its layout. All nested classes are inner
 * and need an enclosing FaqArticleResp to be created.
 */
package com.hc360.nahuomall.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FaqArticleResp {

    private int code;
    private Data data;
    private String message;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class Data {

        /**
         * Stored as sent; the class does not check it against the size of active_list.
         */
        private int active_list_qty;
        private int total_pages;
        /**
         * Articles of this page; stays null until setActive_list is called.
         */
        private List<Active_list> active_list;

        public List<Active_list> getActive_list() {
            return active_list;
        }

        public int getActive_list_qty() {
            return active_list_qty;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public void setActive_list(List<Active_list> active_list) {
            this.active_list = active_list;
        }

        public void setActive_list_qty(int active_list_qty) {
            this.active_list_qty = active_list_qty;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }
    }

    /**
     * Each item also implements MultiItemEntity, so it can be used wherever that type is expected.
     */
    public class Active_list implements MultiItemEntity {

        private int biz_id;
        private String category__category_name;
        /**
         * Plain content and content_html are stored side by side; neither is derived from the
         * other, so a caller chooses which one to show.
         */
        private String content;
        private String content_html;
        /**
         * An int returned exactly as set; no counting happens in this class.
         */
        private int edit_pv;
        private String img_url;
        private String link_url;
        private String sub_title;
        private String title;

        public int getBiz_id() {
            return biz_id;
        }

        public String getCategory__category_name() {
            return category__category_name;
        }

        public String getContent() {
            return content;
        }

        public String getContent_html() {
            return content_html;
        }

        public int getEdit_pv() {
            return edit_pv;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }

        public void setCategory__category_name(String category__category_name) {
            this.category__category_name = category__category_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContent_html(String content_html) {
            this.content_html = content_html;
        }

        public void setEdit_pv(int edit_pv) {
            this.edit_pv = edit_pv;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the constant 2 for every instance, whatever its fields hold, so all articles
         * share one view type. Any other MultiItemEntity mixed into the same list has to return a
         * different value to get a different layout.
         */
        @Override
        public int getItemType() {
            return 2;
        }
    }
}
