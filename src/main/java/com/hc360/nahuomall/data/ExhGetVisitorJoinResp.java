/*
 * Models an exhibition visitor-registration response: code, msg and a data payload, plus types for
 * an exhibition entry, the visitor, survey questions and their options. Data gathers the event's
 * themes, times, hall, status, QR image text and IP text. It also holds the visitor User, a list
 * of Exhibition entries and a list of Question items, and each Question holds a list of
 * Question_option_list choices. Question_option_list adds a checked flag that starts false and
 * changes only through setChecked. All nested types are non-static inner classes and need an
 * enclosing instance.
 */
package com.hc360.nahuomall.data;

import java.io.Serializable;
import java.util.List;

public class ExhGetVisitorJoinResp {

    private int code;
    private String msg;
    /**
     * data is typed Object rather than Data, so getData hands back whatever object is stored, and
     * callers must check its type before casting. Only setData limits its input to Data.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Holds just an id and a theme for each entry in Data's exhibition list.
     */
    public class Exhibition {

        private int id;
        private String exhibition_theme;

        public String getExhibition_theme() {
            return exhibition_theme;
        }

        public int getId() {
            return id;
        }

        public void setExhibition_theme(String exhibition_theme) {
            this.exhibition_theme = exhibition_theme;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Visitor details stored as received; mobile and cardimgurl are plain strings with no format
     * checks.
     */
    public class User {

        private String true_name;
        private String mobile;
        private String company_name;
        private String cardimgurl;

        public String getCardimgurl() {
            return cardimgurl;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setCardimgurl(String cardimgurl) {
            this.cardimgurl = cardimgurl;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }
    }

    public class Question {

        private int id;
        private String question;
        /**
         * question_option is a single string kept beside question_option_list. They are separate
         * fields, and nothing here builds one from the other.
         */
        private String question_option;
        /**
         * required and election are ints, not booleans. No meaning is assigned to their values
         * here, and an absent key reads as 0.
         */
        private int required;
        private int election;
        private List<Question_option_list> question_option_list;

        public int getElection() {
            return election;
        }

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestion_option() {
            return question_option;
        }

        public List<Question_option_list> getQuestion_option_list() {
            return question_option_list;
        }

        public int getRequired() {
            return required;
        }

        public void setElection(int election) {
            this.election = election;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setQuestion_option(String question_option) {
            this.question_option = question_option;
        }

        public void setQuestion_option_list(List<Question_option_list> question_option_list) {
            this.question_option_list = question_option_list;
        }

        public void setRequired(int required) {
            this.required = required;
        }
    }

    public class Question_option_list {

        private String name;
        /**
         * other is a plain string kept alongside name; no rule in this class links it to checked.
         */
        private String other;
        /**
         * A boxed Boolean initialised to false, so a newly constructed option starts unchecked.
         * setChecked(null) is accepted, and getChecked then returns null, which throws a
         * NullPointerException if unboxed in an if condition.
         */
        private Boolean checked = false;

        public Boolean getChecked() {
            return checked;
        }

        public String getName() {
            return name;
        }

        public String getOther() {
            return other;
        }

        public void setChecked(Boolean checked) {
            this.checked = checked;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOther(String other) {
            this.other = other;
        }
    }

    /**
     * Event and visitor payload. The start, end and duration times are kept as raw strings and are
     * never parsed.
     */
    public class Data implements Serializable {

        private int id;
        private String exhibition_theme;
        private String english_theme;
        private String exhibition_type_name;
        private String start_time;
        private String end_time;
        private String time_during;
        private String hall;
        private User user;
        /**
         * status is an int whose values are not interpreted in this class.
         */
        private int status;
        private String qr_img;
        /**
         * The field is named IP in capitals and reached through getIP and setIP; with field-name
         * mapping the key must be "IP".
         */
        private String IP;
        /**
         * The exhibition and question lists stay null when their keys are absent, so check for
         * null before iterating.
         */
        private List<Exhibition> exhibition;
        private List<Question> question;

        public String getEnd_time() {
            return end_time;
        }

        public String getEnglish_theme() {
            return english_theme;
        }

        public List<Exhibition> getExhibition() {
            return exhibition;
        }

        public String getExhibition_theme() {
            return exhibition_theme;
        }

        public String getExhibition_type_name() {
            return exhibition_type_name;
        }

        public String getHall() {
            return hall;
        }

        public String getIP() {
            return IP;
        }

        public int getId() {
            return id;
        }

        public String getQr_img() {
            return qr_img;
        }

        public List<Question> getQuestion() {
            return question;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public String getTime_during() {
            return time_during;
        }

        public User getUser() {
            return user;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setEnglish_theme(String english_theme) {
            this.english_theme = english_theme;
        }

        public void setExhibition(List<Exhibition> exhibition) {
            this.exhibition = exhibition;
        }

        public void setExhibition_theme(String exhibition_theme) {
            this.exhibition_theme = exhibition_theme;
        }

        public void setExhibition_type_name(String exhibition_type_name) {
            this.exhibition_type_name = exhibition_type_name;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }

        public void setIP(String IP) {
            this.IP = IP;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQr_img(String qr_img) {
            this.qr_img = qr_img;
        }

        public void setQuestion(List<Question> question) {
            this.question = question;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime_during(String time_during) {
            this.time_during = time_during;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }
}
