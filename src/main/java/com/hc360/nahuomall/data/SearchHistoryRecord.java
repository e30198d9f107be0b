package com.hc360.nahuomall.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity for one search keyword; SearchHistoryRecord_ and SearchHistoryRecordCursor
 * read and write its id and keyword.
 */
@Entity
public class SearchHistoryRecord {

    @Id
    public long id;
    private String keyword;

    public SearchHistoryRecord() {
    }

    public SearchHistoryRecord(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setId(long id) {
        this.id = id;
    }
}
