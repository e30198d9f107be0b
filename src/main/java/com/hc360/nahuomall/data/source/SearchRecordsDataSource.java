/*
 * Declares search-history storage: read all records or one record by name as Flowable streams,
 * with the single lookup wrapped in Optional, save a record, delete one by name, or clear them
 * all.
 */
package com.hc360.nahuomall.data.source;

import com.hc360.nahuomall.data.SearchHistoryRecord;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Optional;

public interface SearchRecordsDataSource {
    Flowable<List<SearchHistoryRecord>> getRecords();

    void saveRecord(SearchHistoryRecord record);

    void deleteRecord(String recordName);

    void clearRecords();

    Flowable<Optional<SearchHistoryRecord>> getRecord(String recordName);
}
