/*
 * Holds the reply for a rights application as a code plus Data, whose single Order_detail_info
 * carries three int values with plain getters and setters. Order_detail_info is an inner class of
 * RightsApplyResp itself, not of Data, so creating one needs a RightsApplyResp, as in resp.new
 * Order_detail_info().
 */
package com.hc360.nahuomall.data;

public class RightsApplyResp {
    private int code;
    private Data data;
    public int getCode(){
        return this.code;
    }
    public Data getData(){
        return this.data;
    }
    public void setCode(int code){
        this.code = code;
    }
    public void setData(Data data){
        this.data = data;
    }
    public class Data {
        /**
         * Null until set; the ints inside Order_detail_info read 0 when never set.
         */
        private Order_detail_info order_detail_info;
        public Order_detail_info getOrder_detail_info(){
            return this.order_detail_info;
        }
        public void setOrder_detail_info(Order_detail_info order_detail_info){
            this.order_detail_info = order_detail_info;
        }
    }
    public class Order_detail_info{
        private int biz_id;
        private int order_info__payment_type__payment_type;
        private int qty;
        public int getBiz_id(){
            return this.biz_id;
        }
        public int getOrder_info__payment_type__payment_type(){
            return this.order_info__payment_type__payment_type;
        }
        public int getQty(){
            return this.qty;
        }
        public void setBiz_id(int biz_id){
            this.biz_id = biz_id;
        }
        public void setOrder_info__payment_type__payment_type(int order_info__payment_type__payment_type){
            this.order_info__payment_type__payment_type = order_info__payment_type__payment_type;
        }
        public void setQty(int qty){
            this.qty = qty;
        }
    }
}
