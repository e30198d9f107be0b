/*
 * Holds a parsed category response as an int code and a list of Data_list entries, each a biz_id
 * with a category name. Unlike the other responses here, the list sits directly on the outer
 * object with no Data wrapper.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetStoreCatResp {
    private int code;
    /**
     * Null until setData_list is called, so callers must check before iterating.
     */
    private List<Data_list> data_list;
    public int getCode() {
        return code;
    }
    public List<Data_list> getData_list() {
        return data_list;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public void setData_list(List<Data_list> data_list) {
        this.data_list = data_list;
    }

    public class Data_list{
        private int biz_id;
        private String category_name;
        public int getBiz_id() {
            return biz_id;
        }
        public String getCategory_name() {
            return category_name;
        }

        public void setBiz_id(int biz_id) {
            this.biz_id = biz_id;
        }
        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }
    }
}
