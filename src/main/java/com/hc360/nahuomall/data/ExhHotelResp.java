/*
 * Holds a paged hotel listing: a status code, a message, and a Data object with page numbers and a
 * list of entries. Each entry is a Head with the hotel name, address and landline, plus a list of
 * List2 rows giving room, price and remarks. The inner class named List hides java.util.List
 * inside this file, which is why every collection field spells out java.util.List. All nested
 * classes are inner, so they need an enclosing ExhHotelResp instance to be created.
 */
package com.hc360.nahuomall.data;

public class ExhHotelResp {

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

    public class Data {

        private int page;
        private int total_page;
        /**
         * The element type here is the inner List class, not java.util.List; a bare List reference
         * anywhere in this file means the inner class.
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

        private Head head;
        /**
         * Rooms of this one hotel; a hotel with three room types arrives as one List whose list
         * holds three List2 rows.
         */
        private java.util.List<List2> list;

        public Head getHead() {
            return head;
        }

        public java.util.List<List2> getList() {
            return list;
        }

        public void setHead(Head head) {
            this.head = head;
        }

        public void setList(java.util.List<List2> list) {
            this.list = list;
        }
    }

    public class Head {

        private String addr;
        private String hotel_name;
        private String landline;

        public String getAddr() {
            return addr;
        }

        public String getHotel_name() {
            return hotel_name;
        }

        public String getLandline() {
            return landline;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setHotel_name(String hotel_name) {
            this.hotel_name = hotel_name;
        }

        public void setLandline(String landline) {
            this.landline = landline;
        }
    }

    public class List2 {

        /**
         * Price is kept as a string, so comparing or summing room prices needs parsing first.
         */
        private String price;
        private String remarks;
        private String room;

        public String getPrice() {
            return price;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getRoom() {
            return room;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setRoom(String room) {
            this.room = room;
        }
    }
}
