/*
 * Maps an image upload reply: code and message, plus data.file_info.url for the uploaded file;
 * data or file_info is null when the reply omits it, so check both before reading the url.
 */
package com.hc360.nahuomall.data;

public class ImgUploadResp {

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

        private File_info file_info;

        public File_info getFile_info() {
            return file_info;
        }
    }

    public class File_info {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
