/*
 * Holds a version-check result: a code, a message, a force-update flag and an update URL string,
 * with plain getters and setters and no logic.
 */
package com.hc360.nahuomall.data;

public class VerCheckResp {
    private int code;
    private String message;
    private boolean update_force;
    private String update_url;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUpdate_url() {
        return update_url;
    }

    /**
     * Defaults to false, so an instance whose setter never ran reads as not forced.
     */
    public boolean isUpdate_force() {
        return update_force;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUpdate_force(boolean update_force) {
        this.update_force = update_force;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }
}
