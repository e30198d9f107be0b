/*
 * Holds the list reply for rights records: a code, a message and a Data payload carrying a count
 * and a list of Rights_list entries. Each class only stores values through getters and setters,
 * with no checks. Data and Rights_list are inner, non-static classes, so a Data must be created
 * from a RepairListResp and a Rights_list from a Data.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class RepairListResp {
    private int code;
    /**
     * Null until setData runs; getCode and getMessage still work while it is null.
     */
    private Data data;
    private String message;
    public int getCode(){
        return this.code;
    }
    public Data getData(){
        return this.data;
    }
    public String getMessage(){
        return this.message;
    }
    public void setCode(int code){
        this.code = code;
    }
    public void setData(Data data){
        this.data = data;
    }
    public void setMessage(String message){
        this.message = message;
    }
    public class Data {
        /**
         * Kept apart from the list, so nothing makes it match rights_list.size(). With rightQty
         * set to 5 and three entries stored, both values are returned unchanged.
         */
        private int rightQty;
        private List<Rights_list> rights_list;
        public int getRightQty(){
            return this.rightQty;
        }
        public List<Rights_list> getRights_list(){
            // Hands back the stored list itself, or null if it was never set, so a caller looping
            // over it must check for null first.
            return this.rights_list;
        }
        public void setRightQty(int rightQty){
            this.rightQty = rightQty;
        }
        public void setRights_list(List<Rights_list> rights_list){
            this.rights_list = rights_list;
        }
        /**
         * Stores one row's fields; unset ints read 0 and unset strings read null.
         */
        public class Rights_list{
            private String apply_time;
            private int biz_id;
            /**
             * A display string held next to the numeric rights_state. The two are set
             * independently and never checked against each other.
             */
            private String get_rights_state_display;
            private String order_goods_rel__goods__showcase_img_url;
            private String order_goods_rel__goods_name;
            private int order_goods_rel__qty;
            private String order_goods_rel__spec_names;
            /**
             * A float price, so arithmetic on it, such as multiplying by order_goods_rel__qty for
             * a total, is approximate and may need rounding before display.
             */
            private float order_goods_rel__unit_price;
            private int rights_state;
            public String getApply_time(){
                return this.apply_time;
            }
            public int getBiz_id(){
                return this.biz_id;
            }
            public String getGet_rights_state_display(){
                return this.get_rights_state_display;
            }
            public String getOrder_goods_rel__goods__showcase_img_url(){
                return this.order_goods_rel__goods__showcase_img_url;
            }
            public String getOrder_goods_rel__goods_name(){
                return this.order_goods_rel__goods_name;
            }
            public int getOrder_goods_rel__qty(){
                return this.order_goods_rel__qty;
            }
            public String getOrder_goods_rel__spec_names(){
                return this.order_goods_rel__spec_names;
            }
            public float getOrder_goods_rel__unit_price(){
                return this.order_goods_rel__unit_price;
            }
            public int getRights_state(){
                return this.rights_state;
            }
            public void setApply_time(String apply_time){
                this.apply_time = apply_time;
            }
            public void setBiz_id(int biz_id){
                this.biz_id = biz_id;
            }
            public void setGet_rights_state_display(String get_rights_state_display){
                this.get_rights_state_display = get_rights_state_display;
            }
            public void setOrder_goods_rel__goods__showcase_img_url(String order_goods_rel__goods__showcase_img_url){
                this.order_goods_rel__goods__showcase_img_url = order_goods_rel__goods__showcase_img_url;
            }
            public void setOrder_goods_rel__goods_name(String order_goods_rel__goods_name){
                this.order_goods_rel__goods_name = order_goods_rel__goods_name;
            }
            public void setOrder_goods_rel__qty(int order_goods_rel__qty){
                this.order_goods_rel__qty = order_goods_rel__qty;
            }
            public void setOrder_goods_rel__spec_names(String order_goods_rel__spec_names){
                this.order_goods_rel__spec_names = order_goods_rel__spec_names;
            }
            public void setOrder_goods_rel__unit_price(float order_goods_rel__unit_price){
                this.order_goods_rel__unit_price = order_goods_rel__unit_price;
            }
            public void setRights_state(int rights_state){
                this.rights_state = rights_state;
            }
        }
    }
}
