/*
 * Holds a city list: a status code, a message and a cities list of Cities entries, each pairing a
 * city_name with an int pk. Unlike most responses here, the list sits directly on the top level
 * with no data wrapper. Cities is an inner class and needs an enclosing GetCitiesResp to be
 * created.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetCitiesResp {

    private int code;
    private String message;
    private List<Cities> cities;

    public List<Cities> getCities() {
        return cities;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCities(List<Cities> cities) {
        this.cities = cities;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class Cities {

        private String city_name;
        private int pk;

        public String getCity_name() {
            return city_name;
        }

        public int getPk() {
            return pk;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setPk(int pk) {
            this.pk = pk;
        }
    }
}
