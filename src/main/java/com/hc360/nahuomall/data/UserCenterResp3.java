/*
 * Maps a user centre reply: code, message, and data.user_info with the user's name and logo url.
 * Both data and user_info can be null when the reply omits them, so callers must check each level
 * before reading the name.
 */
package com.hc360.nahuomall.data;

public class UserCenterResp3 {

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

    public class Data {

        private User_info user_info;

        public User_info getUser_info() {
            return user_info;
        }
    }

    public class User_info {

        private String user_logo;
        private String user_name;

        public String getUser_logo() {
            return user_logo;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
