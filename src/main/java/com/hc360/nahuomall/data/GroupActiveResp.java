/*
 * Holds the reply to a group activity query: a code, a message and a Data payload carrying the
 * activity header, one list of activity goods, a goods count and a total page count. Most members
 * only store and return values. The exception is the two price getters in Group_active_goods_list,
 * which turn a Double into a rounded Integer. Group_active_goods_list and Group_active_info are
 * nested inside Data, itself an inner class, so creating one by hand needs a Data instance, as in
 * data.new Group_active_info().
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GroupActiveResp {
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
        private List<Group_active_goods_list> group_active_goods_list;
        /**
         * Stored apart from the list, so it can differ from group_active_goods_list.size().
         * Neither value is derived from the other.
         */
        private int group_active_goods_qty;
        private Group_active_info group_active_info;
        /**
         * Defaults to 0 when never set.
         */
        private int total_pages;

        public List<Group_active_goods_list> getGroup_active_goods_list() {
            return group_active_goods_list;
        }

        public int getGroup_active_goods_qty() {
            return group_active_goods_qty;
        }

        public Group_active_info getGroup_active_info() {
            return group_active_info;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public void setGroup_active_goods_list(List<Group_active_goods_list> group_active_goods_list) {
            this.group_active_goods_list = group_active_goods_list;
        }

        public void setGroup_active_goods_qty(int group_active_goods_qty) {
            this.group_active_goods_qty = group_active_goods_qty;
        }

        public void setGroup_active_info(Group_active_info group_active_info) {
            this.group_active_info = group_active_info;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public class Group_active_goods_list {
            private int active_goods_status;
            private int biz_id;
            private int buyer_num;
            /**
             * Start and end times stay as raw strings, and no parsing or ordering check is done
             * here.
             */
            private String end_time;
            /**
             * Held as goods__biz_id but reached only through getGoods_id and setGoods_id, so a
             * search for the field name does not find those accessors.
             */
            private int goods__biz_id;
            private String goods__goods_name;
            private String goods__showcase_img_url;
            /**
             * Both prices are typed Object. The raw value is kept as set, and only the getters
             * below reshape a Double.
             */
            private Object goods_spec_time__sale_price;
            private int goods_spec_time_id;
            private Object group_active_price;
            private int is_self;
            private int limit_num;
            private String name;
            private int now_buyer_num;
            private int now_stock;
            /**
             * A float with no range enforced here. The getter returns whatever value was set.
             */
            private float percent;
            private String start_time;
            private int stock;

            public int getActive_goods_status() {
                return active_goods_status;
            }

            public int getBiz_id() {
                return biz_id;
            }

            public int getBuyer_num() {
                return buyer_num;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getGoods__goods_name() {
                return goods__goods_name;
            }

            public String getGoods__showcase_img_url() {
                return goods__showcase_img_url;
            }

            public int getGoods_id() {
                return goods__biz_id;
            }

            /**
             * Rounds a Double with Math.round, where halves go up, then narrows the long result to
             * int and boxes it as an Integer. For example, 12.5 becomes 13, 12.49 becomes 12 and
             * -2.5 becomes -2. Any other type, such as an Integer, a Float or a String, and null
             * as well, is returned as stored, so callers still get an Object.
             */
            public Object getGoods_spec_time__sale_price() {
                return goods_spec_time__sale_price instanceof Double ? (int) (Math.round((Double) goods_spec_time__sale_price)) : goods_spec_time__sale_price;
            }

            public int getGoods_spec_time_id() {
                return goods_spec_time_id;
            }

            /**
             * Same rounding as the sale price getter. For example, 9.6 becomes 10, and a
             * non-Double value comes back unchanged.
             */
            public Object getGroup_active_price() {
                return group_active_price instanceof Double ? (int) (Math.round((Double) group_active_price)) : group_active_price;
            }

            public int getIs_self() {
                return is_self;
            }

            public int getLimit_num() {
                return limit_num;
            }

            public String getName() {
                return name;
            }

            public int getNow_buyer_num() {
                return now_buyer_num;
            }

            public int getNow_stock() {
                return now_stock;
            }

            public float getPercent() {
                return percent;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getStock() {
                return stock;
            }

            public void setActive_goods_status(int active_goods_status) {
                this.active_goods_status = active_goods_status;
            }

            public void setBiz_id(int biz_id) {
                this.biz_id = biz_id;
            }

            public void setBuyer_num(int buyer_num) {
                this.buyer_num = buyer_num;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setGoods__goods_name(String goods__goods_name) {
                this.goods__goods_name = goods__goods_name;
            }

            public void setGoods__showcase_img_url(String goods__showcase_img_url) {
                this.goods__showcase_img_url = goods__showcase_img_url;
            }

            public void setGoods_id(int goods__biz_id) {
                this.goods__biz_id = goods__biz_id;
            }

            /**
             * Stores the raw value. Rounding happens only on read, so the field keeps any
             * fractional part.
             */
            public void setGoods_spec_time__sale_price(Object goods_spec_time__sale_price) {
                this.goods_spec_time__sale_price = goods_spec_time__sale_price;
            }

            public void setGoods_spec_time_id(int goods_spec_time_id) {
                this.goods_spec_time_id = goods_spec_time_id;
            }

            /**
             * Also stored unrounded. getGroup_active_price applies the rounding on each read.
             */
            public void setGroup_active_price(Object group_active_price) {
                this.group_active_price = group_active_price;
            }

            public void setIs_self(int is_self) {
                this.is_self = is_self;
            }

            public void setLimit_num(int limit_num) {
                this.limit_num = limit_num;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNow_buyer_num(int now_buyer_num) {
                this.now_buyer_num = now_buyer_num;
            }

            public void setNow_stock(int now_stock) {
                this.now_stock = now_stock;
            }

            public void setPercent(float percent) {
                this.percent = percent;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }
        }

        /**
         * Activity header, held once per Data. Its id and biz_id are separate ints that both read
         * 0 when never set.
         */
        public class Group_active_info {
            private String active_img;
            private String active_name;
            private int biz_id;
            private int id;
            private String title_img;

            public String getActive_img() {
                return active_img;
            }

            public String getActive_name() {
                return active_name;
            }

            public int getBiz_id() {
                return biz_id;
            }

            public int getId() {
                return id;
            }

            public String getTitle_img() {
                return title_img;
            }

            public void setActive_img(String active_img) {
                this.active_img = active_img;
            }

            public void setActive_name(String active_name) {
                this.active_name = active_name;
            }

            public void setBiz_id(int biz_id) {
                this.biz_id = biz_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle_img(String title_img) {
                this.title_img = title_img;
            }
        }
    }
}
