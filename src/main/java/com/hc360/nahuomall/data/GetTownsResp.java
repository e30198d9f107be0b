/*
 * Holds the reply to a town list request: a code, a message and a list of Towns entries, each
 * pairing an int id with a town name.
 */
package com.hc360.nahuomall.data;

import java.util.List;

public class GetTownsResp {
    private int code;
    private String message;
    /**
     * Stays null until setTowns runs, and getTowns returns this list object itself.
     */
    private List<Towns> towns;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Towns> getTowns() {
        return towns;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTowns(List<Towns> towns) {
        this.towns = towns;
    }

    /**
     * An inner class, so instances need an enclosing GetTownsResp, as in resp.new Towns().
     */
    public class Towns {
        private int id;
        private String town_name;

        public int getId() {
            return id;
        }

        public String getTown_name() {
            return town_name;
        }
        
        public void setId(int id) {
            this.id = id;
        }

        public void setTown_name(String town_name) {
            this.town_name = town_name;
        }
    }
}
