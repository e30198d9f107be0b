/*
 * Holds a paged list of exhibitions: a status code, a text field named message rather than msg,
 * and a Data object with the current page, the page count and a list of inner List entries. Each
 * entry carries name, theme, type, hall and time fields. isOk is the only method with logic; the
 * rest store or return one field. The inner class List hides java.util.List here, and all nested
 * classes need an enclosing ExhListResp to be created.
 */
package com.hc360.nahuomall.data;

public class ExhListResp {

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

    /**
     * Uses the same rule as ExhJoinListResp.isOk with the checks in reverse order: 1 or 200 gives
     * true, while a response with code 0 or 500 reads as not ok.
     */
    public boolean isOk() {
        return code == 1 || code == 200;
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

        private int page;
        private int total_page;
        /**
         * Entries of the inner List type; a null list means setList was never called.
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

        private String Name;
        /**
         * Times stay strings; the class does no parsing and no ordering check between start_time
         * and end_time.
         */
        private String end_time;
        private String exhibition_theme;
        private int exhibition_type;
        /**
         * Hall text and hall_id are separate fields, so setting one leaves the other unchanged.
         */
        private String hall;
        private int hall_id;
        private int id;
        private String start_time;
        private String theme_image;
        /**
         * A third time string next to start_time and end_time; the class does not derive it from
         * them.
         */
        private String time_during;

        public String getEnd_time() {
            return end_time;
        }

        public String getExhibition_theme() {
            return exhibition_theme;
        }

        public int getExhibition_type() {
            return exhibition_type;
        }

        public String getHall() {
            return hall;
        }

        public int getHall_id() {
            return hall_id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return Name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTheme_image() {
            return theme_image;
        }

        public String getTime_during() {
            return time_during;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setExhibition_theme(String exhibition_theme) {
            this.exhibition_theme = exhibition_theme;
        }

        public void setExhibition_type(int exhibition_type) {
            this.exhibition_type = exhibition_type;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }

        public void setHall_id(int hall_id) {
            this.hall_id = hall_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setTheme_image(String theme_image) {
            this.theme_image = theme_image;
        }

        public void setTime_during(String time_during) {
            this.time_during = time_during;
        }
    }
}
