/*
 * Holds a code, a message and a list of Provinces entries, each an int pk and a name, all stored
 * and returned without change.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetProvincesResp {

    private int code;
    private String message;
    /**
     * Sits at the top level rather than inside a data object. It is null rather than empty until
     * setProvinces runs, and getProvinces hands back that same list reference.
     */
    private List<Provinces> provinces;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Provinces> getProvinces() {
        return provinces;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProvinces(List<Provinces> provinces) {
        this.provinces = provinces;
    }

    public class Provinces {
        private int pk;
        private String province_name;

        public int getPk() {
            return pk;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setPk(int pk) {
            this.pk = pk;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }
    }
}
