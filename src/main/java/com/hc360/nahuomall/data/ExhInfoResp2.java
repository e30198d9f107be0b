/*
 * Reply of the expo details, a second shape separate from ExhInfoResp. Data holds the name, themes
 * in two languages, address, email, coordinates, telephone and time_tags. It has no message field;
 * only code and data are read.
 */
package com.hc360.nahuomall.data;

import java.math.BigDecimal;
import java.util.List;

public class ExhInfoResp2 {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public class Data {

        private String address;
        private String email;
        private String english_theme;
        private String exhibition_theme;
        /**
         * Latitude and longitude are doubles, and they read 0.0 when the keys are absent.
         */
        private double latitude;
        private double longitude;
        private String name;
        /**
         * telephone is a BigDecimal, a number rather than a string, so it keeps every digit
         * exactly where a double would round.
         */
        private BigDecimal telephone;
        /**
         * Each tag is a string, kept in the order sent.
         */
        private List<String> time_tags;

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public String getEnglish_theme() {
            return english_theme;
        }

        public String getExhibition_theme() {
            return exhibition_theme;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public BigDecimal getTelephone() {
            return telephone;
        }

        public List<String> getTime_tags() {
            return time_tags;
        }
    }
}
