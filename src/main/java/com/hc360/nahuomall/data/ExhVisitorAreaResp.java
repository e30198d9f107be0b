/*
 * Holds a region tree. The top-level data list contains Province objects, each Province holds a
 * list of City, and each City holds a list of Town; Town has no further list, so the tree is three
 * levels deep. Every level carries the same Id, Name and Pid triple, and at each level Name is
 * read and written only through getNmae and setNmae. The three classes are inner and need an
 * enclosing ExhVisitorAreaResp to be created.
 */
package com.hc360.nahuomall.data;

public class ExhVisitorAreaResp {

    private int code;
    /**
     * Unlike the other responses here, data is the list itself rather than a wrapper object with
     * paging fields.
     */
    private java.util.List<Province> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public java.util.List<Province> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(java.util.List<Province> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public class Province {

        private int Id;
        private String Name;
        private int Pid;
        /**
         * Cities of this province; null until setData is called, so a walk over the tree has to
         * allow for that.
         */
        private java.util.List<City> data;

        public java.util.List<City> getData() {
            return data;
        }

        public int getId() {
            return Id;
        }

        public String getNmae() {
            return Name;
        }

        public int getPid() {
            return Pid;
        }

        public void setData(java.util.List<City> data) {
            this.data = data;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setNmae(String name) {
            Name = name;
        }

        public void setPid(int pid) {
            Pid = pid;
        }
    }

    public class City {

        private int Id;
        private String Name;
        private int Pid;
        /**
         * Towns of this city, with the same null-until-set rule as the province level.
         */
        private java.util.List<Town> data;

        public java.util.List<Town> getData() {
            return data;
        }

        public int getId() {
            return Id;
        }

        public String getNmae() {
            return Name;
        }

        public int getPid() {
            return Pid;
        }

        public void setData(java.util.List<Town> data) {
            this.data = data;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setNmae(String name) {
            Name = name;
        }

        public void setPid(int pid) {
            Pid = pid;
        }
    }

    /**
     * Leaf level: it has no data list, so a walk over the tree stops here.
     */
    public class Town {

        private int Id;
        private String Name;
        private int Pid;

        public int getId() {
            return Id;
        }

        public String getNmae() {
            return Name;
        }

        public int getPid() {
            return Pid;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setNmae(String name) {
            Name = name;
        }

        public void setPid(int pid) {
            Pid = pid;
        }
    }
}
