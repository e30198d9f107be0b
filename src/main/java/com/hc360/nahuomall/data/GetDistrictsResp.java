/*
 * Holds a district list: a status code, a message and a districts list of Districts entries, each
 * pairing a district_name with an int pk. It has the same shape as GetCitiesResp, with the list on
 * the top level and no data wrapper. Districts is an inner class and needs an enclosing
 * GetDistrictsResp to be created.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetDistrictsResp {

    private int code;
    private String message;
    private List<Districts> districts;

    public int getCode() {
        return code;
    }

    public List<Districts> getDistricts() {
        return districts;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDistricts(List<Districts> districts) {
        this.districts = districts;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class Districts {

        private String district_name;
        private int pk;

        public String getDistrict_name() {
            return district_name;
        }

        public int getPk() {
            return pk;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public void setPk(int pk) {
            this.pk = pk;
        }
    }
}
