package com.hc360.nahuomall.data.source;

import com.hc360.nahuomall.data.SearchHistoryRecord;

import io.reactivex.d_2;

import java.util.List;
import java.util.Optional;

/**
 * Operations on stored search history records. SearchRecordsRepository implements them.
 */
public interface SearchRecordsDataSource {
    d_2<List<SearchHistoryRecord>> getRecords();

    void saveRecord(SearchHistoryRecord record);

    void deleteRecord(String recordName);

    void clearRecords();

    d_2<Optional<SearchHistoryRecord>> getRecord(String recordName);
}
