/*
 * Holds a paged list of exhibition participants: a status code, a message, and a Data object with
 * the current page, the page count and a list of inner List entries. Each entry carries a name,
 * booth, company, hall, theme, goods types and an id. isOk is the only method with logic; every
 * other method stores or returns one field. The inner class List hides java.util.List in this
 * file, and all nested classes need an enclosing ExhJoinListResp to be created.
 */
package com.hc360.nahuomall.data;

public class ExhJoinListResp {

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
     * Treats two codes as success: code 200 or code 1 gives true, and any other value, including
     * the default 0 of a fresh instance, gives false.
     */
    public boolean isOk() {
        return code == 200 || code == 1;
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

    public class Data {

        private int page;
        private int total_page;
        /**
         * Holds inner List entries; java.util.List is spelled out because the inner class hides
         * the plain name here.
         */
        private java.util.List<List> list;

        public java.util.List<List> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setList(java.util.List<List> list) {
            this.list = list;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }
    }

    public class List {

        /**
         * Capitalised field reached through getName and setName. setName can assign it without
         * this. because its lower-case parameter name does not shadow the field.
         */
        private String Name;
        private String booth;
        private String company_name;
        private String exhibition_hall;
        private String exhibition_theme;
        /**
         * Several type strings per entry, kept as the very list passed to setGood_type.
         */
        private java.util.List<String> good_type;
        private int id;
        /**
         * Stored as an int and returned as set; the class gives its values no meaning.
         */
        private int is_due;
        private String manage_product;

        public String getBooth() {
            return booth;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getExhibition_hall() {
            return exhibition_hall;
        }

        public String getExhibition_theme() {
            return exhibition_theme;
        }

        public java.util.List<String> getGood_type() {
            return good_type;
        }

        public int getId() {
            return id;
        }

        public int getIs_due() {
            return is_due;
        }

        public String getManage_product() {
            return manage_product;
        }

        public String getName() {
            return Name;
        }

        public void setBooth(String booth) {
            this.booth = booth;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setExhibition_hall(String exhibition_hall) {
            this.exhibition_hall = exhibition_hall;
        }

        public void setExhibition_theme(String exhibition_theme) {
            this.exhibition_theme = exhibition_theme;
        }

        public void setGood_type(java.util.List<String> good_type) {
            this.good_type = good_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_due(int is_due) {
            this.is_due = is_due;
        }

        public void setManage_product(String manage_product) {
            this.manage_product = manage_product;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
